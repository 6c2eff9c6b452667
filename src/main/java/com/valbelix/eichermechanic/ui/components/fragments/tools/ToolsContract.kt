/*
 * Pairs a view and presenter for redeeming points: the presenter checks points and product code,
 * then drives the view's toasts, progress, keyboard and navigation.
 */
package com.valbelix.eichermechanic.ui.components.fragments.tools

import com.valbelix.eichermechanic.ui.base.BaseContract

interface ToolsContract {

    interface View : BaseContract.View {

        fun initUI()

        fun showToast(toast: String)

        fun hideKeyboard()

        fun showProgress()

        fun stopProgress()

        fun navigateToDreamGiftActivity()

    }

    interface Presenter : BaseContract.Presenter<View> {

        fun validateData(points: String, productCode: String)

    }

}
