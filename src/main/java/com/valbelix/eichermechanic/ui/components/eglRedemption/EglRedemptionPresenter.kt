/*
 * Runs a mechanic's bank or Paytm points redemption and loads user data for the redemption screen,
 * reporting results to the view. Each public method first reads the stored user from Paper under
 * "key_user_eicher_mechanic". If there is no stored user or it has no id, the method shows a
 * generic error toast and sends no request. Otherwise it subscribes to the use case through
 * applySchedulers, shows progress when the subscription starts and stops it when the stream ends.
 * On a response with code "0" it shows an alert dialog and writes the same user record back.
 */
package com.valbelix.eichermechanic.ui.components.eglRedemption

import android.content.Context

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.ReLoginUseCase
import com.valbelix.eichermechanic.domain.RedemptionListUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.Redemption
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BasePresenter

import io.paperdb.Paper

import javax.inject.Inject

class EglRedemptionPresenter @Inject constructor(
    private val context: Context,
    private val redemptionUseCase: RedemptionListUseCase,
    private val reLoginUseCase: ReLoginUseCase
) : BasePresenter<EglRedemptionContract.View>(), EglRedemptionContract.Presenter {

    /**
     * Calls the base implementation before asking the view to build its UI.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    fun doBankRedemption(redemption: Redemption) {
        val userDetails: User? = Paper.book().read("key_user_eicher_mechanic")
        // A null stored user or a null id both take the else branch below, so no request is made.
        if (userDetails?.id != null) {
            // With a safe call, the argument is evaluated only when disposables is non-null, so a
            // null disposables means the request is never subscribed at all.
            disposables?.add(
                redemptionUseCase.mechBankRedemption(redemption).applySchedulers().doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }.subscribe({
                    when {
                        // Code "0" is the success case; the user record written back is the object
                        // read before the request and is not changed here.
                        it?.code == "0"-> {
                            view?.showAlertDialog(it)
                            Paper.book().write("key_user_eicher_mechanic",userDetails)
                        }
                        // Any other non-null response shows its own message.
                        it != null-> {
                            view?.showToast(it.message!!)
                        }
                        else -> {
                            // A null response falls through to the generic error.
                            view?.showToast(context.getString(R.string.something_went_wrong))
                        }
                    }
                }, {
                    // A throwable with a null message shows the generic error.
                    view?.showToast(it.message ?: context.getString(R.string.something_went_wrong))
                })
            )
        }else{
            view?.showToast(context.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Same flow as doBankRedemption, but it calls mechPaytmRedemption.
     */
    fun doPaytmRedemption(redemption: Redemption) {
        val userDetails: User? = Paper.book().read("key_user_eicher_mechanic")
        if (userDetails?.id != null) {
            disposables?.add(
                redemptionUseCase.mechPaytmRedemption(redemption).applySchedulers().doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }.subscribe({
                    when {
                        it?.code == "0"-> {
                            view?.showAlertDialog(it)
                            Paper.book().write("key_user_eicher_mechanic",userDetails)
                        }
                        it != null-> {
                            view?.showToast(it.message!!)
                        }
                        else -> {
                            view?.showToast(context.getString(R.string.something_went_wrong))
                        }
                    }
                }, {
                    view?.showToast(it.message ?: context.getString(R.string.something_went_wrong))
                })
            )
        }else{
            view?.showToast(context.getString(R.string.something_went_wrong))
        }
    }

    /**
     * The stored user only gates the call; getUserforRedemption takes no arguments and the user it
     * returns goes to setUI.
     */
    fun getUserData() {
        val userDetails: User? = Paper.book().read("key_user_eicher_mechanic")
        if (userDetails?.id != null) {
            disposables?.add(
                reLoginUseCase.getUserforRedemption().applySchedulers().doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }.subscribe({
                    if (it != null) {
                        view?.setUI(it)
                    } else {
                        view?.showToast(context.getString(R.string.something_went_wrong))
                    }
                }, {
                    view?.showToast(it.message ?: context.getString(R.string.something_went_wrong))
                })
            )
        }else{
            view?.showToast(context.getString(R.string.something_went_wrong))
        }
    }

}
