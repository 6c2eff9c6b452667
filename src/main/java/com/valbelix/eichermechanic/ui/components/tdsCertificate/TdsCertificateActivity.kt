/*
 * Shows a list of tds entries. When the presenter is created, initUI builds the progress dialog,
 * hides the action bar, wires the back button and asks the presenter to load the list. The
 * presenter answers with setToAdapter for a non-empty list or showNoData for an empty one.
 * Clicking a row opens that entry's imagePath through AppUtils.openPDF4.
 */
package com.valbelix.eichermechanic.ui.components.tdsCertificate

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.TdsModel
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress
import kotlinx.android.synthetic.main.activity_tds_certificate.*
import javax.inject.Inject

class TdsCertificateActivity : BaseActivity<TdsCertificateContract.View, TdsCertificateContract.Presenter>(), TdsCertificateContract.View {

    private lateinit var progress: Progress

    @Inject
    lateinit var tdsCertificatePresenter: TdsCertificatePresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_tds_certificate
    }

    override fun initPresenter(): TdsCertificatePresenter {
        return tdsCertificatePresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        // progress is lateinit, so calling showProgress or stopProgress before initUI throws.
        progress = Progress(this, R.string.please_wait)
        supportActionBar!!.hide()
        ivBack.setOnClickListener {
            onBackPressed()
        }
        // Starts the load only after the back button is wired.
        tdsCertificatePresenter.getTdsCertificate()

    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun finishView() {
        this.finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun showNoData() {
        rcvTdsCertificate.visibility = View.GONE
        tvNoData.visibility = View.VISIBLE
    }

    override fun setToAdapter(transactionList: List<TdsModel>) {
        // Posts the update to the main thread, or runs it at once if already there.
        this.runOnUiThread {
            tvNoData.visibility = View.GONE
            // Builds a new layout manager and adapter on each call, replacing any list shown
            // before.
            rcvTdsCertificate.layoutManager = LinearLayoutManager(this)
            rcvTdsCertificate.adapter = TdsCertificateAdapter(this, transactionList) {
                AppUtils.openPDF4(this, it.imagePath)
            }
        }
    }
}
