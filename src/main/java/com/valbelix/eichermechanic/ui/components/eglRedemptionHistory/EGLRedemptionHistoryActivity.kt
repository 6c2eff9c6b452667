/*
 * Shows the mechanic's redemption history, optionally filtered by a from and to date. initUI sets
 * the column headers and wires the back button, both date labels and the filter button. It then
 * requests the full history by passing empty dates. Dates come from a picker as dd-MM-yyyy, and
 * fetchList sends them only after both labels hold a picked date. The presenter reports back
 * through setToAdapter, showNoData, showToast and the progress methods.
 */
package com.valbelix.eichermechanic.ui.components.eglRedemptionHistory

import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.GiftFilter
import com.valbelix.eichermechanic.models.RedemptionOrder
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress

import kotlinx.android.synthetic.main.activity_redemption_history.*

import java.util.Calendar

import javax.inject.Inject

class EGLRedemptionHistoryActivity : BaseActivity<EGLRedemptionHistoryContract.View,EGLRedemptionHistoryContract.Presenter>(),EGLRedemptionHistoryContract.View {

    /**
     * Set by injectDependencies; initPresenter returns this same instance, so direct calls and
     * presenter?. calls reach one object.
     */
    @Inject lateinit var eglRedemptionHistoryPresenter: EGLRedemptionHistoryPresenter
    /**
     * Created in initUI, so calling showProgress or stopProgress before initUI throws
     * UninitializedPropertyAccessException.
     */
    private  lateinit var progress:Progress

    override fun getLayoutResId(): Int = R.layout.activity_redemption_history

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun initUI() {
        progress        = Progress(this,R.string.please_wait)
        supportActionBar!!.hide()
        // Overrides the layout's header labels with texts for this screen.
        tv_productCode.text = "Order ID"
        tv_productName.text = "Payment Mode"
        tv_points.text      = "Redeemed Points"
        ivBack.setOnClickListener { onBackPressed() }
        tv_to_date.setOnClickListener {
            OpenCalendar(tv_to_date)
        }
        tv_from_date.setOnClickListener {
            OpenCalendar(tv_from_date)
        }

        btn_filterList.setOnClickListener {
            fetchList()
        }

        // Empty from and to dates make the first request cover the unfiltered history.
        val filterData     =   GiftFilter()
        filterData.fromDate     = ""
        filterData.toDate       = ""
        eglRedemptionHistoryPresenter.getRedemptionHistory(filterData)
    }

    private fun fetchList() {

        val fromDate        =   tv_from_date.text.toString()
        val toDate          =   tv_to_date.text.toString()

        // A label counts as filled only once it contains "-", which every picked date does; any
        // other text stops the request with a toast.
        if(!fromDate.contains("-")){
            showToast("Please select From Date")
            return
        }
        if(!toDate.contains("-")){
            showToast("Please select To Date")
            return
        }

        val filterData     =   GiftFilter()
        filterData.fromDate     = fromDate
        filterData.toDate       = toDate

        // Goes through the base presenter reference rather than the injected field; if that
        // reference is null, nothing is sent.
        presenter?.getRedemptionHistory(filterData)

    }

    /**
     * Opens a date picker that starts on today and writes the chosen date into the given label.
     */
    private fun OpenCalendar(tv_date: TextView) {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // Writes the picked date as dd-MM-yyyy, zero-padding single-digit day and month
        val dialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val newmonthOfYear = monthOfYear + 1
            if (tv_date != null) {
                // Each of the four branches pads whichever of month and day has one digit, then
                // reveals the filter button.
                if (newmonthOfYear.toString().length == 1) {
                    if (dayOfMonth.toString().length == 1) {
                        val paddedMonth = "0$newmonthOfYear"
                        val paddedDay = "0$dayOfMonth"
                        tv_date.setText("$paddedDay-$paddedMonth-$year")
                        // The filter button becomes visible only after a date has been picked in
                        // either label.
                        btn_filterList.visibility = View.VISIBLE
                    } else {
                        val paddedMonth = "0$newmonthOfYear"
                        tv_date.setText("$dayOfMonth-$paddedMonth-$year")
                        btn_filterList.visibility = View.VISIBLE
                    }
                } else {
                    if (dayOfMonth.toString().length == 1) {
                        val paddedDay = "0$dayOfMonth"
                        tv_date.setText("$paddedDay-$newmonthOfYear-$year")
                        btn_filterList.visibility = View.VISIBLE
                    } else {
                        tv_date.setText("$dayOfMonth-$newmonthOfYear-$year")
                        btn_filterList.visibility = View.VISIBLE
                    }
                }
            }
        }, year, month, day)
        // Dates after the present moment cannot be selected.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    override fun initPresenter(): EGLRedemptionHistoryPresenter = eglRedemptionHistoryPresenter

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showProgress() {
        progress.show()
    }

    /**
     * Hides the list and shows the empty-state text; setToAdapter reverses this.
     */
    override fun showNoData() {
        tvNoData.visibility     = View.VISIBLE
        llList.visibility       = View.GONE
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this,toast)
    }

    override fun finishView() {
        finish()
    }

    override fun setToAdapter(redemptionList: List<RedemptionOrder>) {
        // Posts to the UI thread so the presenter can call this from any thread. Each call builds
        // a new layout manager and adapter for the given list.
        runOnUiThread {
            tvNoData.visibility = View.GONE
            llList.visibility = View.VISIBLE
            rcvRedemption.layoutManager = LinearLayoutManager(this)
            rcvRedemption.adapter = EGLRedemptionHistoryAdapter(this, redemptionList)
        }
    }
}
