/*
 * Shows a member's EGL point figures and links to the redemption and history screens. The
 * presenter's onCreated calls initUI. initUI builds the progress dialog, asks the presenter for
 * points and wires the click handlers. The presenter answers later through setPointsUI or
 * showToast. The progress dialog only exists once initUI has run, so showProgress and stopProgress
 * depend on that order.
 */
package com.valbelix.eichermechanic.ui.components.eglHomeScreen

import android.content.Intent
import android.view.MenuItem
import android.view.View
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.Points
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.ui.components.eglRedemption.EglRedemptionActivity
import com.valbelix.eichermechanic.ui.components.eglRedemptionHistory.EGLRedemptionHistoryActivity
import com.valbelix.eichermechanic.ui.components.eglTransactionHistory.EGLTransactionHistoryActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.Progress
import kotlinx.android.synthetic.main.activity_egl_home.*
import javax.inject.Inject

class EGLHomeActivity : BaseActivity<EGLHomeContract.View, EGLHomeContract.Presenter>(),
    EGLHomeContract.View {
    /**
     * The injected presenter is also returned from initPresenter, so the base class and this
     * activity work with one instance.
     */
    @Inject
    lateinit var eglPresenter: EGLHomePresenter

    private lateinit var progress: Progress
    override fun getLayoutResId() = R.layout.activity_egl_home
    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        // The !! throws if the theme gives no action bar; the up arrow enabled here is handled in
        // onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // This only starts the request; the figures arrive asynchronously via setPointsUI or an
        // error toast.
        eglPresenter.getEglPoints()
        onClick()
        val loginUser = CacheUtils.loginUser
        // A null or empty number skips the length check, so the sections stay visible; an
        // 11-character number hides them, a 10-character one does not.
        if(!loginUser.mobileNo.isNullOrEmpty()) {
            // Sections ll1..ll3 are hidden for mobile numbers longer than ten characters
            if (loginUser.mobileNo!!.length > 10) {
                ll1.visibility = View.GONE
                ll2.visibility = View.GONE
                ll3.visibility = View.GONE
            }
        }
    }

    override fun initPresenter(): EGLHomePresenter {
        return eglPresenter}

    override fun injectDependencies() {
        applicationComponent.inject(this)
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

    /**
     * Each of the six views gets the text "0" as its fallback when its field has no value.
     */
    override fun setPointsUI(points: Points) {
        AppUtils.checkNullAndSetText(tv_totalPoints,points.accumulated,"0")
        AppUtils.checkNullAndSetText(tv_redeemedPoints,points.redeemed,"0")
        AppUtils.checkNullAndSetText(tv_points_frm_july,points.redeemed,"0")
        AppUtils.checkNullAndSetText(tv_balancePoints,points.balance,"0")
        AppUtils.checkNullAndSetText(tv_hold_points,points.holdTds,"0")
        AppUtils.checkNullAndSetText(tv_pointsReversal,points.releaseTds,"0")

    }

    override fun showProgress() {
        progress.show()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) item triggers back navigation, then still falls through to the superclass
        // result.
        if(item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each of the three sections opens its own screen with a plain Intent that carries no extras.
     */
    private fun onClick(){
        ll_cashRedemption.setOnClickListener {
            val intent = Intent(this, EglRedemptionActivity::class.java)
            startActivity(intent)
        }

        ll_redemptionHistory.setOnClickListener {
            val intent = Intent(this, EGLRedemptionHistoryActivity::class.java)
            startActivity(intent)
        }

        ll_cash_transaction_history.setOnClickListener {
            val intent = Intent(this, EGLTransactionHistoryActivity::class.java)
            startActivity(intent)
        }
    }
}
