/*
 * Loads the current user through ReLoginUseCase and passes it to the view. onCreated triggers the
 * view's initUI, which calls back into getUser.
 */
package com.valbelix.eichermechanic.ui.components.egp

import android.content.Context

import com.valbelix.eichermechanic.domain.ReLoginUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.ui.base.BasePresenter

import javax.inject.Inject

class EGPPresenter @Inject constructor(private val context: Context, private val reLoginUseCase: ReLoginUseCase) :
    BasePresenter<EGPContract.View>(), EGPContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    fun getUser() {
        // If disposables is null, the safe call skips the argument too, so no request is made.
        disposables?.add(
            reLoginUseCase.execute(Unit)
                .applySchedulers()
                .subscribe({
                    // A null user is ignored.
                    it?.apply {
                        view?.setPointsUI(it)
                    }
                }, {
                    // An error without a message shows an empty toast.
                    view?.showToast(it.message ?: "")
                })
        )
    }
}
