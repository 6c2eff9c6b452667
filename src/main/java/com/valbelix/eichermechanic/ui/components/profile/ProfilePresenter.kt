package com.valbelix.eichermechanic.ui.components.profile

import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.CacheUtils

import javax.inject.Inject

/**
 * Shows the signed-in mechanic's profile from the user cached at login; it makes no request.
 */
class ProfilePresenter @Inject constructor() : BasePresenter<ProfileContract.View>(), ProfileContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * Reads CacheUtils.loginUser on every call, so it shows whatever the cache holds at that
     * moment.
     */
    override fun getUser() {
        view?.setUI(CacheUtils.loginUser)
    }
}
