/*
 * Covers the EGP points screen, its redemption catalogue screen and its two history screens, each
 * built directly with Robolectric after signIn. Orders are placed through redeemAtBackend, which
 * sends a one-unit redemption through elsewhere with the same credentials. The screens therefore
 * have to show data they fetched, not data the app itself posted. The opens extension clicks a
 * catalogue row and returns the URI it launched, which the tests compare to ApiService.pdfURL plus
 * a file name. rows() reads list rows, and reseed and noContent shape the data for the empty and
 * error cases.
 */
package com.valbelix.eichermechanic.ui.components.egp

import android.net.Uri
import android.view.View
import com.google.gson.JsonArray
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.remote.ApiService
import com.valbelix.eichermechanic.ui.components.egpRedemption.EGPRedmptionActivity
import com.valbelix.eichermechanic.ui.components.egpRedemptionHistory.EGPRedemptionHistoryActivity
import com.valbelix.eichermechanic.ui.components.egpTransactionHistory.EGPTransactionHistoryActivity
import kotlinx.android.synthetic.main.activity_egp.*
import kotlinx.android.synthetic.main.activity_egp_redemption.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class EGPAreaTest : AppTest() {

    /** Ravi redeems a gift at the stand-in, outside the app. */
    private fun redeemAtBackend(code: String) = elsewhere("ravi.kumar", "ravi@123", "redemption/mechanic", """{"productCode":"$code","qty":"1"}""")

    @Test
    fun egpScreenShowsTheRefreshedPointsAndOpensItsThreeScreens() {
        signIn("ravi.kumar", "ravi@123")
        redeemAtBackend("BT001") // the stored user still holds 2300
        val egp = Robolectric.buildActivity(EGPActivity::class.java).setup().get()
        // 1800 is the 2300 total less 500 redeemed; reaching it shows the screen read fresh points
        // rather than the stored ones.
        waitUntil { egp.tv_balancePoints.text == "1800" }
        assertEquals(listOf("2300", "500"), listOf(egp.tv_totalPoints.text, egp.tv_redeemedPoints.text).map { it.toString() })
        // Each row is clicked on the same activity and intents come back in order, so each check
        // sees the intent of the row just clicked.
        mapOf(egp.ll_redemption to EGPRedmptionActivity::class.java, egp.ll_redemption_history to EGPRedemptionHistoryActivity::class.java,
                egp.ll_transaction_history to EGPTransactionHistoryActivity::class.java).forEach { (row, screen) ->
            row.performClick()
            assertEquals(screen.name, shadowOf(egp).nextStartedActivity.component!!.className)
        }
    }

    /**
     * Returns the started intent's data URI as text, for comparison with the expected PDF address.
     */
    private fun EGPRedmptionActivity.opens(row: View): String {
        row.performClick()
        return shadowOf(this).nextStartedActivity.data.toString()
    }

    @Test
    fun redemptionEntriesOpenTheirPdfs() {
        signIn("ravi.kumar", "ravi@123")
        val screen = Robolectric.buildActivity(EGPRedmptionActivity::class.java).setup().get()
        assertEquals(ApiService.pdfURL + "EicherConnectPlus-Products-VehicleList.pdf", screen.opens(screen.ll_product))
        // This file name holds an en dash, so the expected URL is built with Uri.encode, while the
        // other two names are compared as written.
        assertEquals(ApiService.pdfURL + Uri.encode("EicherConnect–VehicleList.pdf"), screen.opens(screen.ll_vehicle))
        assertEquals(ApiService.pdfURL + "EicherConnectE-VouchersList.pdf", screen.opens(screen.ll_gold_voucher))
    }

    @Test
    fun bhutanMechanicGetsTheBhutanCatalogueOnly() {
        signIn("tashi.dorji", "tashi@123") // 11-digit mobile
        val screen = Robolectric.buildActivity(EGPRedmptionActivity::class.java).setup().get()
        // For this user the vehicle and voucher rows are hidden, and the product row opens the
        // Bhutan catalogue.
        assertEquals(listOf(View.GONE, View.GONE), listOf(screen.ll_vehicle.visibility, screen.ll_gold_voucher.visibility))
        assertEquals(ApiService.pdfURL + "BHUTANcatalogue.pdf", screen.opens(screen.ll_product))
    }

    @Test
    fun redemptionHistoryListsTheStoredUsersOrders() {
        signIn("ravi.kumar", "ravi@123")
        redeemAtBackend("BT002")
        val history = Robolectric.buildActivity(EGPRedemptionHistoryActivity::class.java).setup().get()
        // Polls until the one order placed above is listed, then checks its name, points and
        // status.
        waitUntil { rows(history, R.id.rcvRedemption).size == 1 }
        assertEquals(listOf(listOf("Jacket", "900", "Pending")), rows(history, R.id.rcvRedemption, R.id.tvProductName, R.id.tvPoints, R.id.tvStatus))
    }

    @Test
    fun transactionHistoryListsTheEgpLedger() {
        signIn("ravi.kumar", "ravi@123")
        val history = Robolectric.buildActivity(EGPTransactionHistoryActivity::class.java).setup().get()
        // The ledger must hold two entries; the first has 1500 points, zero cash and NA as its
        // cash status.
        waitUntil { rows(history, R.id.rcvTransaction).size == 2 }
        assertEquals(listOf("EGP9000001", "1500", "2024-02-10", "0", "NA"),
                rows(history, R.id.rcvTransaction, R.id.tvCoupon, R.id.tvPoints, R.id.tvDate, R.id.tvCash, R.id.tvCash_st)[0])
    }

    @Test
    fun historiesWithNothingShowTheirNoDataView() {
        // Every mechanic's txns array is replaced by an empty one before signIn, so the
        // transaction history has no rows.
        reseed { seed -> seed.getAsJsonArray("mechanics").forEach { it.asJsonObject.add("txns", JsonArray()) } }
        signIn("ravi.kumar", "ravi@123") // and no orders yet
        val redemptions = Robolectric.buildActivity(EGPRedemptionHistoryActivity::class.java).setup().get()
        val transactions = Robolectric.buildActivity(EGPTransactionHistoryActivity::class.java).setup().get()
        // Both screens are polled in one wait, since each loads on its own.
        waitUntil { listOf(redemptions, transactions).all { it.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE } }
    }

    @Test
    fun redemptionHistoryErrorWithNoMessageShowsTheGenericError() {
        signIn("ravi.kumar", "ravi@123")
        noContent()
        val history = Robolectric.buildActivity(EGPRedemptionHistoryActivity::class.java).setup().get()
        // With noContent in effect, the history must show the generic error string from its own
        // resources.
        waitUntil { ShadowToast.getTextOfLatestToast() == history.getString(R.string.something_went_wrong) }
    }
}
