/*
 * Splits the splash screen into a presenter that decides the route and a view that navigates and
 * finishes itself.
 */
package com.valbelix.eichermechanic.ui.components.splash

import com.valbelix.eichermechanic.ui.base.BaseContract

interface SplashContract {
    interface View : BaseContract.View {
        fun initUI()
        fun navigateToSignInScreen()
        fun navigateToHome()
        fun finishView()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun moveToSignInScreen()
    }
}
