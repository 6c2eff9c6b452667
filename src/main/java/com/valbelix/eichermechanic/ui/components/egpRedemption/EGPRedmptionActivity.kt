/*
 * Shows the redemption screen, a set of option rows that each open a bundled PDF list. The
 * injected presenter is returned to the base activity, and the presenter calls initUI from its
 * onCreated. initUI creates the progress dialog, enables the up button, wires the row clicks and
 * hides some rows based on the cached user's mobile number. The remaining view calls wrap the
 * progress dialog, toasts and finishing.
 */
package com.valbelix.eichermechanic.ui.components.egpRedemption

import android.view.MenuItem
import android.view.View

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.Progress

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_egp_redemption.*

class EGPRedmptionActivity : BaseActivity<EGPRedemptionContract.View, EGPRedemptionContract.Presenter>(), EGPRedemptionContract.View {

    override fun getLayoutResId(): Int = R.layout.activity_egp_redemption

    @Inject
    lateinit var egpRedemption: EGPRedemptionPresenter
    // This is assigned only in initUI, so calling showProgress or stopProgress before initUI
    // throws UninitializedPropertyAccessException.
    private lateinit var progress: Progress

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun initPresenter(): EGPRedemptionPresenter {
        return egpRedemption
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        onClick()

        val user = CacheUtils.loginUser;

        // A mobile number longer than 10 characters, such as one of 12, hides the vehicle and gold
        // voucher rows, leaving only the product row. A null number throws here.
        if (user.mobileNo!!.length>10){
            ll_vehicle.visibility = View.GONE
            ll_gold_voucher.visibility = View.GONE
        }
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun finishView() {
        finish()
    }

    override fun showProgress() {
        progress.show()
    }


    // A home (up) press behaves like back, and the item is still passed on to the superclass for
    // its result.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun onClick(){
        ll_product.setOnClickListener {
            val user = CacheUtils.loginUser;

            // This uses the same length test as initUI and is read at click time, so the PDF
            // chosen follows the user cached at that moment.
            if (user.mobileNo!!.length>10){
                AppUtils.openPDF(this, "BHUTANcatalogue.pdf")
            }
            else{
                AppUtils.openPDF(this, "EicherConnectPlus-Products-VehicleList.pdf")
            }
        }
        ll_vehicle.setOnClickListener {
            AppUtils.openPDF(this, "EicherConnect–VehicleList.pdf")
        }
        ll_gold_voucher.setOnClickListener {
            AppUtils.openPDF(this, "EicherConnectE-VouchersList.pdf")
        }
    }
}
