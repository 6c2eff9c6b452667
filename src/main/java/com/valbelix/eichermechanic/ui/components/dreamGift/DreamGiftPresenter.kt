/*
 * Fetches the user through ReLoginUseCase and passes it to the view. The view is reached by a safe
 * call, so when no view is attached the call is skipped.
 */
package com.valbelix.eichermechanic.ui.components.dreamGift

import android.content.Context
import com.valbelix.eichermechanic.domain.ReLoginUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.ui.base.BasePresenter
import javax.inject.Inject

class DreamGiftPresenter @Inject constructor(
    private val context: Context,
    private val reLoginUseCase: ReLoginUseCase
) : BasePresenter<DreamGiftContract.View>(), DreamGiftContract.Presenter {
    /**
     * This hands control back to the activity so that it sets up its click listeners.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getUser() {
        // If disposables is null, the argument is never evaluated, so no request starts. Otherwise
        // the subscription is kept so that it can be disposed later.
        disposables?.add(
            reLoginUseCase.execute(Unit).applySchedulers().subscribe({ result ->
                if (result != null) {
                    view?.updatePoints(result)
                    // Prompt for an update when the server reports a different app version
                    if (result.version != null && result.version != "12.2") {
                        view?.showAppVersion(result)
                    }
                }
            }, { ex ->
            })
        )
    }
}
