/*
 * On creation asks the view to set up its UI. When the view's timer fires, moveToSignInScreen
 * reads the login flag from PrefUtil and routes to home or sign-in, then finishes the view.
 */
package com.valbelix.eichermechanic.ui.components.splash

import android.content.Context
import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.PrefUtil
import javax.inject.Inject

class SplashPresenter @Inject
constructor(
        private val context: Context
        ) : BasePresenter<SplashContract.View>(),SplashContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun moveToSignInScreen() {
        if (PrefUtil(context).getIsLoggedIn()) {
            view?.navigateToHome()
        } else {
            view?.navigateToSignInScreen()
        }
        // Runs after either branch, so the splash is finished whichever screen was started.
        view?.finishView()
    }
}
