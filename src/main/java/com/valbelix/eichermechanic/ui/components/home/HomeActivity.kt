/*
 * Runs the home screen after login: it shows the cached user's name, number and points, builds the
 * drawer's expandable menu, and opens other screens or bundled PDFs when items are tapped. initUI
 * works in a fixed order: it reads the cached user, derives isBhutan from the mobile number
 * length, builds the drawer menu and click handlers, hides rows for isBhutan users, and fills the
 * header texts. It then asks the presenter for the user, the banners and the state pop-up.
 * Presenter results come back through the HomeContract.View overrides, which store and redraw the
 * points or show an update dialog or a zoomable banner dialog. isBhutan and
 * CacheUtils.loginUser.schemeType together decide which drawer groups exist and which document
 * each tap opens.
 */
package com.valbelix.eichermechanic.ui.components.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.extensions.setVisible
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.remote.ApiService
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.ui.components.eglHomeScreen.EGLHomeActivity
import com.valbelix.eichermechanic.ui.components.egp.EGPActivity
import com.valbelix.eichermechanic.ui.components.gift.GiftActivity
import com.valbelix.eichermechanic.ui.components.logIn.LogInActivity
import com.valbelix.eichermechanic.ui.components.partMaster.PartMasterActivity
import com.valbelix.eichermechanic.ui.components.profile.ProfileActivity
import com.valbelix.eichermechanic.ui.components.scanCode.ScanCodeActivity
import com.valbelix.eichermechanic.ui.components.tdsCertificate.TdsCertificateActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.CustomExpandableListAdapter
import com.valbelix.eichermechanic.utils.PermissionUtils
import com.valbelix.eichermechanic.utils.PrefUtil
import com.valbelix.eichermechanic.utils.Progress

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_home.*

import javax.inject.Inject

/**
 * Acts as the View side of HomeContract and hands BaseActivity its layout through getLayoutResId
 * and its presenter through initPresenter.
 */
class HomeActivity : BaseActivity<HomeContract.View,
        HomeContract.Presenter>(), HomeContract.View {

    /**
     * Filled by applicationComponent.inject in injectDependencies, which must run before
     * initPresenter or initUI read this field, or the lateinit access throws.
     */
    @Inject
    lateinit var homePresenter: HomePresenter

    /**
     * Created in initUI, so calling showProgress or stopProgress before then would throw on the
     * uninitialized lateinit.
     */
    private lateinit var progress: Progress
    /**
     * Taken from CacheUtils.loginUser once in initUI and used for the name, number, profile image
     * and isBhutan; the schemeType checks elsewhere read CacheUtils.loginUser again instead.
     */
    private lateinit var loginUser: User
    /**
     * Group names in drawer order, copied from getData's keys; the listeners index it by
     * groupPosition, so it must stay in step with the adapter built from the same map.
     */
    private var titleList:List<String>?= null
    private var adapter: ExpandableListAdapter?= null
    /**
     * True when the cached mobile number has more than 10 characters; getData and every menu
     * handler read it, so it must be set before onSelectNavigationItem runs.
     */
    private var isBhutan:Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_home
    }

    override fun initUI() {

        // Runtime permission requests exist only from API 23 (M), so older devices skip this
        // block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val permissionUtils = PermissionUtils(this)
                permissionUtils.requestForAllMandatoryPermissions()
            }catch (e:Exception) {
                // permission request failures are ignored
            }
        }
        progress = Progress(this, R.string.please_wait)
        loginUser = CacheUtils.loginUser

        // Example: a 10-digit number leaves isBhutan false, while a 12-digit one sets it true; a
        // null or empty number keeps the default false.
        if (!loginUser.mobileNo.isNullOrEmpty()){
            isBhutan = loginUser.mobileNo!!.length>10
        }

        // Must come after isBhutan is set, because getData decides from it which groups to add.
        onSelectNavigationItem()
        onClick()

        // For isBhutan users the six dashboard rows ll1 to ll6 become GONE, so they also give up
        // their space in the layout.
        if (isBhutan){
            findViewById<LinearLayout>(R.id.ll1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll3).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll4).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll5).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll6).visibility = View.GONE
        }
        setUI()

        // Asks the presenter for the user; onResume repeats this call each time the screen comes
        // back to the foreground.
        homePresenter.getUser()
        // When initUI is already on the UI thread, runOnUiThread runs the block at once; otherwise
        // it posts it. The image URL is ApiService.imageUrl followed by the stored profile path.
        runOnUiThread {
            if (!loginUser.profileImageURI.isNullOrEmpty()) {
                AppUtils.loadServerCircularUrl(
                    this@HomeActivity, ivUserImage,
                    ApiService.imageUrl + loginUser.profileImageURI
                )
            }
        }

        // A null or "0" schemeType hides ivConnectPlus and "1" shows it; any other value leaves
        // the visibility set by the layout.
        if (CacheUtils.loginUser.schemeType==null || CacheUtils.loginUser.schemeType == "0"){
            ivConnectPlus.visibility = View.GONE
        } else if (CacheUtils.loginUser.schemeType == "1"){
            ivConnectPlus.visibility = View.VISIBLE
        }
        // Banners are requested through the base class's nullable presenter reference, while the
        // state pop-up goes through the injected field directly.
        presenter?.getBanners()
        homePresenter.getStatePopUp()
    }



    override fun initPresenter(): HomePresenter {
        return homePresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun finishView() {
        finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(message: String) {
        AppUtils.showToast(this, message)
    }

    /**
     * Writes the user under the same Paper key that both LOGOUT handlers delete, then redraws the
     * nine point fields from it.
     */
    override fun updatePoints(user: User?) {
        Paper.book().write("key_user_eicher_mechanic", user)
        setPointsUI(user)
    }

    private fun setPointsUI(user: User?) {
        // If the user or its mechPoints is null, all nine fields show "0"; otherwise each value
        // goes through checkNullAndSetText with "0" as the fallback.
        if (user?.mechPoints !=null) {
            AppUtils.checkNullAndSetText(tv_totalPoints, user.mechPoints!!.accumulated, "0")
            AppUtils.checkNullAndSetText(tv_redeemedPoints, user.mechPoints!!.redeemed, "0")
            AppUtils.checkNullAndSetText(tv_balancePoints, user.mechPoints!!.balance, "0")
            AppUtils.checkNullAndSetText(tv_pointsMarch, user.mechPoints!!.tillMarch, "0")
            AppUtils.checkNullAndSetText(tv_point_apr_june, user.mechPoints!!.aprTojune, "0")
            AppUtils.checkNullAndSetText(tv_points_frm_july, user.mechPoints!!.frmJuly, "0")
            AppUtils.checkNullAndSetText(tv_hold_points, user.mechPoints!!.holdTds, "0")
            AppUtils.checkNullAndSetText(tv_tdsPaid, user.mechPoints!!.paidTds, "0")
            AppUtils.checkNullAndSetText(tv_pointsReversal, user.mechPoints!!.releaseTds, "0")
        }else {
            tv_totalPoints.text = "0"
            tv_redeemedPoints.text = "0"
            tv_balancePoints.text = "0"
            tv_pointsMarch.text = "0"
            tv_point_apr_june.text = "0"
            tv_points_frm_july.text = "0"
            tv_hold_points.text = "0"
            tv_tdsPaid.text = "0"
            tv_pointsReversal.text = "0"
        }
    }

    private fun setUI() {
        if (!loginUser.name.isNullOrEmpty()) {
            tvUserName.text = loginUser.name
        }

        if (!loginUser.mobileNo.isNullOrEmpty()) {
            tvMobileNumber.text = loginUser.mobileNo
        }

        // Uses the same length test as isBhutan: more than 10 characters shows llRedemption, while
        // a 10-digit or missing number hides both llRedemption and test1.
        if (!loginUser.mobileNo.isNullOrEmpty() && loginUser.mobileNo!!.length> 10) {
            llRedemption.setVisible(true)
        } else {
            llRedemption.setVisible(false)
            test1.setVisible(false)

        }
    }

    override fun onResume() {
        // Requests the user before super.onResume, so coming back from Profile, Scan Code or any
        // other screen asks for fresh data.
        homePresenter.getUser()
        super.onResume()
    }

    /**
     * Neither back nor an outside touch closes this prompt; OK tries the market URI for this
     * package first and falls back to the web store page when no app can handle it.
     */
    override fun showAppVersion(user: User?) {
        var builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.update))
        builder.setPositiveButton("OK") { dialog, id ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this@HomeActivity.packageName)))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this@HomeActivity.packageName)))
            }
        }
        val dialog = builder.create()
        dialog.show()
        // These are set after show, and the dialog still applies them to later back presses and
        // touches.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        }

    private fun onSelectNavigationItem() {

        // The expandable menu lives inside the navigation view's first header view rather than its
        // menu, so these three listeners handle every drawer tap.
        var linearLayout =  navigation_view.getHeaderView(0) as LinearLayout
        var expandableListView = linearLayout.findViewById<ExpandableListView>(R.id.expandableListView)

        val expandableListDetail =  getData()
        // getData returns a LinkedHashMap, so its insertion order becomes the group order both
        // here and in the adapter.
        titleList = ArrayList<String>(expandableListDetail.keys)
        adapter = CustomExpandableListAdapter(this, titleList!!, expandableListDetail)
        expandableListView.setAdapter(adapter)
        // Actions run when a group expands; the collapse listener below repeats most of them, so
        // the same group acts again when it is collapsed.
        expandableListView.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            override fun onGroupExpand(groupPosition: Int) {
                // Groups with children, such as LIBRARY, Lubricant Scheme and PRODUCT BROCHURE,
                // match no branch and simply open to show their items.
                when (titleList?.get(groupPosition)){

                    "HOME" ->{
                        drawer_layout.closeDrawers()
                    }

                    "PROFILE" ->{
                        drawer_layout.closeDrawers()
                        val intent = Intent(this@HomeActivity, ProfileActivity::class.java)
                        // A negative request code makes startActivityForResult behave like
                        // startActivity, so no result comes back to this activity.
                        startActivityForResult(intent, -1);
                    }
                    "SUBMIT CODE" -> {
                        drawer_layout.closeDrawers()
                        val intent = Intent(this@HomeActivity, ScanCodeActivity::class.java)
                        startActivityForResult(intent, -1);

                    }
                    "LOGOUT" -> {
                        // Clears the logged-in flag and the stored user, opens the login screen
                        // and finishes this activity so back does not return here.
                        val prefUtil = PrefUtil(this@HomeActivity)
                        prefUtil.setIsLoggedIn(false)
                        Paper.book().delete("key_user_eicher_mechanic")
                        val intent = Intent(this@HomeActivity, LogInActivity::class.java)
                        startActivityForResult(intent, -1);
                        finishView()
                        drawer_layout.closeDrawers()
                    }

                    "TERMS & CONDITIONS" -> {
                        drawer_layout.closeDrawers()
                        AppUtils.openPDF(this@HomeActivity, "t&c.pdf")
                    }

                    "EGL Achievers Programme" -> {
                        drawer_layout.closeDrawers()
                        AppUtils.openPDF(this@HomeActivity, "EGLAchieversprogram2019.pdf")
                    }

                    "PRODUCTS"->{
                        // This group exists whenever schemeType is non-empty and not "0", but a
                        // PDF opens only for "1"; any other value just closes the drawer.
                        drawer_layout.closeDrawers()
                        if (CacheUtils.loginUser.schemeType=="1") {
                            if (isBhutan) {
                                AppUtils.openPDF(
                                    this@HomeActivity,
                                    "BHUTANcatalogue.pdf"
                                )
                            } else {
                                AppUtils.openPDF(
                                    this@HomeActivity,
                                    "EicherConnectPlus-Products-VehicleList.pdf"
                                )
                            }
                        }
                    }

                    "PARTS MASTER"->{
                        // When isBhutan is true the tap does nothing, and the drawer stays open.
                        if (!isBhutan){
                            drawer_layout.closeDrawers()
                            val intent = Intent(
                                this@HomeActivity,
                                PartMasterActivity::class.java
                            )
                            startActivityForResult(intent, -1);
                        }

                    }

                    "GOLD VOUCHERS" -> {
                        drawer_layout.closeDrawers()
                        if (CacheUtils.loginUser.schemeType=="1") {
                            AppUtils.openPDF(
                                this@HomeActivity,
                                "EicherConnectE-VouchersList.pdf"
                            )
                        }
                    }

                    "TDS Certificate" ->{
                        if (!isBhutan){
                            drawer_layout.closeDrawers()
                            val intent = Intent(this@HomeActivity, TdsCertificateActivity::class.java)
                            startActivityForResult(intent, -1);
                        }

                    }

                    "VEHICLES" ->{
                        drawer_layout.closeDrawers()
                        if (CacheUtils.loginUser.schemeType=="1") {
                            AppUtils.openPDF(
                                this@HomeActivity,
                                "EicherConnect–VehicleList.pdf"
                            )
                        }
                    }
                }
            }
        })
        // Handles the same names as the expand listener except PRODUCTS, GOLD VOUCHERS and
        // VEHICLES, which do nothing on collapse.
        expandableListView.setOnGroupCollapseListener(object : ExpandableListView.OnGroupCollapseListener {
            override fun onGroupCollapse(groupPosition: Int) {
                when (titleList?.get(groupPosition)){

                    "HOME" ->{
                        drawer_layout.closeDrawers()
                    }

                    "PROFILE" ->{
                        drawer_layout.closeDrawers()
                        val intent = Intent(this@HomeActivity, ProfileActivity::class.java)
                        startActivityForResult(intent, -1);
                    }

                    "LOGOUT" -> {
                        val prefUtil = PrefUtil(this@HomeActivity)
                        prefUtil.setIsLoggedIn(false)
                        Paper.book().delete("key_user_eicher_mechanic")
                        val intent = Intent(this@HomeActivity, LogInActivity::class.java)
                        startActivityForResult(intent, -1);
                        finishView()
                        drawer_layout.closeDrawers()
                    }
                    "SUBMIT CODE" -> {
                        drawer_layout.closeDrawers()
                        val intent = Intent(this@HomeActivity, ScanCodeActivity::class.java)
                        startActivityForResult(intent, -1);

                    }

                    "TERMS & CONDITIONS" -> {
                        drawer_layout.closeDrawers()
                        AppUtils.openPDF(this@HomeActivity, "t&c.pdf")
                    }

                    "EGL Achievers Programme" -> {
                        drawer_layout.closeDrawers()
                        AppUtils.openPDF(this@HomeActivity, "EGLAchieversprogram2019.pdf")
                    }

                    "PARTS MASTER" ->{
                        if (!isBhutan) {
                            drawer_layout.closeDrawers()
                            val intent = Intent(this@HomeActivity, PartMasterActivity::class.java)
                            startActivityForResult(intent, -1);
                        }
                    }

                    "TDS Certificate" ->{
                        if (!isBhutan){
                            drawer_layout.closeDrawers()
                            val intent = Intent(this@HomeActivity, TdsCertificateActivity::class.java)
                            startActivityForResult(intent, -1);
                        }
                    }
                }
            }
        })

        expandableListView.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
            override fun onChildClick(
                parent: ExpandableListView?,
                v: View?,
                groupPosition: Int,
                childPosition: Int,
                id: Long
            ): Boolean {
                // Looks up the child text by group name and child index; for example, group
                // LIBRARY with child 1 gives "FAQ".
                var selectedItem = expandableListDetail.get(titleList!![groupPosition])!![childPosition]
                when(selectedItem){
                    "GIFT CARD" -> {
                        if (!isBhutan){
                            AppUtils.openPDF(this@HomeActivity, "MechanicGiftVouchers.pdf")
                        }

                    }

                    "VEHICLE" -> {
                        if (!isBhutan){
                            AppUtils.openPDF(this@HomeActivity, "Vehicle.pdf")
                        }

                    }

                    "PRODUCTS" -> {
                        // As a child, PRODUCTS exists only under PRODUCT BROCHURE; isBhutan users
                        // get a different PDF from everyone else.
                        if (isBhutan) {
                            AppUtils.openPDF(this@HomeActivity, "BHUTANcatalogue.pdf")
                        } else {
                            AppUtils.openPDF(this@HomeActivity, "Products.pdf")
                        }
                    }

                    "WELCOME LETTER" -> {
                        if (!isBhutan){
                            AppUtils.openPDF(this@HomeActivity, "welcomeletter.pdf")
                        }
                    }

                    "DIGITAL GIFT VOUCHERS" -> {
                        if (!isBhutan){
                            AppUtils.openPDF(this@HomeActivity, "ConnectDigitalVoucherCatalogue.pdf")
                        }
                    }
                    "DIGITAL GOLD VOUCHER" -> {
                        if (!isBhutan){
                            // This item alone goes through openPDF2 instead of openPDF.
                            AppUtils.openPDF2(this@HomeActivity, "ConnectDigitalGoldVoucherCatalogue.pdf")
                        }
                    }

                    "FAQ" -> {
                        if (!isBhutan){
                            AppUtils.openPDF(this@HomeActivity, "FAQ.pdf")
                        }
                    }
                    "English" -> {
                        AppUtils.openPDF(this@HomeActivity, "EGLConnectCashOfferEnglish_121019.pdf")
                    }
                    "Hindi" -> {
                        AppUtils.openPDF(this@HomeActivity, "EGLConnectCashOfferHindi_121019.pdf")
                    }

                }
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false
            }
        })

    }

    /**
     * Builds the drawer groups anew on each call from schemeType and isBhutan; a group mapped to
     * an empty list has no children and acts only through the expand and collapse listeners.
     * Example: schemeType "1" with isBhutan false gives 12 groups ending PRODUCTS, VEHICLES, GOLD
     * VOUCHERS, TDS Certificate, LOGOUT; schemeType null gives 10, with PRODUCT BROCHURE in place
     * of PRODUCTS and no VEHICLES or GOLD VOUCHERS.
     */
    fun getData(): LinkedHashMap<String, List<String>> {

        var expandableListDetail = LinkedHashMap<String, List<String>>()

        val brocher = ArrayList<String>()
        brocher.add("WELCOME LETTER")
        brocher.add("FAQ")
        val borcherLanguage = ArrayList<String>()
        borcherLanguage.add("Hindi")
        borcherLanguage.add("English")

        val product_brocher = ArrayList<String>()
        product_brocher.add("PRODUCTS")
        product_brocher.add("GIFT CARD")
        product_brocher.add("VEHICLE")
        product_brocher.add("DIGITAL GIFT VOUCHERS")
        product_brocher.add("DIGITAL GOLD VOUCHER")


        expandableListDetail.put("HOME",  ArrayList<String>())
        expandableListDetail.put("PROFILE",  ArrayList<String>())
        expandableListDetail.put("SUBMIT CODE",  ArrayList<String>())
        expandableListDetail.put("LIBRARY",  brocher)
        expandableListDetail.put("TERMS & CONDITIONS",  ArrayList<String>())
        expandableListDetail.put("PARTS MASTER",  ArrayList<String>())
        expandableListDetail.put("Lubricant Scheme",  borcherLanguage)
        // An empty or "0" schemeType gets the PRODUCT BROCHURE group with five children; any other
        // value gets a childless PRODUCTS group.
        if (!CacheUtils.loginUser.schemeType.isNullOrEmpty() && (CacheUtils.loginUser.schemeType != "0")) {
            expandableListDetail.put("PRODUCTS", ArrayList<String>())
        } else {
            expandableListDetail.put("PRODUCT BROCHURE", product_brocher)
        }
        // VEHICLES and GOLD VOUCHERS need schemeType exactly "1", so a value such as "2" gets
        // PRODUCTS but neither of these.
        if (CacheUtils.loginUser.schemeType=="1" && !isBhutan) {
            expandableListDetail.put("VEHICLES", ArrayList<String>())
        }
        if (CacheUtils.loginUser.schemeType=="1" && !isBhutan) {
            expandableListDetail.put("GOLD VOUCHERS", ArrayList<String>())
        }
        if (!isBhutan){
            expandableListDetail.put("TDS Certificate", ArrayList<String>())
        }

        // Added last, so LOGOUT is always the final group.
        expandableListDetail.put("LOGOUT",  ArrayList<String>())
        return expandableListDetail
    }

    /**
     * Wires the dashboard buttons; each screen starts with a negative request code, so none of
     * them returns a result.
     */
    private fun onClick() {
        //Profile click...
        fmProfile.setOnClickListener {
            val intent = Intent(this, ProfileActivity::class.java)
            startActivityForResult(intent, -1);
        }

        iv_egp.setOnClickListener {
            val intent = Intent(this, EGPActivity::class.java)
            startActivityForResult(intent, -1);
        }

        iv_egl.setOnClickListener {
            val intent = Intent(this, EGLHomeActivity::class.java)
            startActivityForResult(intent, -1);
        }

        //Scan coupon click
        fmSubmitCoupon.setOnClickListener {
            val intent = Intent(this@HomeActivity, ScanCodeActivity::class.java)
            startActivityForResult(intent, -1);

        }

        //gift redemption click
        fmRedemption.setOnClickListener {
            val intent = Intent(this, GiftActivity::class.java);
            startActivityForResult(intent, -1);
        }

        // Menu Click
        ivMenu.setOnClickListener {
            drawer_layout.openDrawer(GravityCompat.START)
            drawer_layout.closeDrawer(GravityCompat.START, false);
            var navigationView = findViewById<NavigationView>(R.id.navigation_view)
            // A null tint list lets the navigation view's icons keep their own colours.
            navigationView.setItemIconTintList(null);

        }

        tvCustomerCare.setOnClickListener {
            val phoneNo = "5550100123"
            // The digits are passed as a plain string, and AppUtils.doPhoneCall handles the call.
            AppUtils.doPhoneCall(this@HomeActivity, phoneNo)
        }

    }

    override fun showGenericBanners(url: String) {
        var url1 = "http://"+url

        var dialogBuilder = android.app.AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.generic_banner_layout, null)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        // The transparent inset background leaves a margin around the dialog's own layout instead
        // of the default dialog frame.
        val inset = InsetDrawable(
            ColorDrawable(Color.TRANSPARENT),
            55
        )
        alertDialog.window?.setBackgroundDrawable(inset)
        // Back and outside touches are disabled, so tvClose is the only way to dismiss the banner.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)

        var vpHome = dialogView.findViewById<ImageView>(R.id.vp_home)
        var tvClose = dialogView.findViewById<ImageView>(R.id.tvClose)
        val btnNext = dialogView.findViewById<TextView>(R.id.next)
        // The next button is hidden because this banner shows a single image.
        btnNext.visibility = View.GONE

        Glide.with(this)
            .load(url1)
            .placeholder(R.color.white)
            .fitCenter()
            .dontTransform()
            .into(vpHome);

        // Adds pinch-to-zoom and panning on the banner image.
        vpHome.setOnTouchListener(ImageMatrixTouchHandler(this));

        tvClose.setOnClickListener {
            alertDialog.cancel()
        }

        alertDialog.show()
    }

    /**
     * Shows the bundled English banner first, and next swaps in the Hindi one; as with the generic
     * banner, only tvClose dismisses it.
     */
    private fun showBanner() {
        var dialogBuilder = android.app.AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.layout_banner, null)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        val inset = InsetDrawable(
            ColorDrawable(Color.TRANSPARENT),
            55
        )
        alertDialog.window?.setBackgroundDrawable(inset)
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)

        var vpHome = dialogView.findViewById<ImageView>(R.id.vp_home)
        var tvClose = dialogView.findViewById<ImageView>(R.id.tvClose)
        val btnNext = dialogView.findViewById<TextView>(R.id.next)

        Glide.with(this)
            .load(getDrawable(R.drawable.banner_english))
            .placeholder(R.color.white)
            .fitCenter()
            .dontTransform()
            .into(vpHome);

        vpHome.setOnTouchListener(ImageMatrixTouchHandler(this));

        tvClose.setOnClickListener {
            alertDialog.cancel()
        }

        // shows the second banner and hides the button
        btnNext.setOnClickListener {
            Glide.with(this)
                .load(getDrawable(R.drawable.banner_hindi))
                .placeholder(R.color.white)
                .fitCenter()
                .dontTransform()
                .into(vpHome);

            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // after the swap.
            btnNext.visibility = View.INVISIBLE
        }

        alertDialog.show()
    }
}
