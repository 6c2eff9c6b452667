/*
 * Shows a spinner of gift types and, once one is picked, the pending payment confirmations for
 * that type; tapping a row opens the confirmation screen that matches its gift type. The presenter
 * drives the flow: its onCreated calls initUI, setSpinners asks it for gift types, which come back
 * through setGiftTypeSpinner, and each spinner selection sends a query whose result arrives in
 * setToAdapter or showNoData. The tapped row reaches the next fragment through
 * CacheUtils.dreamGiftRedemptionDetail, not as a fragment argument.
 */
package com.valbelix.eichermechanic.ui.components.fragments.giftTypeSelection

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbelix.eichermechanic.App
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.extensions.addFragment
import com.valbelix.eichermechanic.extensions.setVisible
import com.valbelix.eichermechanic.models.DreamGiftRedemptionDetail
import com.valbelix.eichermechanic.ui.base.BaseFragment
import com.valbelix.eichermechanic.ui.components.dreamGift.DreamGiftActivity
import com.valbelix.eichermechanic.ui.components.fragments.childEducationPaymentConfirmation.ChildEducationPaymentConfirmationFragment
import com.valbelix.eichermechanic.ui.components.fragments.childrenMarriagePaymentConfirmation.ChildrenMarriagePaymentConfirmationFragment
import com.valbelix.eichermechanic.ui.components.fragments.dreamDestinationPaymentConfirmation.DreamDestinationPaymentConfirmationFragment
import com.valbelix.eichermechanic.ui.components.fragments.garageRenovationPaymentConfirmation.GarageRenovationPaymentConfirmationFragment
import com.valbelix.eichermechanic.ui.components.fragments.hospitalExpensesPaymentConfirmation.HospitalExpensesPaymentConfirmationFragment
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.CustomSpinner
import com.valbelix.eichermechanic.utils.Progress
import com.valbelix.eichermechanic.utils.SpinnerUtils
import kotlinx.android.synthetic.main.fragment_gift_type_selection.*
import javax.inject.Inject

class GiftTypeSelectionFragment : BaseFragment<GiftTypeSelectionContract.View, GiftTypeSelectionContract.Presenter>(),
    GiftTypeSelectionContract.View {

    /**
     * Filled by injectDependencies; initPresenter returns this same instance, so the base class
     * and the fragment's own calls use one presenter.
     */
    @Inject
    lateinit var giftTypeSelectionPresenter: GiftTypeSelectionPresenter

    /**
     * Created in initUI; calling showProgress or stopProgress before that throws because the
     * property is lateinit.
     */
    private lateinit var progress: Progress
    /**
     * Built once in initUI and reused for every selection; only its mList changes between queries.
     */
    private lateinit var adapter: GiftTypeSelectionAdapter

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        // context!! throws if a toast arrives after the fragment is detached.
        AppUtils.showToast(context!!, toast)
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_gift_type_selection
    }

    override fun initPresenter(): GiftTypeSelectionPresenter {
        return giftTypeSelectionPresenter
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun initUI() {
        // The listener gets the tapped row's detail and hands it on for navigation.
        adapter =
            GiftTypeSelectionAdapter(
                listener = {
                    navigateToPaymentConfirmation(it)
                }
            )


        onClicks()
        // Progress must exist before setSpinners runs, because the gift-type request calls
        // showProgress as soon as it subscribes.
        progress = Progress(context, R.string.please_wait)
        setSpinners()
    }

    private fun onClicks() {


        spGiftType.onItemSelectedListener = object : SpinnerUtils() {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The spinner adapter is built from a String array, so the selected item is cast
                // straight to String.
                val spinnerText = parent?.selectedItem as String
                // Only giftType is set; the presenter passes this object to the use case as the
                // filter for the query.
                val detail: DreamGiftRedemptionDetail = DreamGiftRedemptionDetail()
                detail.giftType = spinnerText
                giftTypeSelectionPresenter.getPendingPaymentConfirmationsList(detail)


            }

        }

    }

    private fun navigateToPaymentConfirmation(dreamGiftRedemptionDetail: DreamGiftRedemptionDetail) {
        // Cached before the screen change so the confirmation fragment can read the tapped row.
        CacheUtils.dreamGiftRedemptionDetail = dreamGiftRedemptionDetail
        val giftType = dreamGiftRedemptionDetail.giftType
        // Matched on exact text, for example "Garage Renovation" opens
        // GarageRenovationPaymentConfirmationFragment; any other value opens nothing, though the
        // detail is still cached.
        when (giftType) {
            "Hospital Expenses" -> {
                // Every branch uses the same container, this fragment and 1, and differs only in
                // the fragment it adds.
                addFragment(
                    activity as DreamGiftActivity,
                    HospitalExpensesPaymentConfirmationFragment(),
                    R.id.container_fragment,
                    this,
                    1
                )
            }
            "Children Marriage" -> {
                addFragment(
                    activity as DreamGiftActivity,
                    ChildrenMarriagePaymentConfirmationFragment(),
                    R.id.container_fragment,
                    this,
                    1
                )
            }
            "Garage Renovation" -> {
                addFragment(
                    activity as DreamGiftActivity,
                    GarageRenovationPaymentConfirmationFragment(),
                    R.id.container_fragment,
                    this,
                    1
                )
            }
            "Child Education" -> {
                addFragment(
                    activity as DreamGiftActivity,
                    ChildEducationPaymentConfirmationFragment(),
                    R.id.container_fragment,
                    this,
                    1
                )
            }
            "Dream Destination" -> {
                addFragment(
                    activity as DreamGiftActivity,
                    DreamDestinationPaymentConfirmationFragment(),
                    R.id.container_fragment,
                    this,
                    1
                )
            }

        }
    }

    private fun setSpinners() {

        // The result comes back through setGiftTypeSpinner, which fills spGiftType.
        giftTypeSelectionPresenter.getGiftTypeList()
    }

    override fun setGiftTypeSpinner(arrayList: ArrayList<String>) {
        // activity!! throws if the list arrives after the fragment is detached.
        spGiftType.adapter = CustomSpinner(
            activity!!,
            android.R.layout.simple_list_item_1,
            arrayList.toTypedArray(),
            "GiftType"
        )
    }

    override fun setToAdapter(list: List<DreamGiftRedemptionDetail>) {
        // Runs on the UI thread; activity!! throws if the fragment is no longer attached.
        activity!!.runOnUiThread {
            llList.setVisible(true)
            tvNoData.setVisible(false)
            // The layout manager and adapter are reassigned on every result, so the first
            // non-empty result is what attaches the adapter to rcvList.
            rcvList.layoutManager = LinearLayoutManager(context)
            rcvList.adapter = adapter
            adapter.mList = list
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Hides the list and shows the empty message when the query returns no rows.
     */
    override fun showNoData() {
        llList.setVisible(false)
        tvNoData.setVisible(true)
    }
}
