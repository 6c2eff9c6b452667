/*
 * Handles the payment-confirmation step of a marriage gift redemption, working on the redemption
 * detail held in CacheUtils. validateData records whether payment was received on that cached
 * detail. If it was, the first two bills must be present, and the cached bill photos are uploaded
 * in the background before confirming. If it was not, the detail is confirmed at once.
 * confirmPayment sends the detail through the use case; on code "200" it clears the cache and
 * navigates away, so uploads must finish first for the bill names to be included.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childrenMarriagePaymentConfirmation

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

class ChildrenMarriagePaymentConfirmationPresenter @Inject constructor(
    private val context: Context,
    private val dreamGiftPaymentConfirmationUseCase: DreamGiftPaymentConfirmationUseCase
) : BasePresenter<ChildrenMarriagePaymentConfirmationContract.View>(),
    ChildrenMarriagePaymentConfirmationContract.Presenter {

    /**
     * Lets the base presenter set up first, then asks the view to build its UI.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun validateData(
        paymentReceived: Boolean,
        bill1: MultipartBody.Part?,
        bill2: MultipartBody.Part?,
        bill3: MultipartBody.Part?,
        bill4: MultipartBody.Part?
    ) {

        // The cached object is changed in place and the same instance goes to upload and
        // confirmation, so the flag set below is part of what gets submitted.
        val dreamGiftRedemptionDetail = CacheUtils.dreamGiftRedemptionDetail
        if (paymentReceived) {
            dreamGiftRedemptionDetail.paymentReceived = "YES"
            // Only bill1 and bill2 are required, checked in that order, so when both are missing
            // only the bill 1 message is shown.
            if (bill1 == null) {
                view?.showToast(context.getString(R.string.upload_bill_1))
                return
            } else if (bill2 == null) {
                view?.showToast(context.getString(R.string.upload_bill_2))
                return
            } else {
                uploadPhotos(dreamGiftRedemptionDetail)
            }

        } else {
            // A "NO" answer skips the bill checks and the uploads entirely.
            dreamGiftRedemptionDetail.paymentReceived = "NO"
            confirmPayment(dreamGiftRedemptionDetail)
        }


    }

    private fun uploadPhotos(dreamGiftRedemptionDetail: DreamGiftRedemptionDetail){
        // The photos uploaded are read from the cached uploader, not from the parts passed to
        // validateData.
        val fileUploader = CacheUtils.fileUploader
        object : AsyncTask<Void, Void, Status>() {

            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            // Uploads each cached bill photo; stops at the first failed upload.
            override fun doInBackground(vararg params: Void?): com.valbelix.eichermechanic.models.Status? {
                // A bill with no cached photo is skipped and its field on the detail is left
                // unchanged; with only bill1 and bill2 cached, two uploads run and the result is
                // "200".
                val bill1Photo = fileUploader.bill1Photo
                if (bill1Photo != null) {
                    val photoName =
                        FileUtils.sendDreamGiftImageToServer(bill1Photo)
                    // A null or empty name counts as failure. Bills uploaded earlier keep their
                    // names on the detail; for example, if bill1 succeeds and bill2 fails,
                    // marraigeBill1 stays set and "400" is returned.
                    if (photoName.isNullOrEmpty()) {
                        return Status(message = "Upload failed", code = "400")
                    } else {
                        dreamGiftRedemptionDetail.marraigeBill1 = photoName
                    }
                }
                val bill2Photo = fileUploader.bill2Photo
                if (bill2Photo != null) {
                    val photoName =
                        FileUtils.sendDreamGiftImageToServer(bill2Photo)
                    if (photoName.isNullOrEmpty()) {
                        return Status(message = "Upload failed", code = "400")
                    } else {
                        dreamGiftRedemptionDetail.marraigeBill2 = photoName
                    }
                }
                val bill3Photo = fileUploader.bill3Photo
                if (bill3Photo != null) {
                    val photoName =
                        FileUtils.sendDreamGiftImageToServer(bill3Photo)
                    if (photoName.isNullOrEmpty()) {
                        return Status(message = "Upload failed", code = "400")
                    } else {
                        dreamGiftRedemptionDetail.marraigeBill3 = photoName
                    }
                }
                val bill4Photo = fileUploader.bill4Photo
                if (bill4Photo != null) {
                    val photoName =
                        FileUtils.sendDreamGiftImageToServer(bill4Photo)
                    if (photoName.isNullOrEmpty()) {
                        return Status(message = "Upload failed", code = "400")
                    } else {
                        dreamGiftRedemptionDetail.marraigeBill4 = photoName
                    }
                }
                return Status(message = "Success", code = "200")
            }

            override fun onPostExecute(result: com.valbelix.eichermechanic.models.Status?) {
                view?.stopProgress()
                // Only an exact "200" moves on to confirmation; a null result or any other code
                // shows the upload toast.
                if (result?.code == "200") {
                    confirmPayment(dreamGiftRedemptionDetail)
                } else {
                    view?.showToast("File upload issue")
                }
            }

        }.execute()
    }

    private fun confirmPayment(
        dreamGiftRedemptionDetail: DreamGiftRedemptionDetail
    ) {

        // If disposables is null, the safe call skips evaluating the argument and no request is
        // made; otherwise the base presenter can dispose the request.
        disposables?.add(
            dreamGiftPaymentConfirmationUseCase
                .execute(dreamGiftRedemptionDetail)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    {
                        if (it.code == "200") {
                            view?.showToast(it.message!!)
                            // The cache is cleared only on success, before navigating, so a failed
                            // confirmation keeps the entered data for a retry.
                            CacheUtils.clearDreamGiftRedemptionDetail()
                            view?.navigateToDreamGiftActivity()
                        } else {
                            view?.showToast(it.message!!)
                        }
                    },
                    {
                        // Errors show a generic message; no server message is available here.
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }


}
