/*
 * Drives the dream-gift Confirm Payment flow for five gift types. Each test first calls redeemed
 * for a type's path, then confirmation() opens the pending list filtered to that type and opens
 * the first row's confirmation. The test then either attaches bills or chooses not received, and
 * submits. confirmReceived() runs one shared received sequence; the five cases differ only in
 * their bill rows and submit button. resources() maps a gift type to the ids the refusal test
 * needs. Every flow must end with an empty back stack, which shows the confirmation closed after
 * sending.
 */
package com.valbelix.eichermechanic.ui.components.dreamGift

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.eichermechanic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentConfirmationTest : DreamGiftAppTest() {

    /** Opens Confirm Payment, lists the pending redemptions of [giftType] and opens the first one's confirmation. */
    private fun confirmation(giftType: String): Fragment {
        tap(R.id.btnConfirmPayment).apply {
            // Waits for the no-data view so the spinner is changed only once the first load has
            // shown its result.
            waitUntil { v<View>(R.id.tvNoData).visibility == View.VISIBLE }
            choose(R.id.spGiftType, giftType)
            val list = v<RecyclerView>(R.id.rcvList)
            waitUntil { list.childCount > 0 }
            // The first row must belong to the chosen type, which proves the spinner filter took
            // effect before that row's button is tapped.
            assertEquals(giftType, list.getChildAt(0).findViewById<TextView>(R.id.tvGiftType).text)
            list.getChildAt(0).findViewById<View>(R.id.btnConfirmPayment).performClick()
        }
        waitUntil { true }
        return top
    }

    /**
     * Runs the received path for one gift type: redeemed is called with 500, every listed bill row
     * must yield a .jpg file name when picked, and submit must report Payment confirmed.
     */
    private fun confirmReceived(path: String, giftType: String, bills: List<Int>, submit: Int) {
        open()
        redeemed(path, 500)
        confirmation(giftType).apply {
            bills.forEach { assertTrue(pick(it).endsWith(".jpg")) }
            send(submit, "Payment confirmed")
        }
        // An empty back stack means the confirmation fragment was popped after sending.
        assertEquals(0, screen.supportFragmentManager.backStackEntryCount)
        // the server numbered the order 100001 and each uploaded bill after it
        assertTrue(redeemed("tools", 10).endsWith("order " + (100002 + bills.size)))
    }

    @Test
    fun childEducationPaymentIsConfirmedWithTheFeeReceipt() =
            confirmReceived("childEdu", "Child Education", listOf(R.id.llFeeReceipt), R.id.btnSubmitChildEducation)

    @Test
    fun childrenMarriagePaymentIsConfirmedWithTheBills() = confirmReceived("childMarraige", "Children Marriage",
            listOf(R.id.llBill1, R.id.llBill2, R.id.llBill3), R.id.btnSubmitChildrenMarriage)

    @Test
    fun hospitalExpensesPaymentIsConfirmedWithTheBills() = confirmReceived("hospitalExpense", "Hospital Expenses",
            listOf(R.id.llHospitalBills1, R.id.llHospitalBills2), R.id.btnSubmitHospitalExpenses)

    @Test
    fun garageRenovationPaymentIsConfirmedWithTheBillsAndPictures() = confirmReceived("garageRenovation", "Garage Renovation",
            listOf(R.id.llRecceBill, R.id.llBrandingRenovation, R.id.llAfterPicture1, R.id.llAfterPicture2), R.id.btnSubmitGarageRenovation)

    @Test
    fun dreamDestinationPaymentIsConfirmedWithTheTravelBill() =
            confirmReceived("dreamDestinantion", "Dream Destination", listOf(R.id.llTravelBill), R.id.btnSubmitDreamDestination)

    @Test
    fun receivedNeedsTheRequiredBillsAndNotReceivedIsSentAtOnce() {
        open()
        listOf(Triple("childEdu", "Child Education", R.string.upload_fee_receipt),
                Triple("childMarraige", "Children Marriage", R.string.upload_bill_1),
                Triple("hospitalExpense", "Hospital Expenses", R.string.upload_hospital_bills_1),
                Triple("garageRenovation", "Garage Renovation", R.string.upload_recce_bill),
                Triple("dreamDestinantion", "Dream Destination", R.string.upload_travel_bill)).forEach { (path, giftType, firstBill) ->
            redeemed(path, 100)
            // ids holds the received radio, not-received radio, submit button and bills section in
            // that order, so ids[1] is not received, ids[2] submit and ids[3] the bills section.
            val ids = resources(giftType)
            confirmation(giftType).apply {
                // Submitting before any choice must be refused with the prompt for the type's
                // first bill.
                refused(ids[2], firstBill)
                v<View>(ids[1]).performClick()
                assertEquals(View.GONE, v<View>(ids[3]).visibility)
                send(ids[2], "Payment not received recorded")
            }
            // The gift type is the assertion message, so a failure names the type whose
            // confirmation stayed open.
            assertEquals(giftType, 0, screen.supportFragmentManager.backStackEntryCount)
        }
        confirmation("Children Marriage").apply {
            // With received chosen and only bill 1 picked, the refusal must name bill 2, so every
            // bill is required and not just the first.
            v<View>(R.id.rbPaymentReceivedChildrenMarriage).performClick()
            pick(R.id.llBill1)
            refused(R.id.btnSubmitChildrenMarriage, R.string.upload_bill_2)
        }
    }

    /** Received and not-received radios, submit button and bills section of each confirmation. */
    private fun resources(giftType: String) = when (giftType) {
        "Child Education" -> listOf(R.id.rbPaymentReceivedChildEducation, R.id.rbPaymentNotReceivedChildEducation,
                R.id.btnSubmitChildEducation, R.id.llBillsChildEducationSection)
        "Children Marriage" -> listOf(R.id.rbPaymentReceivedChildrenMarriage, R.id.rbPaymentNotReceivedChildrenMarriage,
                R.id.btnSubmitChildrenMarriage, R.id.llBillsSection)
        "Hospital Expenses" -> listOf(R.id.rbPaymentReceivedHospitalExpenses, R.id.rbPaymentNotReceivedHospitalExpenses,
                R.id.btnSubmitHospitalExpenses, R.id.llBillsHospitalSection)
        "Garage Renovation" -> listOf(R.id.rbPaymentReceivedGarageRenovation, R.id.rbPaymentNotReceivedGarageRenovation,
                R.id.btnSubmitGarageRenovation, R.id.llBillsGarageSection)
        else -> listOf(R.id.rbPaymentReceivedDreamDestination, R.id.rbPaymentNotReceivedDreamDestination,
                R.id.btnSubmitDreamDestination, R.id.llBillsDreamDestinationSection)
    }
}
