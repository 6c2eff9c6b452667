package com.valbelix.eichermechanic.ui.components.updateProfile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.User
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_update_profile.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

class UpdateProfileActivityTest : AppTest() {

    private fun open(): UpdateProfileActivity {
        val screen = Robolectric.buildActivity(UpdateProfileActivity::class.java).setup().get()
        waitUntil { screen.etWhatsAppNo.text.isNotEmpty() }
        return screen
    }

    private fun UpdateProfileActivity.fields() = listOf(etWhatsAppNo, tvDateOfBirth, tvAnniversaryDate, etAccountNo,
        etIfscCode, etBankName, etAccountHolderName).map { it.text.toString() }

    /** Opens the picker with [button], picks the date and confirms; returns the toast shown, if any. */
    private fun pick(button: View, year: Int, month: Int, day: Int): String? {
        ShadowToast.reset()
        button.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun loadsTheProfileAndUpdateSavesItAndCloses() {
        signIn("ravi.kumar", "ravi@123")
        val screen = open()
        assertEquals(listOf("9876543210", "1986-04-12", "2012-11-25", "001234567890", "SBIN0000123", "State Bank of India",
            "Ravi Kumar"), screen.fields())
        screen.etBankName.setText("Bank of Baroda")
        screen.btnUpdate.performClick()
        waitUntil { screen.isFinishing }
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("Bank of Baroda", open().fields()[5])
    }

    @Test
    fun refusedUpdateShowsTheServersMessageAndStays() {
        signIn("ravi.kumar", "ravi@123")
        val screen = open()
        screen.etIfscCode.setText("SBI123")
        screen.btnUpdate.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please enter a valid IFSC code" }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun birthDateMustBe18YearsBackWhileTheAnniversaryTakesAnyDate() {
        signIn("ravi.kumar", "ravi@123")
        val screen = open()
        val year = Calendar.getInstance().get(Calendar.YEAR)
        assertEquals(screen.getString(R.string.age_below_18), pick(screen.ivDateOfBirth, year - 10, 0, 5))
        assertEquals("1986-04-12", screen.tvDateOfBirth.text.toString())
        assertEquals(null, pick(screen.ivDateOfBirth, year - 30, 2, 5))
        assertEquals("${year - 30}-03-05", screen.tvDateOfBirth.text.toString())
        val adult = Calendar.getInstance().apply { add(Calendar.YEAR, -18) } // 18 years old today
        val minor = (adult.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) } // turns 18 tomorrow
        assertEquals(screen.getString(R.string.age_below_18), pick(screen.ivDateOfBirth, minor[Calendar.YEAR], minor[Calendar.MONTH], minor[Calendar.DAY_OF_MONTH]))
        assertEquals(null, pick(screen.ivDateOfBirth, adult[Calendar.YEAR], adult[Calendar.MONTH], adult[Calendar.DAY_OF_MONTH]))
        assertEquals("%tF".format(adult), screen.tvDateOfBirth.text.toString())
        assertEquals(null, pick(screen.ivAnniversaryDate, year, 0, 1))
        assertEquals("$year-01-01", screen.tvAnniversaryDate.text.toString())
    }

    @Test
    fun datesNotSetLeaveTheirFieldsEmpty() {
        reseed { it.getAsJsonArray("mechanics")[0].asJsonObject.getAsJsonObject("user").run { remove("dateOfBirth"); remove("anniversaryDate") } }
        signIn("ravi.kumar", "ravi@123")
        assertEquals(listOf("9876543210", "", "", "001234567890", "SBIN0000123", "State Bank of India", "Ravi Kumar"), open().fields())
    }

    @Test
    fun failedLoadShowsItsToast() {
        Paper.book().write("key_user_eicher_mechanic", User().apply { userId = "ravi.kumar"; password = "changed" })
        val screen = Robolectric.buildActivity(UpdateProfileActivity::class.java).setup().get()
        waitUntil { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.something_wrong) }
    }
}
