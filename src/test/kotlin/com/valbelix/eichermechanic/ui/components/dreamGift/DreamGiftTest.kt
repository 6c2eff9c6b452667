package com.valbelix.eichermechanic.ui.components.dreamGift

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.ui.components.dreamGiftRedemptionHistory.DreamGiftRedemptionHistoryActivity
import com.valbelix.eichermechanic.ui.components.fragments.childEducation.ChildEductionFragment
import com.valbelix.eichermechanic.ui.components.fragments.childrenMarriage.ChildrenMarriageFragment
import com.valbelix.eichermechanic.ui.components.fragments.dreamDestination.DreamDestinationFragment
import com.valbelix.eichermechanic.ui.components.fragments.garageRenovation.GarageRenovationFragment
import com.valbelix.eichermechanic.ui.components.fragments.giftTypeSelection.GiftTypeSelectionFragment
import com.valbelix.eichermechanic.ui.components.fragments.hospitalExpenses.HospitalExpensesFragment
import com.valbelix.eichermechanic.ui.components.fragments.tools.ToolsFragment
import com.valbelix.eichermechanic.utils.CacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class DreamGiftTest : DreamGiftAppTest() {

    @Test
    fun screenShowsThePointsAndOpensEachPart() {
        // The 300-point redemption happens before the screen opens, so its first load shows 2300
        // earned, 300 redeemed and a balance of 2000 (2300 − 300).
        open { redeemed("tools", 300) }
        assertEquals(listOf("2300", "300", "2000"), listOf(R.id.tvPointsEarned, R.id.tvPointsRedeemed, R.id.tvPointsBalance)
                .map { screen.findViewById<TextView>(it).text.toString() })
        // Each tile, including the confirm-payment button, must put its own fragment on top. Going
        // back after each tap returns to the tiles, so the next tap starts from the main screen.
        mapOf(R.id.ivChildEducation to ChildEductionFragment::class, R.id.ivChildrenMarriage to ChildrenMarriageFragment::class,
                R.id.ivHospitalExpenses to HospitalExpensesFragment::class, R.id.ivGarageRenovation to GarageRenovationFragment::class,
                R.id.ivDreamDestination to DreamDestinationFragment::class, R.id.ivTools to ToolsFragment::class,
                R.id.btnConfirmPayment to GiftTypeSelectionFragment::class).forEach { (tile, part) ->
            assertEquals(part, tap(tile)::class)
            screen.onBackPressed()
        }
        // The history opens as a separate activity, so only the started intent's target class is
        // checked.
        screen.findViewById<View>(R.id.btnRedemptionHistory).performClick()
        assertEquals(DreamGiftRedemptionHistoryActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun historyListsTheDreamGiftsOrShowsNoData() {
        signIn("ravi.kumar", "ravi@123")
        var history = Robolectric.buildActivity(DreamGiftRedemptionHistoryActivity::class.java).setup().get()
        // Right after sign-in this mechanic has no dream gift redemptions, so the no-data view
        // shows.
        waitUntil { history.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        redeemed("tools", 400)
        // A second activity is built so the list loads again after the redemption. It then shows
        // the 400-point Tools order as 100001, the first record stored in this test's backend.
        history = Robolectric.buildActivity(DreamGiftRedemptionHistoryActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rcvDreamGiftRedemption)
        waitUntil { list.childCount == 1 }
        assertEquals(listOf("Tools", "100001", "400", "Order Placed"), listOf(R.id.tvGiftType, R.id.tvOrderID, R.id.tvPoints, R.id.tvStatus)
                .map { list.getChildAt(0).findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun childEducationRedeemsWithAFeeCycleAndAPdfCatalogue() {
        open()
        tap(R.id.ivChildEducation).apply {
            // The fee cycle is chosen first because the form checks it before the points, as the
            // refusal test shows.
            choose(R.id.spFeeCycle, "Quarterly")
            type(R.id.etPointsChildEducation, "300")
            // The rupee value is a tenth of the points: 300 shows as 30.0, and 250 in the shared
            // helper shows as 25.0.
            assertEquals("30.0", v<TextView>(R.id.tvRupees).text)
            // Chooser option 2 is answered with a PDF from the document provider, and the slot
            // then shows that PDF's display name.
            assertEquals("catalogue.pdf", pick(R.id.llSchoolCatalogue, pdf("catalogue.pdf"), 2))
            pick(R.id.llParentsID)
            pick(R.id.llChildID)
            // three uploads are stored first (100001-100003), then the order
            send(R.id.btnRedeemChildEducation, "Child Education redemption submitted, order 100004")
        }
        // A submitted redemption pops the form, leaving no back stack entry.
        assertEquals(0, screen.supportFragmentManager.backStackEntryCount)
    }

    /**
     * Shared path for the forms that need only points and photos. It types 250 points, answers
     * each slot with a gallery photo whose shown name must end in .jpg, and then waits for the
     * submit toast.
     */
    private fun redeemWithDocuments(tile: Int, points: Int, slots: List<Int>, button: Int, expected: String) {
        open()
        tap(tile).apply {
            type(points, "250")
            assertEquals("25.0", v<TextView>(R.id.tvRupees).text)
            slots.forEach { assertTrue(pick(it).endsWith(".jpg")) }
            send(button, expected)
        }
        assertEquals(0, screen.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun childrenMarriageRedeemsWithItsDocuments() = redeemWithDocuments(R.id.ivChildrenMarriage, R.id.etPointsChildrenMarriage,
            listOf(R.id.llBrideGroomID, R.id.llMechanicGovIDChildrenMarriage, R.id.llQuoteChildrenMarriage),
            R.id.btnRedeemChildrenMarriage, "Children Marriage redemption submitted, order 100004")

    /**
     * Four documents are uploaded before the order, so the order is 100005, against 100004 for the
     * three-document marriage form.
     */
    @Test
    fun hospitalExpensesRedeemsWithItsDocuments() = redeemWithDocuments(R.id.ivHospitalExpenses, R.id.etPointsHospitalExpenses,
            listOf(R.id.llAdmitPersonID, R.id.llMechanicGovIDHospital, R.id.llPrescription, R.id.llQuoteHospitalExpenses),
            R.id.btnRedeemHospitalExpenses, "Hospital Expenses redemption submitted, order 100005")

    @Test
    fun garageRenovationRedeemsWithItsDocuments() = redeemWithDocuments(R.id.ivGarageRenovation, R.id.etPointsGarageRenovation,
            listOf(R.id.llMechanicGovIDGarage, R.id.llBeforePicture1, R.id.llBeforePicture2, R.id.llQuoteGarageRenovation),
            R.id.btnRedeemGarageRenovation, "Garage Renovation redemption submitted, order 100005")

    /**
     * Updating the date alone is not enough. Clicking the positive button delivers it to the
     * form's listener, and idling the looper lets the chosen date reach the text views.
     */
    private fun DatePickerDialog.set(year: Int, month: Int, day: Int) {
        updateDate(year, month, day)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { true }
    }

    @Test
    fun dreamDestinationRedeemsAnInternationalTrip() {
        open()
        tap(R.id.ivDreamDestination).apply {
            choose(R.id.spTravelType, "International")
            // International shows the passport section and hides the state section.
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.llPassportSection, R.id.llStateSection).map { v<View>(it).visibility })
            type(R.id.etDestination, "Bali")
            type(R.id.etPointsDreamDestination, "1500")
            choose(R.id.spNoOfAdults, "2")
            choose(R.id.spDaysNights, "3 Days / 2 Nights")
            v<View>(R.id.ivFromDate).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).set(2025, 0, 5)
            v<View>(R.id.ivToDate).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).set(2025, 0, 7)
            // Months passed to the picker are zero-based, so (2025, 0, 5) appears as 2025-01-05.
            assertEquals("2025-01-05 2025-01-07", "${v<TextView>(R.id.tvFromDate).text} ${v<TextView>(R.id.tvToDate).text}")
            choose(R.id.spTravelMode, "Flight")
            // A government ID PDF and a passport photo make two uploads, so the order number is
            // 100003.
            assertEquals("ids.pdf", pick(R.id.llGovernmentID, pdf("ids.pdf"), 2))
            pick(R.id.llPassport)
            send(R.id.btnRedeemDreamDestination, "Dream Destination redemption submitted, order 100003")
        }
        assertEquals(0, screen.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun toolsRedeemsAProduct() {
        open()
        tap(R.id.ivTools).apply {
            type(R.id.etPointsTools, "200")
            type(R.id.etProductCode, "TK-12")
            // With no documents, the order takes the first number, 100001.
            send(R.id.btnRedeemTools, "Tools redemption submitted, order 100001")
        }
        assertEquals(0, screen.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun redeemChecksTheFieldsInTheCodesOrder() {
        open()
        tap(R.id.ivChildEducation).apply {
            // Each refused call reads the toast at once, without waiting. Each following step
            // supplies just the field the previous refusal named, so the sequence pins the exact
            // order of the checks.
            val redeem = R.id.btnRedeemChildEducation
            refused(redeem, R.string.select_fee_cycle)
            choose(R.id.spFeeCycle, "Monthly")
            refused(redeem, R.string.enter_points)
            // "0" counts as entered but invalid, so the message moves from enter_points to
            // invalid_points.
            type(R.id.etPointsChildEducation, "0")
            refused(redeem, R.string.invalid_points)
            // Five points pass the points check, and the next refusal asks for the school
            // catalogue.
            type(R.id.etPointsChildEducation, "5")
            refused(redeem, R.string.upload_school_catalogue)
            pick(R.id.llSchoolCatalogue)
            refused(redeem, R.string.upload_parents_id)
            pick(R.id.llParentsID)
            refused(redeem, R.string.upload_child_id)
        }
        screen.onBackPressed()
        tap(R.id.ivDreamDestination).apply {
            val redeem = R.id.btnRedeemDreamDestination
            refused(redeem, R.string.select_travel_type)
            // Domestic hides the passport section and shows the state and city sections.
            choose(R.id.spTravelType, "Domestic")
            assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(R.id.llPassportSection, R.id.llStateSection, R.id.llCitySection)
                    .map { v<View>(it).visibility })
            waitUntil { v<Spinner>(R.id.spState).count > 1 } // the server's states, as a user sees them before tapping
            refused(redeem, R.string.select_state)
            choose(R.id.spState, "Gujarat")
            refused(redeem, R.string.enter_city)
            type(R.id.etCity, "Bhuj")
            refused(redeem, R.string.enter_destination)
            type(R.id.etDestination, "Rann of Kutch")
            refused(redeem, R.string.enter_points)
            type(R.id.etPointsDreamDestination, "800")
            refused(redeem, R.string.select_no_of_adults)
            choose(R.id.spNoOfAdults, "2")
            refused(redeem, R.string.select_no_of_days_nights)
            choose(R.id.spDaysNights, "2 Days / 1 Night")
            refused(redeem, R.string.select_from_date)
            v<View>(R.id.ivFromDate).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).set(2025, 1, 1)
            refused(redeem, R.string.select_to_date)
            v<View>(R.id.ivToDate).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).set(2025, 1, 2)
            refused(redeem, R.string.select_travel_mode)
            choose(R.id.spTravelMode, "Bus")
            refused(redeem, R.string.upload_mechanic_family_id)
            pick(R.id.llGovernmentID)
            // Switching to International after the government ID makes the passport the next
            // refusal.
            choose(R.id.spTravelType, "International")
            refused(redeem, R.string.upload_passports)
        }
        screen.onBackPressed()
        tap(R.id.ivTools).apply {
            // With points entered, a blank product code is refused.
            type(R.id.etPointsTools, "100")
            refused(R.id.btnRedeemTools, R.string.enter_product_code)
        }
    }

    @Test
    fun aRefusedRedemptionOrAFailedUploadKeepsTheForm() {
        open()
        val tools = tap(R.id.ivTools).apply {
            // 99999 points exceed the 2000-point balance. The toast reports insufficient balance
            // and the same Tools fragment stays on top.
            type(R.id.etPointsTools, "99999")
            type(R.id.etProductCode, "TK-12")
            send(R.id.btnRedeemTools, "Insufficient balance points")
        }
        assertSame(tools, top)
        screen.onBackPressed()
        val marriage = tap(R.id.ivChildrenMarriage).apply {
            type(R.id.etPointsChildrenMarriage, "100")
            listOf(R.id.llBrideGroomID, R.id.llMechanicGovIDChildrenMarriage, R.id.llQuoteChildrenMarriage).forEach { pick(it) }
            // Stopping the backend after the picks makes the uploads fail, which gives the
            // upload-issue toast while the marriage form stays on top.
            backend.stop()
            send(R.id.btnRedeemChildrenMarriage, "File upload issue")
        }
        assertSame(marriage, top)
    }

    @Test
    fun historyErrorWithNoMessageShowsTheGenericError() {
        signIn("ravi.kumar", "ravi@123")
        // With no paths passed through, every call answers 204 with no message, which the history
        // screen reports with the generic error text.
        noContent()
        val history = Robolectric.buildActivity(DreamGiftRedemptionHistoryActivity::class.java).setup().get()
        waitUntil { ShadowToast.getTextOfLatestToast() == history.getString(R.string.something_went_wrong) }
    }

    @Test
    fun aCameraAnswerWithNoPhotoLeavesTheSlotEmpty() {
        // Camera permission is granted so that chooser option 1 starts its activity. Answering it
        // with an empty Intent must leave the slot's label unchanged and the garage ID Part in
        // CacheUtils.fileUploader still null.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        open()
        tap(R.id.ivGarageRenovation).apply {
            val empty = label(R.id.llMechanicGovIDGarage)
            assertEquals(empty, pick(R.id.llMechanicGovIDGarage, option = 1, answer = Intent()))
            assertNull(CacheUtils.fileUploader.mechanicIDGaragePhoto)
        }
    }
}
