/*
 * Declares the home screen's contract: the presenter fetches the user and banners, and the view
 * shows points, banners, progress, an update prompt and toasts.
 */
package com.valbelix.eichermechanic.ui.components.home

import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BaseContract

interface HomeContract {

    interface View : BaseContract.View {
        fun initUI()
        fun updatePoints(user: User?)
        fun showGenericBanners(url: String)
        fun finishView()
        fun showProgress()
        fun stopProgress()
        fun showAppVersion(user: User?)
        fun showToast(message: String)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getUser()
        fun getBanners()
    }

}
