/*
 * Declares the callbacks the EGP screen gives its presenter. The Presenter interface adds nothing,
 * so getUser is reached only through the concrete EGPPresenter.
 */
package com.valbelix.eichermechanic.ui.components.egp

import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BaseContract

interface EGPContract {

    interface View : BaseContract.View {

        fun initUI()
        fun showProgress()
        fun showToast(toast: String)
        fun stopProgress()
        fun finishView()
        fun setPointsUI(user: User)
    }

    interface Presenter : BaseContract.Presenter<View> {

    }

}
