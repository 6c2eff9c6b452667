/*
 * Shows the dream gift redemption history as a list, or a no-data message when there is none.
 * injectDependencies fills the presenter field through the application component, and
 * initPresenter hands that presenter to the base activity. The presenter calls initUI when it is
 * created; initUI builds the adapter and progress dialog and then requests the history. Results
 * come back through showNoData or setToAdapter, which switch visibility between the list container
 * and the empty text.
 */
package com.valbelix.eichermechanic.ui.components.dreamGiftRedemptionHistory

import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.extensions.setVisible
import com.valbelix.eichermechanic.models.DreamGiftRedemptionHistoryDetails
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress
import kotlinx.android.synthetic.main.activity_dream_gift_redemption_history.*
import javax.inject.Inject

class DreamGiftRedemptionHistoryActivity :
    BaseActivity<DreamGiftRedemptionHistoryContract.View, DreamGiftRedemptionHistoryContract.Presenter>(),
    DreamGiftRedemptionHistoryContract.View {

    private lateinit var adapter: DreamGiftRedemptionHistoryAdapter

    @Inject
    lateinit var dreamGiftRedemptionHistoryPresenter: DreamGiftRedemptionHistoryPresenter

    private lateinit var progress: Progress

    override fun showProgress() = progress.show()

    override fun stopProgress() = progress.dismiss()

    override fun showToast(toast: String) = AppUtils.showToast(this, toast)

    override fun getLayoutResId() = R.layout.activity_dream_gift_redemption_history

    override fun initPresenter() = dreamGiftRedemptionHistoryPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        adapter = DreamGiftRedemptionHistoryAdapter()
        progress = Progress(this, R.string.please_wait)
        // Runs last because the request calls showProgress as soon as it subscribes, and later
        // calls setToAdapter; both read the lateinit fields set above.
        dreamGiftRedemptionHistoryPresenter.getRedemptionHistory()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun showNoData() {
        llList.setVisible(false)
        tvNoData.setVisible(true)
    }

    override fun setToAdapter(list: MutableList<DreamGiftRedemptionHistoryDetails>) {
        // Posts the view changes to the main thread, so this can be called from other threads.
        runOnUiThread {
            llList.setVisible(true)
            tvNoData.setVisible(false)
            // The same adapter instance is attached on every call, and assigning mList replaces
            // all rows before the full refresh.
            rcvDreamGiftRedemption.layoutManager = LinearLayoutManager(this)
            rcvDreamGiftRedemption.adapter = adapter
            adapter.mList = list
            adapter.notifyDataSetChanged()
        }
    }
}
