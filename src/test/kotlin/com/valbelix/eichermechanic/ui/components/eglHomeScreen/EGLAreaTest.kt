/*
 * Exercises the EGL home and the three screens it starts, using Robolectric with a signed-in user.
 * home() builds the home activity. open() clicks a link on a fresh home, reads the intent it
 * started and builds that activity from the intent, so each test gets the screen the app chose,
 * with the extras it passed. Results come from views, the latest dialog or toast, and waitUntil
 * polls for async loads. firstRow() forces a layout so the list binds row 0, and pickDate() drives
 * the platform date dialog. Backend state is changed through elsewhere, and noContent sets up the
 * cases whose errors carry no message.
 */
package com.valbelix.eichermechanic.ui.components.eglHomeScreen

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.ui.components.eglRedemption.EglRedemptionActivity
import com.valbelix.eichermechanic.ui.components.eglRedemptionHistory.EGLRedemptionHistoryActivity
import com.valbelix.eichermechanic.ui.components.eglTransactionHistory.EGLTransactionHistoryActivity
import kotlinx.android.synthetic.main.activity_egl_cash_redemption.*
import kotlinx.android.synthetic.main.activity_egl_cash_redemption.tv_points as tvBalance
import kotlinx.android.synthetic.main.activity_egl_home.*
import kotlinx.android.synthetic.main.activity_redemption_history.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

class EGLAreaTest : AppTest() {

    /**
     * setup() runs the activity through create, start, resume and visible, so its views are
     * attached when get() returns.
     */
    private fun home() = Robolectric.buildActivity(EGLHomeActivity::class.java).setup().get()

    /** Taps [link] on the EGL home and starts the screen it asks for. */
    private fun <T : Activity> open(link: (EGLHomeActivity) -> View): T {
        val home = home()
        link(home).performClick()
        // nextStartedActivity pops the intent the click recorded; if nothing was started it is
        // null and the next line fails the test.
        val intent = shadowOf(home).nextStartedActivity
        // T is not reified, so the cast is unchecked here and a wrong screen class only fails
        // where the caller uses the result as T.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    private fun firstRow(list: RecyclerView, id: Int): String {
        // Measuring the list and laying it out in a 2000 by 2000 box makes it bind its visible
        // rows, so position 0 has a view holder to read.
        list.measure(0, 0)
        list.layout(0, 0, 2000, 2000)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    private fun pickDate(field: TextView, year: Int, month: Int, day: Int) {
        // month is zero-based as in Calendar, so (2024, 2, 5) shows as 05-03-2024. Idling the main
        // looper runs the date-set callback and any posted work before the caller reads the field.
        field.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun redeem(screen: EglRedemptionActivity, amount: String) {
        screen.etRedemptionAmount.setText(amount)
        screen.btnRedemption.performClick()
    }

    @Test
    fun homeShowsEglPointsAndOpensItsThreeScreens() {
        signIn("ravi.kumar", "ravi@123")
        // With a 100 cash transfer recorded first, the home expects total 300, redeemed 100, the
        // July label 100, balance 200 (300 − 100), and zero hold and reversal.
        elsewhere("ravi.kumar", "ravi@123", "mechanic/banktransfer", """{"cash":"100","redeemType":"CASH"}""")
        val home = home()
        waitUntil { home.tv_totalPoints.text.isNotEmpty() }
        assertEquals(listOf("300", "100", "100", "200", "0", "0"), listOf(home.tv_totalPoints, home.tv_redeemedPoints,
                home.tv_points_frm_july, home.tv_balancePoints, home.tv_hold_points, home.tv_pointsReversal).map { it.text.toString() })
        // ll1 is visible for this user, unlike the next test, where ll1 to ll3 are all gone.
        assertEquals(View.VISIBLE, home.ll1.visibility)
        for ((link, screen) in listOf(home.ll_cashRedemption to EglRedemptionActivity::class.java,
                home.ll_redemptionHistory to EGLRedemptionHistoryActivity::class.java,
                home.ll_cash_transaction_history to EGLTransactionHistoryActivity::class.java)) {
            // Every click is made on the same home, and intents come back in the order they were
            // started, so each check reads the intent of the click just made.
            link.performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun bhutanMechanicDoesNotSeeTheTdsRows() {
        signIn("tashi.dorji", "tashi@123")
        val home = home()
        waitUntil { home.tv_totalPoints.text.isNotEmpty() }
        // This user's balance reads 150, and all three rows ll1, ll2 and ll3 must be hidden.
        assertEquals("150", home.tv_balancePoints.text.toString())
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(home.ll1, home.ll2, home.ll3).map { it.visibility })
    }

    @Test
    fun bankRedemptionShowsTheNewBalanceAndOkClosesTheScreen() {
        signIn("ravi.kumar", "ravi@123")
        val screen = open<EglRedemptionActivity> { it.ll_cashRedemption }
        waitUntil { screen.tvBalance.text.isNotEmpty() }
        assertEquals(listOf("300", "Ravi Kumar", "001234567890", "State Bank of India", "Pune Camp", "SBIN0000123", "Pune"),
                listOf(screen.tvBalance, screen.et_userName, screen.et_account_number, screen.et_bank_name,
                        screen.et_bank_branch_details, screen.et_ifsc_code, screen.et_bank_city).map { it.text.toString() })
        // Redeeming 120 of the 300 balance leaves 180, which the result dialog and then the
        // screen's own balance label must both show.
        redeem(screen, "120")
        // The latest dialog counts only once it holds tvbalance, which marks it as the result
        // dialog.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvbalance) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_msg).text.contains("CASH"))
        assertEquals("180", dialog.findViewById<TextView>(R.id.tvbalance).text.toString())
        waitUntil { screen.tvBalance.text.toString() == "180" }
        // OK on the result dialog must finish the activity.
        dialog.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun amountMustBeGivenAboveZeroAndWithinTheBalance() {
        signIn("ravi.kumar", "ravi@123")
        val screen = open<EglRedemptionActivity> { it.ll_cashRedemption }
        waitUntil { screen.tvBalance.text.isNotEmpty() }
        // The three amounts are tried in order on one screen: empty, then 0, then 301 (one above
        // the 300 balance). Each sets its own error text on the amount field.
        for ((amount, error) in listOf("" to R.string.enter_emount, "0" to R.string.please_enter_valid_amount,
                "301" to R.string.please_enter_amount_less_available)) {
            redeem(screen, amount)
            assertEquals(app.getString(error), screen.etRedemptionAmount.error?.toString())
        }
    }

    @Test
    fun paytmShowsItsSectionChecksNameThenNumberAndTransfers() {
        signIn("ravi.kumar", "ravi@123")
        val screen = open<EglRedemptionActivity> { it.ll_cashRedemption }
        waitUntil { screen.tvBalance.text.isNotEmpty() }
        // Choosing rb_paytm hides the cash layout and caption and shows the other payout's, with
        // the mobile number filled in.
        screen.rb_paytm.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE), listOf(screen.ll_cashLayout,
                screen.ll_paytmLayout, screen.tv_cash_payments, screen.tv_paytm_payments).map { it.visibility })
        assertEquals("9876543210", screen.et_paytm_mobilenumber.text.toString())
        // The literal text null counts as no name, so the name check fires before the number
        // check.
        screen.et_paytm_username.setText("null")
        redeem(screen, "50")
        assertEquals("Please update your name .", ShadowToast.getTextOfLatestToast())
        screen.et_paytm_username.setText("Ravi Kumar")
        screen.et_paytm_mobilenumber.setText("")
        redeem(screen, "50")
        assertEquals(app.getString(R.string.please_update_your_paytm_number), ShadowToast.getTextOfLatestToast())
        screen.et_paytm_mobilenumber.setText("9876543210")
        // With both fields filled, 50 of 300 leaves 250 in the result dialog, whose message names
        // this payout type.
        redeem(screen, "50")
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvbalance) != null }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_msg).text.contains("paytm"))
        assertEquals("250", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvbalance).text.toString())
    }

    @Test
    fun bankDetailsAreCheckedInOrderAndAServerRefusalShowsItsMessage() {
        signIn("suresh.patil", "suresh@123")
        elsewhere("suresh.patil", "suresh@123", "coupon/submit", """{"coupon":"EGL10003","validType":"EGL"}""")
        val screen = open<EglRedemptionActivity> { it.ll_cashRedemption }
        waitUntil { screen.tvBalance.text.isNotEmpty() }
        redeem(screen, "40")
        // The first submit stops at the missing name.
        assertEquals("Please update your name as in bank details.", ShadowToast.getTextOfLatestToast())
        screen.et_userName.setText("Suresh Patil")
        // Each submit then stops at the first blank bank field, which gets an empty error; the
        // loop fills that field before the next try, so the fields are checked in this order.
        for ((field, value) in listOf(screen.et_account_number to "0099887766", screen.et_bank_name to "Bank of Baroda",
                screen.et_bank_branch_details to "Nashik Road", screen.et_ifsc_code to "BARB0NASHIK")) {
            redeem(screen, "40")
            assertEquals(app.getString(R.string.please_update_your_bank_details), ShadowToast.getTextOfLatestToast())
            assertEquals("", field.error?.toString())
            field.setText(value)
        }
        // The count is taken before submitting, so the wait ends on a new toast and not on the
        // earlier one with matching text.
        val toasts = ShadowToast.shownToastCount()
        redeem(screen, "40")
        waitUntil { ShadowToast.shownToastCount() > toasts }
        // With every field filled, this toast arrives only after the wait, so it follows the
        // submission rather than a local field check.
        assertEquals("Please update your bank details", ShadowToast.getTextOfLatestToast())

        // The balance fell elsewhere after the screen loaded: the server refuses with its own message.
        screen.rb_paytm.performClick()
        elsewhere("suresh.patil", "suresh@123", "mechanic/paytmtransfer", """{"cash":"80","redeemType":"paytm"}""")
        redeem(screen, "40")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Amount is more than your balance" }
        // The screen must stay open after the refusal, unlike a success, where OK closes it.
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun redemptionHistoryListsOrdersAndFiltersTheRangeOfBothDates() {
        signIn("ravi.kumar", "ravi@123")
        elsewhere("ravi.kumar", "ravi@123", "mechanic/banktransfer", """{"cash":"100","redeemType":"CASH"}""")
        val screen = open<EGLRedemptionHistoryActivity> { it.ll_redemptionHistory }
        // The adapter is set once the history has loaded, so row reads wait for it.
        waitUntil { screen.rcvRedemption.adapter != null }
        assertEquals("Order ID", screen.tv_productCode.text.toString())
        // The 100 transfer made first shows as the first row: CASH, 100 points, Pending.
        assertEquals(listOf("CASH", "100", "Pending"), listOf(R.id.tvProductName, R.id.tvPoints, R.id.tvStatus)
                .map { firstRow(screen.rcvRedemption, it) })
        // The filter button stays hidden until a from date is chosen.
        assertEquals(View.GONE, screen.btn_filterList.visibility)
        pickDate(screen.tv_from_date, 2024, 2, 5)
        assertEquals("05-03-2024", screen.tv_from_date.text.toString())
        assertEquals(View.VISIBLE, screen.btn_filterList.visibility)
        // The order was made during this test, so a range ending on the fixed year end shows no
        // data, while a range ending today lists it again.
        pickDate(screen.tv_to_date, 2024, 11, 31)
        screen.btn_filterList.performClick()
        waitUntil { screen.tvNoData.visibility == View.VISIBLE }
        val today = Calendar.getInstance()
        pickDate(screen.tv_to_date, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        screen.btn_filterList.performClick()
        waitUntil { screen.llList.visibility == View.VISIBLE }
        assertEquals("CASH", firstRow(screen.rcvRedemption, R.id.tvProductName))
    }

    @Test
    fun redemptionFilterNeedsBothDates() {
        signIn("ravi.kumar", "ravi@123")
        val first = open<EGLRedemptionHistoryActivity> { it.ll_redemptionHistory }
        waitUntil { first.tvNoData.visibility == View.VISIBLE }
        // Month 10 is November, counting months from zero as Calendar does.
        pickDate(first.tv_to_date, 2024, 10, 20)
        first.btn_filterList.performClick()
        assertEquals("Please select From Date", ShadowToast.getTextOfLatestToast())
        val second = open<EGLRedemptionHistoryActivity> { it.ll_redemptionHistory }
        pickDate(second.tv_from_date, 2024, 10, 20)
        second.btn_filterList.performClick()
        assertEquals("Please select To Date", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun transactionHistoryListsEglCouponsOrShowsNoData() {
        signIn("ravi.kumar", "ravi@123")
        val screen = open<EGLTransactionHistoryActivity> { it.ll_cash_transaction_history }
        val list: RecyclerView = screen.findViewById(R.id.rcvTransaction)
        waitUntil { list.adapter != null }
        // One ledger row is expected: the coupon, its 300 points and its date.
        assertEquals(listOf("EGL90001", "300", "2024-03-02"), listOf(R.id.tvCoupon, R.id.tvPoints, R.id.tvDate).map { firstRow(list, it) })
        assertEquals(1, list.adapter!!.itemCount)

        // A second user whose ledger is empty must get the no-data view with the list hidden.
        signIn("suresh.patil", "suresh@123")
        val empty = open<EGLTransactionHistoryActivity> { it.ll_cash_transaction_history }
        waitUntil { empty.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.findViewById<View>(R.id.llList).visibility)
    }

    @Test
    fun errorsWithNoMessageShowTheGenericError() {
        signIn("ravi.kumar", "ravi@123")
        // With the failing responses carrying no message, each of the three screens must fall back
        // to the generic error string.
        noContent()
        val generic = app.getString(R.string.something_went_wrong)
        for (link in listOf<(EGLHomeActivity) -> View>({ it.ll_cash_transaction_history }, { it.ll_redemptionHistory }, { it.ll_cashRedemption })) {
            // Toasts are reset for each screen, so a toast from an earlier screen cannot satisfy
            // this one's wait.
            ShadowToast.reset()
            open<Activity>(link)
            waitUntil { ShadowToast.showedToast(generic) } // beside the EGL home's own failed call
        }
    }

    @Test
    fun cashRedemptionErrorWithNoMessageShowsTheGenericError() {
        signIn("ravi.kumar", "ravi@123")
        // noContent is limited to mechanic/getUserforRedemption here. The balance still loads, and
        // toasts are reset after that, so the generic error is checked against the submit of 120
        // alone.
        noContent("mechanic/getUserforRedemption")
        val screen = open<EglRedemptionActivity> { it.ll_cashRedemption }
        waitUntil { screen.tvBalance.text.isNotEmpty() }
        ShadowToast.reset()
        redeem(screen, "120")
        waitUntil { ShadowToast.showedToast(app.getString(R.string.something_went_wrong)) }
    }
}
