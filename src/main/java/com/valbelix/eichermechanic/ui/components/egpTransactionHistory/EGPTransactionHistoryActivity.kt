/*
 * Hosts the transaction history screen as the view half of a view-presenter pair: the injected
 * presenter fetches the records and calls back here to show or hide progress, raise a toast, or
 * show either the list or an empty-state message. Injection comes first, initPresenter then hands
 * that presenter to the base class, and initUI builds the progress dialog before starting the
 * fetch.
 */
package com.valbelix.eichermechanic.ui.components.egpTransactionHistory

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.TransactionHistory
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress
import javax.inject.Inject

class EGPTransactionHistoryActivity : BaseActivity<EGPTransactionHistoryContract.View, EGPTransactionHistoryContract.Presenter>(), EGPTransactionHistoryContract.View {

    /**
     * Set by injectDependencies; initPresenter returns it, so injection must run first or this
     * lateinit read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var transactionHistoryPresenter: EGPTransactionHistoryPresenter
    override fun getLayoutResId() = R.layout.activity_transaction_history
    /**
     * Created in initUI, so calling showProgress or stopProgress before initUI would throw.
     */
    private lateinit var progress: Progress

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        supportActionBar!!.hide()
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        // The presenter never reads its type argument, so the empty string does not change the
        // request.
        transactionHistoryPresenter.getTransactionHistory("")
    }

    override fun initPresenter(): EGPTransactionHistoryPresenter {
        return transactionHistoryPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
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
        // showNoData and setToAdapter toggle the same two views in opposite directions, so only
        // one of list and message is visible after either call.
        findViewById<HorizontalScrollView>(R.id.llList).visibility = View.GONE
        findViewById<TextView>(R.id.tvNoData).visibility = View.VISIBLE
    }

    override fun setToAdapter(transactionList: List<TransactionHistory>) {

        runOnUiThread {
            findViewById<HorizontalScrollView>(R.id.llList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoData).visibility = View.GONE
            // Each call installs a fresh layout manager and adapter, replacing any earlier list.
            findViewById<RecyclerView>(R.id.rcvTransaction).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rcvTransaction).adapter = EGPTransactionHistoryAdapter(this, transactionList)

        }

    }
}
