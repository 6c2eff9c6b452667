/*
 * Validates the hospital expenses confirmation and submits it in two stages. validateData writes
 * YES or NO onto the shared cached DreamGiftRedemptionDetail. For YES, both bill parts must be
 * present, or a toast is shown and nothing is sent. The photos are then uploaded on an AsyncTask
 * and their server paths stored in the detail. confirmPayment then sends the detail through the
 * use case on Rx, and on success clears the cached detail and navigates back.
 */
package com.valbelix.eichermechanic.ui.components.fragments.hospitalExpensesPaymentConfirmation

import android.content.Context
import android.os.AsyncTask

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.DreamGiftPaymentConfirmationUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.DreamGiftRedemptionDetail
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.FileUtils

import javax.inject.Inject

import okhttp3.MultipartBody

class HospitalExpensesPaymentConfirmationPresenter @Inject constructor(
    private val context: Context,
    private val dreamGiftPaymentConfirmationUseCase: DreamGiftPaymentConfirmationUseCase
) : BasePresenter<HospitalExpensesPaymentConfirmationContract.View>(), HospitalExpensesPaymentConfirmationContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // The view builds its UI only once the presenter is created.
        getView()?.initUI()
    }

    override fun validateData(
        paymentReceived: Boolean,
        hospitalBills1: MultipartBody.Part?,
        hospitalBills2: MultipartBody.Part?
    ) {
        // The cached detail is changed in place, so paymentReceived is set even when a missing
        // bill stops the submission below.
        val detail = CacheUtils.dreamGiftRedemptionDetail
        if (paymentReceived) {
            detail.paymentReceived = "YES"
            if (hospitalBills1 == null) {
                getView()?.showToast(context.getString(R.string.upload_hospital_bills_1))
                return
            }
            if (hospitalBills2 == null) {
                getView()?.showToast(context.getString(R.string.upload_hospital_bills_2))
                return
            }

            uploadPhotos(detail)
        } else {
            detail.paymentReceived = "NO"
            confirmPayment(detail)
        }

    }

    private fun uploadPhotos(dreamGiftRedemptionDetail: DreamGiftRedemptionDetail) {
        val fileUploader = CacheUtils.fileUploader

        // Uploads run off the main thread while onPreExecute and onPostExecute run on it. The
        // result is "400" at the first failed upload, which skips the second, or "200" when every
        // present photo uploads.
        object : AsyncTask<Void, Void, Status>() {

            override fun onPreExecute() {
                getView()?.showProgress()
                super.onPreExecute()
            }
            override fun doInBackground(vararg params: Void?): com.valbelix.eichermechanic.models.Status {
                // The parts are read from the cache again rather than from validateData's
                // arguments, and a null part is skipped rather than treated as a failure.
                fileUploader.hospitalBills1Photo?.run {
                    val mediaPath = FileUtils.sendDreamGiftImageToServer(this)

                    // A null or empty path from the server counts as a failed upload.
                    if (!mediaPath.isNullOrEmpty()) {
                        dreamGiftRedemptionDetail.hospitalBill1 = mediaPath
                    } else {
                        val status = Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    }
                }

                fileUploader.hospitalBills2Photo?.run {
                    val mediaPath = FileUtils.sendDreamGiftImageToServer(this)

                    if (!mediaPath.isNullOrEmpty()) {
                        dreamGiftRedemptionDetail.hospitalBill2 = mediaPath
                    } else {
                        val status = Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    }
                }

                val status = Status()
                status.code = "200"
                status.message = "Success"
                return status
            }

            override fun onPostExecute(result: com.valbelix.eichermechanic.models.Status?) {

                getView()?.stopProgress()
                // Only code "200" continues to confirmation; a null result or any other code shows
                // the upload toast.
                if (result?.code == "200") {
                    confirmPayment(dreamGiftRedemptionDetail)
                } else {
                    getView()?.showToast("File upload issue")
                }
            }

        }.execute()
    }

    private fun confirmPayment(dreamGiftRedemptionDetail: DreamGiftRedemptionDetail) {

        // Progress is shown on subscribe, and doFinally hides it after success, error or disposal.
        getDisposables()?.add(
            dreamGiftPaymentConfirmationUseCase.execute(dreamGiftRedemptionDetail)
                .applySchedulers()
                .doOnSubscribe {
                    getView()?.showProgress()
                }
                .doFinally { getView()?.stopProgress() }
                .subscribe({ status ->
                    if (status.code == "200") {
                        getView()?.showToast(status.message!!)
                        // The cached detail is cleared only on success, so a rejected confirmation
                        // can be resubmitted with the bill paths already uploaded.
                        CacheUtils.clearDreamGiftRedemptionDetail()
                        getView()?.navigateToDreamGiftActivity()
                    } else {
                        getView()?.showToast(status.message!!)
                    }
                }, {
                    // Any error in the stream, such as a network failure, shows a generic message
                    // instead of the server's.
                    getView()?.showToast(context.getString(R.string.something_wrong))
                })
        )

    }

}
