/*
 * validateData writes YES or NO into the cached DreamGiftRedemptionDetail. For NO it confirms at
 * once. For YES it needs a receipt part, uploads it on an AsyncTask, stores a non-empty server
 * result as feeReceipt, and then confirms. confirmPayment shows the server's message; only for
 * code 200 does it clear the cached detail and pop back.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childEducationPaymentConfirmation

import android.content.Context
import android.os.AsyncTask

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.DreamGiftPaymentConfirmationUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.DreamGiftRedemptionDetail
import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.FileUtils

import javax.inject.Inject

import okhttp3.MultipartBody

/**
 * Confirms a child education payment: with payment received the fee receipt is required and
 * uploaded first, then the cached redemption detail is sent.
 */
class ChildEducationPaymentConfirmationPresenter @Inject constructor(
    private val context: Context,
    private val dreamGiftPaymentConfirmationUseCase: DreamGiftPaymentConfirmationUseCase
) : BasePresenter<ChildEducationPaymentConfirmationContract.View>(),
    ChildEducationPaymentConfirmationContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun validateData(paymentReceived: Boolean, feeReceipt: MultipartBody.Part?) {
        val detail = CacheUtils.dreamGiftRedemptionDetail
        if (paymentReceived) {
            detail.paymentReceived = "YES"
            // The cached detail already holds YES when this returns, but the next submit sets it
            // again anyway.
            if (feeReceipt == null) {
                view?.showToast(context.getString(R.string.upload_fee_receipt))
                return
            }
            uploadPhoto(detail, feeReceipt)
        } else {
            detail.paymentReceived = "NO"
            confirmPayment(detail)
        }
    }

    private fun uploadPhoto(detail: DreamGiftRedemptionDetail, feeReceipt: MultipartBody.Part) {
        object : AsyncTask<Void, Void, String?>() {

            override fun onPreExecute() {
                view?.showProgress()
            }

            /**
             * The upload blocks, hence the background thread. onPostExecute runs on the main
             * thread and treats a null or empty result as a failed upload.
             */
            override fun doInBackground(vararg params: Void?): String? =
                FileUtils.sendDreamGiftImageToServer(feeReceipt)

            override fun onPostExecute(result: String?) {
                view?.stopProgress()
                if (result.isNullOrEmpty()) {
                    view?.showToast("File upload issue")
                } else {
                    detail.feeReceipt = result
                    confirmPayment(detail)
                }
            }
        }.execute()
    }

    private fun confirmPayment(detail: DreamGiftRedemptionDetail) {
        disposables?.add(
            dreamGiftPaymentConfirmationUseCase.execute(detail)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    // Every reply's message is shown, refusals included. A non-200 code keeps the
                    // cached detail, so the user can submit again.
                    view?.showToast(it.message!!)
                    if (it.code == "200") {
                        CacheUtils.clearDreamGiftRedemptionDetail()
                        view?.navigateToDreamGiftActivity()
                    }
                }, {
                    // Network or parsing errors show a generic message and keep the cached detail.
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }
}
