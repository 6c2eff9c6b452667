/*
 * Shows the stored user's redemption history as the view half of a presenter pair. Dagger supplies
 * the presenter, which initPresenter returns to the base activity. initUI sets up the progress
 * dialog, hides the action bar, wires the back arrow and asks for the history. The presenter then
 * calls back to show or hide progress, show toasts, and switch between the empty-state label and
 * the list.
 */
package com.valbelix.eichermechanic.ui.components.redemption

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.RedemptionOrder
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress

import kotlinx.android.synthetic.main.activity_redemption_history.*

import javax.inject.Inject

class RedemptionHistoryActivity :
    BaseActivity<RedemptionHistoryContract.View, RedemptionHistoryContract.Presenter>(),
    RedemptionHistoryContract.View {

    @Inject
    lateinit var redemptionHistoryPresenter: RedemptionHistoryPresenter

    /**
     * Created in initUI, so showProgress and stopProgress must not run before it, or the lateinit
     * access throws.
     */
    private lateinit var progress: Progress

    override fun getLayoutResId(): Int {
        return R.layout.activity_redemption_history
    }

    override fun initPresenter(): RedemptionHistoryPresenter {
        return redemptionHistoryPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        // Throws if the activity has no action bar.
        supportActionBar!!.hide()
        ivBack.setOnClickListener { onBackPressed() }
        redemptionHistoryPresenter.getRedemptionHistory("")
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

    override fun showNoData() {
        tvNoData.visibility = View.VISIBLE
        llList.visibility = View.GONE
    }

    override fun setToAdapter(redemptionList: MutableList<RedemptionOrder>) {
        runOnUiThread {
            tvNoData.visibility = View.GONE
            llList.visibility = View.VISIBLE
            // A new layout manager and adapter are set on every call, so a later result replaces
            // the earlier list instead of adding to it.
            rcvRedemption.layoutManager = LinearLayoutManager(this)
            rcvRedemption.adapter = RedemptionHistoryAdapter(this, redemptionList)
        }
    }

}
