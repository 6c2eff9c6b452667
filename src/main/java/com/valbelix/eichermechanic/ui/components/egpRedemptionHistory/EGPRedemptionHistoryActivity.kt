/*
 * Shows the signed-in user's redemption history as a list, or a no-data message. The presenter
 * calls initUI when it is created. initUI sets up the progress dialog, hides the action bar and
 * the date row, wires the back icon and asks the presenter for the history at once. After that,
 * the presenter drives the screen through showProgress/stopProgress and either showNoData or
 * setToAdapter.
 */
package com.valbelix.eichermechanic.ui.components.egpRedemptionHistory

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.RedemptionOrder
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_redemption_history.*

class EGPRedemptionHistoryActivity : BaseActivity<EGPRedemptionHistoryContract.View, EGPRedemptionHistoryContract.Presenter>(), EGPRedemptionHistoryContract.View {

    override fun getLayoutResId(): Int = R.layout.activity_redemption_history


    @Inject
    lateinit var egpredemptionHistoryPresenter: EGPRedemptionHistoryPresenter
    private lateinit var progress: Progress

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun initPresenter(): EGPRedemptionHistoryPresenter {
        return egpredemptionHistoryPresenter
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        // With the action bar hidden, ivBack is the only on-screen back control.
        supportActionBar!!.hide()

        findViewById<LinearLayout>(R.id.lldate).visibility = View.GONE

        ivBack.setOnClickListener {
            onBackPressed()
        }
        // An empty type is passed, and getRedemptionHistory does not read its argument.
        egpredemptionHistoryPresenter.getRedemptionHistory("")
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

    // Runs on the UI thread and undoes the no-data state. It builds a new layout manager and
    // adapter on every call, replacing any list shown before.
    override fun setToAdapter(redemptionList: List<RedemptionOrder>) {
            runOnUiThread {
                tvNoData.visibility = View.GONE
                llList.visibility = View.VISIBLE
                rcvRedemption.layoutManager  = LinearLayoutManager(this)
                rcvRedemption.adapter = EGPRedemptionHistoryAdapter(this, redemptionList)
            }
    }


}
