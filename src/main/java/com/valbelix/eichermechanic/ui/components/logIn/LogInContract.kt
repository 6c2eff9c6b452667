/*
 * Pairs the login view and presenter. The presenter receives the credentials through
 * onLoginClicked. The view exposes the callbacks it drives, including getActivity, which hands
 * back the host activity.
 */
package com.valbelix.eichermechanic.ui.components.logIn

import android.app.Activity
import com.valbelix.eichermechanic.ui.base.BaseContract

interface LogInContract {

    interface View : BaseContract.View {

        fun showProgress()

        fun getActivity(): Activity

        fun stopProgress()

        fun showToast(toast: String)

        fun finishView()

        fun initUI()

        fun errorEnterUserName()

        fun errorEnterPassword()

        fun navigateToHome()

        fun navigateToTermsAndConditions()

    }

    interface Presenter : BaseContract.Presenter<View> {
        fun onLoginClicked(userName: String, password: String)
    }

}
