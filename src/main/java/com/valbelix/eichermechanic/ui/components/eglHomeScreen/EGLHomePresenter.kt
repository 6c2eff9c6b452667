/*
 * Loads EGL points through ReLoginUseCase and pushes them to the attached view, calling initUI
 * once the base presenter reports creation.
 */
package com.valbelix.eichermechanic.ui.components.eglHomeScreen

import android.content.Context
import com.valbelix.eichermechanic.domain.ReLoginUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.ui.base.BasePresenter
import javax.inject.Inject

class EGLHomePresenter @Inject
constructor(private val context: Context, private val reLoginUseCase: ReLoginUseCase) : BasePresenter<EGLHomeContract.View>(), EGLHomeContract.Presenter {
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }
    fun getEglPoints() {
        // If disposables is null, Kotlin skips the whole call including subscribe, so no request
        // is made; otherwise the subscription is tracked there.
        disposables?.add(reLoginUseCase.getEglPoints().applySchedulers()
            .subscribe({
                // A null result is ignored; an error without a message shows an empty toast.
                if(it!=null) view?.setPointsUI(it)
            }, { view?.showToast(it.message ?: "") }))

    }

}
