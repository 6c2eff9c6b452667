/*
 * Tests the home dashboard for three kinds of account. open signs in, builds HomeActivity and
 * waits until the total-points text is filled, which marks the fetched user as bound. The
 * navigation drawer is an ExpandableListView in the navigation header. tap opens it with the menu
 * button, scrolls to a group or child by packed position and clicks it. frames() advances
 * main-looper time and draws between steps so the drawer and list settle. next() drains the
 * started intents, skipping permission requests, and returns a class name or URL for each test to
 * compare.
 */
package com.valbelix.eichermechanic.ui.components.home

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ExpandableListView
import android.widget.ExpandableListView.getPackedPositionForChild
import android.widget.ExpandableListView.getPackedPositionForGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.remote.ApiService
import com.valbelix.eichermechanic.ui.components.eglHomeScreen.EGLHomeActivity
import com.valbelix.eichermechanic.ui.components.egp.EGPActivity
import com.valbelix.eichermechanic.ui.components.gift.GiftActivity
import com.valbelix.eichermechanic.ui.components.logIn.LogInActivity
import com.valbelix.eichermechanic.ui.components.partMaster.PartMasterActivity
import com.valbelix.eichermechanic.ui.components.profile.ProfileActivity
import com.valbelix.eichermechanic.ui.components.scanCode.ScanCodeActivity
import com.valbelix.eichermechanic.ui.components.tdsCertificate.TdsCertificateActivity
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.PrefUtil
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_home.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class HomeActivityTest : AppTest() {
    /**
     * Expected PDF targets are built on this base URL.
     */
    private val pdf = ApiService.pdfURL

    private fun open(userId: String, password: String): HomeActivity {
        signIn(userId, password)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.tv_totalPoints.text.isNotEmpty() }
        return home
    }

    /**
     * Lazy, so the 1080x1920 ARGB bitmap is allocated once per test instance and reused by every
     * frame.
     */
    private val canvas by lazy { Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) }

    /** Lets time pass and draws frames, as the screen does while the drawer slides. */
    private fun HomeActivity.frames() = repeat(40) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        window.decorView.draw(canvas)
    }

    private val HomeActivity.drawer: ExpandableListView
        get() = navigation_view.getHeaderView(0).findViewById<ExpandableListView>(R.id.expandableListView)!!

    /**
     * Reads the group titles from the adapter in drawer order; the tests compare these lists as a
     * whole.
     */
    private val HomeActivity.titles get() = drawer.expandableListAdapter.let { a -> (0 until a.groupCount).map { a.getGroup(it) } }

    /** Opens the drawer with the menu button if it is closed and taps the group or the group's child. */
    private fun HomeActivity.tap(group: String, child: String? = null) {
        // The menu button is clicked only while the drawer is closed, so taps in a row reuse the
        // drawer that is already open.
        if (!drawer_layout.isDrawerOpen(GravityCompat.START)) { ivMenu.performClick(); frames() }
        val a = drawer.expandableListAdapter
        val g = titles.indexOf(group)
        // A packed position encodes the group and, when given, the child index. The child is found
        // by its text, and first() throws if the group lacks it. indexOf gives -1 for an unknown
        // group.
        val packed = if (child == null) getPackedPositionForGroup(g)
        else getPackedPositionForChild(g, (0 until a.getChildrenCount(g)).first { a.getChild(g, it) == child })
        val pos = drawer.getFlatListPosition(packed)
        // setSelection scrolls the row into view. getChildAt indexes only laid-out rows, hence the
        // pos minus firstVisiblePosition below.
        drawer.setSelection(pos)
        frames()
        drawer.performItemClick(drawer.getChildAt(pos - drawer.firstVisiblePosition), pos, 0)
        frames()
    }

    /** The next screen or URL the activity sent, skipping permission requests. */
    private fun HomeActivity.next(): String? = generateSequence { shadowOf(this).nextStartedActivity }
        .firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        ?.let { it.component?.className ?: it.dataString }

    /**
     * Banner pop-ups are recognised by containing the vp_home view.
     */
    private val bannerDialogs get() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.vp_home) != null }

    @Test
    fun dashboardShowsTheFetchedUserAndFetchesItAgainOnResume() {
        signIn("ravi.kumar", "ravi@123")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        waitUntil { home.tv_totalPoints.text.isNotEmpty() }
        // Nine counters are read in a fixed order: total, redeemed, balance, March, April to June,
        // from July, hold, TDS paid, reversal.
        assertEquals(listOf("2300", "0", "2300", "2300", "0", "0", "40", "120", "0"), with(home) {
            listOf(tv_totalPoints, tv_redeemedPoints, tv_balancePoints, tv_pointsMarch, tv_point_apr_june,
                tv_points_frm_july, tv_hold_points, tv_tdsPaid, tv_pointsReversal).map { it.text.toString() }
        })
        assertEquals("Ravi Kumar 9876543210", "${home.tvUserName.text} ${home.tvMobileNumber.text}")
        assertEquals(View.VISIBLE, home.ivConnectPlus.visibility)
        assertEquals(View.GONE, home.llRedemption.visibility)

        // Changes this account's points on the backend outside this activity, so only a fresh
        // fetch can show the new total.
        elsewhere("ravi.kumar", "ravi@123", "coupon/submit/", """[{"validType":"EGP","coupon":"EGP2000001"}]""")
        // Pause then resume makes the screen fetch the user again, which moves the total from 2300
        // to 2500 and updates the cached user.
        controller.pause().resume()
        waitUntil { home.tv_totalPoints.text == "2500" }
        assertEquals("2500", CacheUtils.loginUser.mechPoints!!.accumulated)
    }

    @Test
    fun bhutanUserLosesThePointSectionsAndSeesTheRedemptionAreaAndEgpAndEgl() {
        val home = open("tashi.dorji", "tashi@123")
        assertEquals(List(6) { View.GONE }, listOf(R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6)
            .map { home.findViewById<View>(it).visibility })
        assertEquals(View.VISIBLE, home.llRedemption.visibility)
        home.fmRedemption.performClick()
        assertEquals(GiftActivity::class.java.name, home.next())
        assertTrue(home.iv_egp.isShown && home.iv_egl.isShown) // EGP and EGL are no home point sections
        home.iv_egp.performClick()
        assertEquals(EGPActivity::class.java.name, home.next())
        home.iv_egl.performClick()
        assertEquals(EGLHomeActivity::class.java.name, home.next())

        assertEquals(listOf("HOME", "PROFILE", "SUBMIT CODE", "LIBRARY", "TERMS & CONDITIONS", "PARTS MASTER",
            "Lubricant Scheme", "PRODUCTS", "LOGOUT"), home.titles)
        home.tap("PARTS MASTER")
        assertTrue(home.drawer_layout.isDrawerOpen(GravityCompat.START))
        // Tapping a group with children expands it, which puts its children into the flat list for
        // the next tap.
        home.tap("LIBRARY")
        home.tap("LIBRARY", "FAQ")
        assertNull(home.next())
        home.tap("PRODUCTS")
        assertEquals(pdf + "BHUTANcatalogue.pdf", home.next())
    }

    @Test
    fun schemeZeroUserHasNoBadgeZeroCountersAndTheBrochureGroup() {
        val home = open("suresh.patil", "suresh@123")
        assertEquals(View.GONE, home.ivConnectPlus.visibility)
        assertEquals("400 0 0", "${home.tv_totalPoints.text} ${home.tv_hold_points.text} ${home.tv_tdsPaid.text}")
        assertEquals(listOf("HOME", "PROFILE", "SUBMIT CODE", "LIBRARY", "TERMS & CONDITIONS", "PARTS MASTER",
            "Lubricant Scheme", "PRODUCT BROCHURE", "TDS Certificate", "LOGOUT"), home.titles)
        // Expands the group once so that each child below can be found.
        home.tap("PRODUCT BROCHURE")
        for ((child, url) in listOf("PRODUCTS" to pdf + "Products.pdf", "GIFT CARD" to pdf + "MechanicGiftVouchers.pdf",
                "VEHICLE" to pdf + "Vehicle.pdf", "DIGITAL GIFT VOUCHERS" to pdf + "ConnectDigitalVoucherCatalogue.pdf",
                "DIGITAL GOLD VOUCHER" to ApiService.pdfURL2 + "ConnectDigitalGoldVoucherCatalogue.pdf")) {
            home.tap("PRODUCT BROCHURE", child)
            // The child title is the assertion message, so a failure names the entry that was
            // wrong.
            assertEquals(child, url, home.next())
        }
    }

    @Test
    fun drawerEntriesOpenTheirScreensAndPdfs() {
        val home = open("ravi.kumar", "ravi@123")
        assertEquals(listOf("HOME", "PROFILE", "SUBMIT CODE", "LIBRARY", "TERMS & CONDITIONS", "PARTS MASTER",
            "Lubricant Scheme", "PRODUCTS", "VEHICLES", "GOLD VOUCHERS", "TDS Certificate", "LOGOUT"), home.titles)
        // HOME closes the drawer. The two taps after it expand the groups whose children the loop
        // below needs.
        home.tap("HOME")
        assertFalse(home.drawer_layout.isDrawerOpen(GravityCompat.START))
        home.tap("LIBRARY")
        home.tap("Lubricant Scheme")
        for ((entry, target) in listOf(
                listOf("PROFILE") to ProfileActivity::class.java.name,
                listOf("SUBMIT CODE") to ScanCodeActivity::class.java.name,
                listOf("LIBRARY", "WELCOME LETTER") to pdf + "welcomeletter.pdf",
                listOf("LIBRARY", "FAQ") to pdf + "FAQ.pdf",
                listOf("TERMS & CONDITIONS") to pdf + "t%26c.pdf",
                listOf("PARTS MASTER") to PartMasterActivity::class.java.name,
                listOf("Lubricant Scheme", "Hindi") to pdf + "EGLConnectCashOfferHindi_121019.pdf",
                listOf("Lubricant Scheme", "English") to pdf + "EGLConnectCashOfferEnglish_121019.pdf",
                listOf("PRODUCTS") to pdf + "EicherConnectPlus-Products-VehicleList.pdf",
                listOf("VEHICLES") to pdf + "EicherConnect%E2%80%93VehicleList.pdf",
                listOf("GOLD VOUCHERS") to pdf + "EicherConnectE-VouchersList.pdf",
                listOf("TDS Certificate") to TdsCertificateActivity::class.java.name)) {
            home.tap(entry[0], entry.getOrNull(1))
            assertEquals(entry.toString(), target, home.next())
        }
    }

    @Test
    fun logoutClearsTheSessionOpensLogInAndClosesHome() {
        val home = open("ravi.kumar", "ravi@123")
        // Logout clears the logged-in flag and the stored user, opens log-in and finishes home.
        home.tap("LOGOUT")
        assertFalse(PrefUtil(app).getIsLoggedIn())
        assertNull(Paper.book().read("key_user_eicher_mechanic"))
        assertEquals(LogInActivity::class.java.name, home.next())
        assertTrue(home.isFinishing)
    }

    @Test
    fun tilesOpenTheirScreensAndCustomerCareAsksForThePhoneFirst() {
        val home = open("ravi.kumar", "ravi@123")
        for ((tile, screen) in listOf(home.fmProfile to ProfileActivity::class.java, home.iv_egp to EGPActivity::class.java,
                home.iv_egl to EGLHomeActivity::class.java, home.fmSubmitCoupon to ScanCodeActivity::class.java)) {
            tile.performClick()
            assertEquals(screen.name, home.next())
        }
        // The first click, without the permission, only requests CALL_PHONE with request code 4.
        // After the grant, a second click starts the call.
        home.tvCustomerCare.performClick()
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(4, asked.requestCode)
        assertEquals(listOf(Manifest.permission.CALL_PHONE), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        home.tvCustomerCare.performClick()
        val call = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CALL + " tel:5550100123", "${call.action} ${call.dataString}")
    }

    @Test
    fun anotherAppVersionShowsTheUpdateDialogThatSendsToTheStore() {
        // Makes the backend report a version that differs from the app's own, which triggers the
        // update dialog.
        backend.appVersion("12.3")
        val home = open("ravi.kumar", "ravi@123")
        var update: Dialog? = null
        // The lambda keeps the found dialog. Matching the androidx AlertDialog class separates it
        // from the banner dialogs.
        waitUntil { update = ShadowDialog.getShownDialogs().firstOrNull { it is androidx.appcompat.app.AlertDialog }; update != null }
        val dialog = update as androidx.appcompat.app.AlertDialog
        assertEquals(home.getString(R.string.update), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // The dialog cannot be cancelled, so back or an outside tap does not skip the update.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the posted click handling so that the store intent has been started before next()
        // reads it.
        ShadowLooper.idleMainLooper()
        assertEquals("market://details?id=com.valbelix.eichermechanic", home.next())
    }

    @Test
    fun bannerAndStatePopUpShowZoomableImagesAndCloseOnTheIcon() {
        open("ravi.kumar", "ravi@123")
        // The test expects two pop-ups, the banner and the state pop-up, before checking each one.
        waitUntil { bannerDialogs.size == 2 }
        for (dialog in bannerDialogs) {
            // Each image has the pinch-to-zoom touch handler, its "next" control is hidden, and
            // the close icon dismisses the dialog.
            assertTrue(shadowOf(dialog.findViewById<ImageView>(R.id.vp_home)).onTouchListener is ImageMatrixTouchHandler)
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.next).visibility)
            dialog.findViewById<View>(R.id.tvClose).performClick()
            assertFalse(dialog.isShowing)
        }
    }
}
