/*
 * Shows transaction history in a RecyclerView, with a progress dialog while loading and a no-data
 * text when the list is empty. The injected presenter is returned from initPresenter and drives
 * the screen. initUI sets up the dialog and the back button and then requests the history. The
 * presenter answers through showProgress, stopProgress, showToast, showNoData or setToAdapter.
 */
package com.valbelix.eichermechanic.ui.components.eglTransactionHistory

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.TransactionHistory
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress

import kotlinx.android.synthetic.main.activity_egl_transaction_history.*

import javax.inject.Inject

class EGLTransactionHistoryActivity : BaseActivity<EGLTransactionHistoryContract.View, EGLTransactionHistoryContract.Presenter>(), EGLTransactionHistoryContract.View{

    private lateinit var progress: Progress

    @Inject
    lateinit var transactionHistoryPresenter: EGLTransactionHistoryPresenter

    override fun getLayoutResId() = R.layout.activity_egl_transaction_history

    override fun initUI() {
        // progress must be created before the request below, because the presenter calls
        // showProgress on subscribe and would otherwise hit an uninitialised lateinit.
        progress = Progress(this, R.string.please_wait)

        supportActionBar!!.hide()

        ivBack.setOnClickListener {
            onBackPressed()
        }

        transactionHistoryPresenter.getTransactionHistory("")


    }

    /**
     * The field is set only by applicationComponent.inject in injectDependencies, so injection has
     * to happen before this is read or the lateinit throws.
     */
    override fun initPresenter(): EGLTransactionHistoryPresenter = transactionHistoryPresenter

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

    override fun showProgress() {
        progress.show()
    }

    override fun showNoData() {
        // Hiding the list and showing the text swaps the screen to its empty state.
        llList.visibility = View.GONE
        tvNoData.visibility = View.VISIBLE
    }

    override fun setToAdapter(transactionList: List<TransactionHistory>) {
        // The switch runs on the UI thread. Each call builds a new layout manager and adapter,
        // which replaces any list shown before.
        runOnUiThread {
            llList.visibility = View.VISIBLE
            tvNoData.visibility = View.GONE

            rcvTransaction.layoutManager = LinearLayoutManager(this)
            rcvTransaction.adapter = EGLTransactionHistoryAdapter(this, transactionList)
        }
    }
}
