/*
 * Runs the forgot-password OTP requests through the send and verify use cases and turns each
 * Status reply into view calls. Every request is added to the base class disposables. It shows
 * progress on subscribe and hides it in doFinally, so the indicator clears after both success and
 * error. The two send paths share processSendOtpResult and the two verify paths share
 * processVerifyOTPResult, so each pair differs only in the use-case method it calls. Every
 * callback goes through the nullable view property, so calls made while no view is attached do
 * nothing.
 */
package com.valbelix.eichermechanic.ui.components.forgotPassword

import android.content.Context
import android.content.DialogInterface
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.SendOTPUseCase
import com.valbelix.eichermechanic.domain.VerifyOTPUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.ForgotPassword
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.ui.base.BasePresenter
import javax.inject.Inject

class ForgotPasswordPresenter @Inject constructor(private val context: Context,
                                                  private val sendOTPUseCase: SendOTPUseCase,
                                                  private val verifyOTPUseCase: VerifyOTPUseCase
) : BasePresenter<ForgotPasswordContract.View>(), ForgotPasswordContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // Calling initUI here creates the progress dialog and click listener that every later
        // request depends on.
        view?.initUI()
    }

    /**
     * Method to send OTP.
     * @param[user] All params which is mendatory to send to the api.
     **/
    override fun sendOTP(user: ForgotPassword) {
        // Subscribing starts the request at once. The subscription is kept in disposables so the
        // base presenter can manage it.
        disposables?.add(
                sendOTPUseCase.execute(user)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({ status  ->
                            processSendOtpResult(status, user)
                        }, { error ->
                            view?.showToast(error.message ?: context.getString(R.string.error_problem_occured))
                        })
        )
    }

    override fun sendBhutanOTP(user: ForgotPassword) {
        disposables?.add(
                sendOTPUseCase.bhutanOTP(user)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({ status  ->
                            processSendOtpResult(status, user)
                        }, { error ->
                            view?.showToast(error.message ?: context.getString(R.string.error_problem_occured))
                        })
        )
    }

    private fun processSendOtpResult(status: Status?, user: ForgotPassword) {
        // A null reply is handled like an error: a generic toast is shown and no OTP dialog opens.
        if (status == null) {
            view?.showToast(context.getString(R.string.error_problem_occured))
            return
        }
        // The code is compared as the string "200". On success, the server message is shown as a
        // toast and the OTP dialog opens for the same user. Any other code, such as "400", shows
        // the message in an alert with action 0, which only closes that alert.
        if (status.code == "200") {
            view?.showToast(status.message!!)
            view?.showOTPButton(user)
        } else {
            view?.showAlertDialog(status.message, 0)
        }
    }

    /**
     * Method to verify OTP.
     * @param[user] All params which is mendatory to send to the api.
     **/
    override fun verifyOTP(user: ForgotPassword, dialog: DialogInterface) {
        disposables?.add(
                verifyOTPUseCase.execute(user)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({ status ->
                            processVerifyOTPResult(status, user, dialog)
                        }, { error ->
                            view?.showOTPButton(user)
                            // The dialog is reopened before the toast so the user can retry; an
                            // error with no message shows the generic error.
                            view?.showToast(error.message ?: context.getString(R.string.error_problem_occured))
                        })
        )
    }

    override fun verifyBhutanOTP(user: ForgotPassword, dialog: DialogInterface) {
        disposables?.add(
                verifyOTPUseCase.verifyOTPBhutan(user)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({ status ->
                            processVerifyOTPResult(status, user, dialog)
                        }, { error ->
                            view?.showOTPButton(user)
                            view?.showToast(error.message ?: context.getString(R.string.error_problem_occured))
                        })
        )
    }

    private fun processVerifyOTPResult(status: Status?, user: ForgotPassword, dialog: DialogInterface) {
        // A null reply reopens the OTP dialog so the user can retry, with a generic error toast.
        if (status == null) {
            view?.showOTPButton(user)
            view?.showToast(context.getString(R.string.error_problem_occured))
            return
        }
        if (status.code == "200") {
            // Success closes the dialog passed in and shows an alert with action 1. Tapping its OK
            // finishes the activity.
            dialog.cancel()
            view?.showAlertDialog(status.message, 1)
        } else {
            // A rejected OTP opens a fresh OTP dialog and shows the server message in an alert
            // that only closes itself.
            view?.showOTPButton(user)
            view?.showAlertDialog(status.message, 0)
        }
    }

}
