/*
 * Tests the gift catalogue for the Bhutan account. giftScreen signs in, opens the activity and
 * waits until the code column reads exactly BT001 to BT004. redeem clicks a row's button, checks
 * the confirm message and answers the dialog. The balance is then checked by signing in again,
 * which reads it back from the backend. Other tests cover an empty catalogue, an error with no
 * message, the points-range search with its field and network checks, and the toolbar search.
 */
package com.valbelix.eichermechanic.ui.components.gift

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonArray
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import kotlinx.android.synthetic.main.activity_gift_list.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@Config(qualifiers = "h1000dp") // room for the whole catalogue
class GiftActivityTest : AppTest() {
    /**
     * The order matters: it is the expected list order, and redeem turns a code into a child
     * position with indexOf.
     */
    private val all = listOf("BT001", "BT002", "BT003", "BT004")

    /** Tashi (Bhutan, 2500 EGP points) on the gift screen, its catalogue shown. */
    private fun giftScreen(): GiftActivity {
        signIn("tashi.dorji", "tashi@123")
        return Robolectric.buildActivity(GiftActivity::class.java).setup().get().also { g -> waitUntil { codes(g) == all } }
    }

    /**
     * Keeps the first requested column, the code, of each row.
     */
    private fun codes(g: GiftActivity) = rows(g, R.id.rcv_gifts, R.id.tv_code).map { it[0] }

    private fun redeem(g: GiftActivity, code: String, answer: Int) {
        // The child index equals the catalogue position only while the list is unfiltered and
        // every row is laid out. The !! fails loudly if the row has no redeem button.
        g.rcv_gifts.getChildAt(all.indexOf(code)).findViewById<View>(R.id.btn_redeem)!!.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(g.getString(R.string.confirm_redeem_product), shadowOf(dialog).message)
        dialog.getButton(answer).performClick()
    }

    @Test
    fun listsTheCatalogueAndRedeemsAGift() {
        val g = giftScreen()
        redeem(g, "BT001", DialogInterface.BUTTON_POSITIVE)
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Tool Kit redeemed") == true }
        // Redeeming the first gift lowers the balance from 2500 to 2000, a cost of 500.
        assertEquals("2000", signIn("tashi.dorji", "tashi@123").mechPoints!!.balance)
    }

    @Test
    fun redeemingNeedsYesAndEnoughPoints() {
        val g = giftScreen()
        redeem(g, "BT002", DialogInterface.BUTTON_NEGATIVE)
        redeem(g, "BT004", DialogInterface.BUTTON_POSITIVE) // 8000 points
        waitUntil { ShadowToast.getTextOfLatestToast() == "Insufficient points to redeem Mobile Phone" }
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("2500", signIn("tashi.dorji", "tashi@123").mechPoints!!.balance)
    }

    @Test
    fun emptyCatalogueShowsNoData() {
        // Replaces the gift list with an empty array before signing in, so the first fetch returns
        // nothing.
        reseed { it.add("gifts", JsonArray()) }
        signIn("tashi.dorji", "tashi@123")
        val g = Robolectric.buildActivity(GiftActivity::class.java).setup().get()
        waitUntil { g.tvNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, g.rcv_gifts.visibility)
    }

    @Test
    fun catalogueErrorWithNoMessageShowsTheRetryToast() {
        signIn("tashi.dorji", "tashi@123")
        noContent()
        Robolectric.buildActivity(GiftActivity::class.java).setup()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please try again" }
    }

    @Test
    fun filtersByAPointsRange() {
        val g = giftScreen()
        // The range 600 to 1500 keeps exactly BT002 and BT003.
        g.et_from.setText("600")
        g.et_to.setText("1500")
        g.btn_search.performClick()
        waitUntil { codes(g) == listOf("BT002", "BT003") }
    }

    @Test
    fun rangeFilterChecksItsFieldsAndTheNetwork() {
        val g = giftScreen()
        // Clicks search and compares the latest toast. The checks fire in order: missing "from",
        // then missing "to", then no network.
        fun searchSays(message: Int) {
            g.btn_search.performClick()
            assertEquals(g.getString(message), ShadowToast.getTextOfLatestToast())
        }
        searchSays(R.string.enter_min_amount)
        g.et_from.setText("600")
        searchSays(R.string.enter_max_amount)
        g.et_to.setText("1500")
        // A null active network makes the screen treat the device as offline, even with both
        // fields filled.
        shadowOf(g.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        searchSays(R.string.error_network)
    }

    @Test
    fun toolbarSearchFiltersByCodeNameOrPointsAndClosingRestores() {
        val g = giftScreen()
        val bar = g.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar) // holds the menu of onCreateOptionsMenu
        val search = bar.menu.findItem(R.id.action_search).actionView as SearchView
        // Expands the search view so that setQuery reaches its query listener.
        search.isIconified = false
        // The queries match by name ("watch"), by code regardless of case ("bt004"), and by points
        // ("900" finds BT002).
        for ((query, shown) in listOf("watch" to listOf("BT003"), "bt004" to listOf("BT004"), "900" to listOf("BT002"))) {
            search.setQuery(query, false)
            waitUntil { codes(g) == shown }
        }
        // The close button clears the query, and the full catalogue returns.
        search.findViewById<View>(androidx.appcompat.R.id.search_close_btn)!!.performClick()
        waitUntil { codes(g) == all }
    }
}
