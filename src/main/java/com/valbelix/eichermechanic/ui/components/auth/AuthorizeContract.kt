/*
 * MVP contract for the re-authorisation screen. The presenter drives progress, toasts and closing
 * through View, while the activity triggers authorize.
 */
package com.valbelix.eichermechanic.ui.components.auth

import com.valbelix.eichermechanic.ui.base.BaseContract

interface AuthorizeContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun finishView()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun authorize()
    }
}
