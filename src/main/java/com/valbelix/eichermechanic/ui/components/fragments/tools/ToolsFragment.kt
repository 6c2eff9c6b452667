/*
 * Hosts the points-and-product-code redeem form. It shows a live rupee figure as points are typed,
 * and the redeem button sends the trimmed inputs to the presenter, which calls back into this view
 * for toasts, progress and leaving the screen. The progress dialog is only created in initUI, so
 * showProgress and stopProgress rely on initUI having run first.
 */
package com.valbelix.eichermechanic.ui.components.fragments.tools

import com.valbelix.eichermechanic.App
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.extensions.onTextChanged
import com.valbelix.eichermechanic.ui.base.BaseFragment
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_tools.*

class ToolsFragment : BaseFragment<ToolsContract.View, ToolsContract.Presenter>(), ToolsContract.View {

    // Filled by injectDependencies; initPresenter hands this same instance to the base class.
    @Inject
    lateinit var toolsPresenter: ToolsPresenter

    private lateinit var progress: Progress

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(context!!, toast)
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(activity!!)
    }

    override fun navigateToDreamGiftActivity() {
        // Leaves this screen by popping the fragment back stack; no new activity is started.
        activity!!.supportFragmentManager.popBackStack()
    }

    override fun initPresenter(): ToolsPresenter {
        return toolsPresenter
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tools
    }

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)

        onClicks()

    }

    private fun onClicks() {

        // Show the rupee value of the entered points (10 points per rupee)
        etPointsTools.onTextChanged {
            // Example: typing 250 shows 25.0; clearing the field blanks the rupee text.
            if (etPointsTools.text.isNullOrEmpty())
                tvRupees.text = ""
            else
                tvRupees.text = (etPointsTools.text.toString().toDouble() / 10).toString()
        }

        btnRedeemTools.setOnClickListener {
            validateData()
        }
    }

    private fun validateData() {

        // Trimmed so that surrounding spaces do not reach the presenter's emptiness and number
        // checks.
        val points = etPointsTools.text.toString().trim()

        val productCode = etProductCode.text.toString().trim()

        toolsPresenter.validateData(points, productCode)
    }
}
