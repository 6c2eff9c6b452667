/*
 * Refreshes the signed-in user, banners and a state pop-up through ReLoginUseCase and passes the
 * results to the home view. Each request is added to disposables and is only started while that
 * set is non-null. Banners and the pop-up show progress around the call, but getUser runs without
 * it. Every error shows the throwable's message, or an empty string when there is none.
 */
package com.valbelix.eichermechanic.ui.components.home

import android.content.Context

import com.valbelix.eichermechanic.domain.ReLoginUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BasePresenter

import javax.inject.Inject

class HomePresenter @Inject constructor(
        private val context: Context,
        private val reLoginUseCase: ReLoginUseCase
) : BasePresenter<HomeContract.View>(), HomeContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getUser() {
        // Takes no input. A null user is ignored, and points are always updated before the version
        // check.
        this.disposables?.add(reLoginUseCase.execute(Unit)
                .applySchedulers()
                .subscribe({
                    it?.run {
                        view?.updatePoints(it)
                        // Server reports a version other than this build's: offer an update
                        if (this.version != null && this.version != "12.2") {
                            view?.showAppVersion(this)
                        }
                    }
                }, {
                    view?.showToast(it.message ?: "")
                }))

    }

    override fun getBanners() {
        this.disposables?.add(reLoginUseCase.getBanners()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    // An empty banner list shows nothing and leaves the view unchanged.
                    if (it.isNotEmpty()){
                        processBanners(it)
                    }

                }, {
                    view?.showToast(it.message ?: "")
                }))
    }

    /**
     * Banners arrive as User objects whose name is passed as the banner URL. Each non-empty name
     * makes its own showGenericBanners call, and null or empty names are skipped.
     */
    private fun processBanners(bannerList: List<User>) {
        bannerList.forEach {
            if (!it.name.isNullOrEmpty()) view?.showGenericBanners(it.name!!)
        }
    }

    /**
     * Not part of HomeContract. A non-empty pop-up message is shown through the banner display,
     * while a null result or empty message shows nothing.
     */
    fun getStatePopUp() {
        this.disposables?.add(reLoginUseCase.getStatePopUp()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    it?.run {
                        if (!it.message.isNullOrEmpty()) view?.showGenericBanners(it.message!!)
                    }
                }, {
                    view?.showToast(it.message ?: "")
                }))
    }



}
