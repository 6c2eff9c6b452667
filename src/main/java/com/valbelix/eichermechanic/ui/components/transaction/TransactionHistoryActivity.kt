/*
 * Shows the signed-in user's transaction history, with a back button, a list area and an
 * empty-state message. The injected presenter drives it: it calls initUI, which builds the
 * progress dialog and asks for the history. The presenter then calls showProgress and
 * stopProgress, showToast on errors, and either setToAdapter or showNoData.
 */
package com.valbelix.eichermechanic.ui.components.transaction

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.TransactionHistory
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress
import kotlinx.android.synthetic.main.activity_transaction_history.*
import javax.inject.Inject

class TransactionHistoryActivity :
    BaseActivity<TransactionHistoryContract.View, TransactionHistoryContract.Presenter>(),
    TransactionHistoryContract.View {

    private lateinit var progress: Progress

    @Inject
    lateinit var transactionHistoryPresenter: TransactionHistoryPresenter

    override fun initUI() {
        // Created before the history request because the presenter calls showProgress when the
        // request starts. Without it, that call would hit an uninitialized lateinit field.
        progress = Progress(this, R.string.please_wait)
        supportActionBar!!.hide()
        ivBack.setOnClickListener { onBackPressed() }
        transactionHistoryPresenter.getTransactionHistory("")
    }

    override fun initPresenter(): TransactionHistoryPresenter {
        // Returns the injected instance, so injectDependencies must have run first or reading this
        // lateinit field throws.
        return transactionHistoryPresenter
    }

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
        llList.visibility = View.GONE
        tvNoData.visibility = View.VISIBLE
    }

    override fun setToAdapter(transactionList: List<TransactionHistory>) {
        runOnUiThread {
            llList.visibility = View.VISIBLE
            tvNoData.visibility = View.GONE
            rcvTransaction.layoutManager = LinearLayoutManager(this)
            rcvTransaction.adapter = TransactionHistoryAdapter(this, transactionList)
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_transaction_history
    }
}
