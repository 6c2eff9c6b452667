/*
 * Drives the forgot-password screen under Robolectric: a test types a mobile number, clicks Send
 * OTP, waits for the "OTP sent" toast, then asks the test backend for the code it issued and types
 * it into the "OTP Verification" dialog. The helpers are used in a fixed order: sendOtp, then
 * enterOtp, then press on the result dialog. Only after that result dialog is pressed does the
 * screen report isFinishing. The tests cover the entry from the log-in link, local checks on the
 * number, empty and wrong codes, and an error answer that carries no message.
 */
package com.valbelix.eichermechanic.ui.components.forgotPassword

import android.app.AlertDialog
import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.ui.components.logIn.LogInActivity
import kotlinx.android.synthetic.main.activity_forgot_password.*
import kotlinx.android.synthetic.main.activity_login.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ForgotPasswordActivityTest : AppTest() {

    /**
     * Builds a fresh activity with no intent extras and runs it through create, start and resume.
     */
    private fun screen() = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()

    private fun sendOtp(screen: ForgotPasswordActivity, mobile: String) {
        screen.etMobileNumber.setText(mobile)
        screen.btnSendOtp.performClick()
    }

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** Presses the dialog's positive button; its listener runs from the main looper. */
    private fun press(dialog: AlertDialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [otp] into the shown OTP dialog and presses Proceed. */
    private fun enterOtp(otp: String) {
        // Takes the last showing dialog with this title, so an earlier OTP dialog or a result
        // dialog is never typed into. The code field is read as the first child of the dialog's
        // FrameLayout view, so any other layout fails with a ClassCastException.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .last { it.isShowing && shadowOf(it).title == "OTP Verification" }
        ((shadowOf(dialog).view as FrameLayout).getChildAt(0) as EditText).setText(otp)
        press(dialog)
    }

    @Test
    fun otpFromTheLogInLinkIsVerifiedAndClosesTheScreen() {
        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        login.tvForgotPassword.performClick()
        // Keeps taking started intents until one names a component. If the sequence reaches null
        // first, first() throws NoSuchElementException.
        val intent = generateSequence { shadowOf(login).nextStartedActivity }.first { it.component != null }
        // Starts the screen with the intent the log-in link sent, exactly as a user would reach
        // it.
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent).setup().get()
        sendOtp(screen, "9876543210")
        waitUntil { ShadowToast.getTextOfLatestToast() == "OTP sent to 9876543210" }
        // The backend returns the issued code as a number, so it is converted to text before it is
        // typed.
        enterOtp(backend.otp("9876543210").toString())
        waitUntil { shadowOf(latestDialog()).message?.startsWith("OTP verified") == true }
        press(latestDialog())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun emptyOrWrongLengthNumbersAreRefused() {
        val screen = screen()
        // An empty field gets enter_mobile_no, while 9 and 12 digits both get
        // enter_valid_mobile_no.
        for ((mobile, toast) in listOf("" to R.string.enter_mobile_no, "987654321" to R.string.enter_valid_mobile_no,
                "987654321012" to R.string.enter_valid_mobile_no)) {
            sendOtp(screen, mobile)
            assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
        }
        // No OTP is recorded for the ten-digit number, so none of the refused inputs produced one.
        assertEquals(null, backend.otp("9876543210"))
    }

    @Test
    fun bhutanOtpRefusesEmptyAndWrongCodesThenVerifies() {
        val screen = screen()
        sendOtp(screen, "17712345678")
        waitUntil { ShadowToast.getTextOfLatestToast() == "OTP sent to 17712345678" }
        val otp = backend.otp("17712345678")!!

        // An empty code is refused with a toast and opens no result dialog.
        enterOtp("")
        assertEquals(app.getString(R.string.please_enter_otp), ShadowToast.getTextOfLatestToast())
        // Picks a code that always differs from the issued one: 1001 if the OTP is 1000, otherwise
        // 1000.
        enterOtp(if (otp == 1000) "1001" else "1000")
        waitUntil { shadowOf(latestDialog()).message == "Invalid OTP" }
        press(latestDialog())
        // Dismissing "Invalid OTP" leaves the screen open, so the correct code can still be
        // entered below.
        assertFalse(screen.isFinishing)

        enterOtp(otp.toString())
        waitUntil { shadowOf(latestDialog()).message?.startsWith("OTP verified") == true }
        press(latestDialog())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anErrorWithNoMessageShowsTheProblemToastForBothNumbers() {
        // noContent is set before the screen is built, so the first request already gets the empty
        // error.
        noContent()
        val screen = screen()
        for (mobile in listOf("17712345678", "9876543210")) {
            // Clears the toast record, so the second number's wait cannot pass on the first
            // number's toast.
            ShadowToast.reset()
            sendOtp(screen, mobile)
            waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_problem_occured) }
        }
    }
}
