/*
 * Shows the mechanic's points summary and opens the redemption, redemption history and transaction
 * history screens. The presenter's onCreated calls initUI. initUI builds the progress dialog and
 * asks the presenter for the user. The presenter loads the user asynchronously and answers through
 * setPointsUI when it succeeds, or through showToast when it fails.
 */
package com.valbelix.eichermechanic.ui.components.egp

import android.annotation.SuppressLint
import android.content.Intent
import android.view.MenuItem

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.ui.components.egpRedemption.EGPRedmptionActivity
import com.valbelix.eichermechanic.ui.components.egpRedemptionHistory.EGPRedemptionHistoryActivity
import com.valbelix.eichermechanic.ui.components.egpTransactionHistory.EGPTransactionHistoryActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress

import kotlinx.android.synthetic.main.activity_egp.*

import javax.inject.Inject

class EGPActivity : BaseActivity<EGPContract.View, EGPContract.Presenter>(), EGPContract.View {

    /**
     * This is the same instance that initPresenter returns, and initUI calls getUser on it
     * directly.
     */
    @Inject
    lateinit var egpPresenter: EGPPresenter

    private var loginUser: User? = null

    /**
     * Assigned in initUI, so calling showProgress or stopProgress before initUI throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progress: Progress


    override fun injectDependencies() {
        // Injection has to fill egpPresenter before initPresenter reads it, because reading an
        // unset lateinit property throws.
        applicationComponent.inject(this)
    }

    override fun initPresenter(): EGPPresenter {
        return egpPresenter
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_egp
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)

        // The !! throws if the theme gives no action bar. The up arrow it shows is handled in
        // onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Only starts the load; the text views get their values later, in setPointsUI.
        egpPresenter.getUser()

        onClick()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun finishView() {
        finish()
    }

    private fun onClick(){

        ll_redemption.setOnClickListener {
            // Android returns a result only for request codes of 0 or more, so -1 makes this
            // behave like a plain startActivity with no onActivityResult callback.
            startActivityForResult(Intent(this,EGPRedmptionActivity::class.java).apply {  }, -1, null)
        }

        ll_redemption_history.setOnClickListener {
            startActivityForResult(Intent(this,EGPRedemptionHistoryActivity::class.java).apply {  }, -1, null)
        }

        ll_transaction_history.setOnClickListener {
            startActivityForResult(Intent(this,EGPTransactionHistoryActivity::class.java).apply {  }, -1, null)
        }

    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is treated as back, and the item still falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetTextI18n")
    override fun setPointsUI(user: User) {
        // Inside apply, mechPoints is read from the user passed in.
        user.apply {
            // The non-null branch passes each of the nine values to AppUtils.checkNullAndSetText
            // with "0" as the third argument. The else branch writes "0" into the same nine views
            // directly.
            if (null != mechPoints){
                AppUtils.checkNullAndSetText(tv_totalPoints, mechPoints!!.accumulated, "0")
                AppUtils.checkNullAndSetText(tv_redeemedPoints, mechPoints!!.redeemed, "0")
                AppUtils.checkNullAndSetText(tv_balancePoints, mechPoints!!.balance, "0")
                AppUtils.checkNullAndSetText(tv_pointsMarch, mechPoints!!.tillMarch, "0")
                AppUtils.checkNullAndSetText(tv_point_apr_june, mechPoints!!.aprTojune, "0")
                AppUtils.checkNullAndSetText(tv_points_frm_july, mechPoints!!.frmJuly, "0")
                AppUtils.checkNullAndSetText(tv_hold_points, mechPoints!!.holdTds, "0")
                AppUtils.checkNullAndSetText(tv_tdsPaid, mechPoints!!.paidTds, "0")
                AppUtils.checkNullAndSetText(tv_pointsReversal, mechPoints!!.releaseTds, "0")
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
    }

}
