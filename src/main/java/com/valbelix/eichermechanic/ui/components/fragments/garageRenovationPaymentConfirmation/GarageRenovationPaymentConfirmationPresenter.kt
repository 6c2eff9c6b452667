/*
 * Validates the garage renovation payment form, uploads its photos and then submits the payment
 * confirmation. validateData is the entry point. When payment was received, it requires all four
 * images and passes control to uploadPhotos. That method runs the uploads in an AsyncTask and, on
 * success, calls confirmPayment. When payment was not received, validateData goes straight to
 * confirmPayment with no uploads. Each step writes onto the DreamGiftRedemptionDetail held by
 * CacheUtils, and a successful confirmation clears it and leaves the screen.
 */
package com.valbelix.eichermechanic.ui.components.fragments.garageRenovationPaymentConfirmation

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

class GarageRenovationPaymentConfirmationPresenter @Inject constructor(private val context: Context,
                                                                       private val dreamGiftPaymentConfirmationUseCase:
                                                                       DreamGiftPaymentConfirmationUseCase)
    : BasePresenter<GarageRenovationPaymentConfirmationContract.View>(),
        GarageRenovationPaymentConfirmationContract.Presenter {
    /**
     * Asks the view to build its UI only after the base presenter's own onCreated has run.
     */
    override fun onCreated() {
        super.onCreated()
        getView()?.initUI()
    }

    /**
     * The four MultipartBody.Part arguments are only checked for presence. The bytes actually
     * uploaded are read from CacheUtils.fileUploader, not from these parts.
     */
    override fun validateData(paymentReceived: Boolean,
                              recceBill: MultipartBody.Part?,
                              brandingImage: MultipartBody.Part?,
                              afterPicture1: MultipartBody.Part?,
                              afterPicture2: MultipartBody.Part?) {

        val dreamGiftRedemptionDetail = CacheUtils.dreamGiftRedemptionDetail

        if (paymentReceived) {
            // The flag is written before the image checks, so it stays set to "YES" on the cached
            // object even when validation stops at a missing image.
            dreamGiftRedemptionDetail.paymentReceived = "YES"

            // Checks run in a fixed order and only the first missing image is reported. For
            // example, a recce bill with no branding image shows upload_branding_image, and
            // nothing is uploaded.
            if (recceBill == null) {
                getView()?.showToast(context.getString(R.string.upload_recce_bill))
            } else if (brandingImage == null) {
                getView()?.showToast(context.getString(R.string.upload_branding_image))
            } else if (afterPicture1 == null) {
                getView()?.showToast(context.getString(R.string.upload_after_picture_1))
            } else if (afterPicture2 == null) {
                getView()?.showToast(context.getString(R.string.upload_after_picture_2))
            } else {
                uploadPhotos(dreamGiftRedemptionDetail)
            }
        } else {
            // Without payment, no images are required and the confirmation is sent immediately.
            dreamGiftRedemptionDetail.paymentReceived = "NO"
            confirmPayment(dreamGiftRedemptionDetail)
        }
    }

    /**
     * Uploads happen on a background thread through AsyncTask, because the upload calls are made
     * synchronously inside doInBackground. The returned URLs are written onto the same detail
     * object that confirmPayment later sends.
     */
    private fun uploadPhotos(dreamGiftRedemptionDetail: DreamGiftRedemptionDetail) {

        val fileUploader = CacheUtils.fileUploader

        object : AsyncTask<Void, Void, Status>() {
            override fun onPreExecute() {
                getView()?.showProgress()
                super.onPreExecute()
            }

            /**
             * Uploads run in a fixed order: recce bill, branding, after picture 1, after picture
             * 2. A photo that is null on the uploader is skipped rather than treated as a failure.
             * The first null or empty URL returns code "400" and stops any later uploads. URLs
             * already stored on the detail by earlier uploads remain in place.
             */
            override fun doInBackground(vararg voids: Void): com.valbelix.eichermechanic.models.Status {

                var url: String?

                val recceBillPhoto = fileUploader.recceBillPhoto
                if (recceBillPhoto != null) {
                    url = FileUtils.sendDreamGiftImageToServer(recceBillPhoto)
                    if (url.isNullOrEmpty()) {
                        return Status().apply {
                            code = "400"
                            message = "Upload failed"
                        }
                    } else {
                        // The recce bill URL is stored in garageBill1.
                        dreamGiftRedemptionDetail.garageBill1 = url
                    }
                }

                val brandingImagePhoto = fileUploader.brandingImagePhoto
                if (brandingImagePhoto != null) {
                    url = FileUtils.sendDreamGiftImageToServer(brandingImagePhoto)
                    if (url.isNullOrEmpty()) {
                        return Status().apply {
                            code = "400"
                            message = "Upload failed"
                        }
                    } else {
                        dreamGiftRedemptionDetail.brandRenovate = url
                    }
                }

                val afterPicture1Photo = fileUploader.afterPicture1Photo
                if (afterPicture1Photo != null) {
                    url = FileUtils.sendDreamGiftImageToServer(afterPicture1Photo)
                    if (url.isNullOrEmpty()) {
                        return Status().apply {
                            code = "400"
                            message = "Upload failed"
                        }
                    } else {
                        // Both after pictures go to separate fields, renovatedGaragePhoto and
                        // renovatedGaragePhoto1.
                        dreamGiftRedemptionDetail.renovatedGaragePhoto = url
                    }
                }

                val afterPicture2Photo = fileUploader.afterPicture2Photo
                if (afterPicture2Photo != null) {
                    url = FileUtils.sendDreamGiftImageToServer(afterPicture2Photo)
                    if (url.isNullOrEmpty()) {
                        return Status().apply {
                            code = "400"
                            message = "Upload failed"
                        }
                    } else {
                        dreamGiftRedemptionDetail.renovatedGaragePhoto1 = url
                    }
                }

                // Code "200" is reached only when no attempted upload failed, including the case
                // where every photo was null.
                return Status().apply {
                    code = "200"
                    message = "Success"
                }
            }

            override fun onPostExecute(result: com.valbelix.eichermechanic.models.Status?) {

                // Progress is stopped before branching, because confirmPayment shows its own
                // progress when it subscribes.
                getView()?.stopProgress()

                if (result?.code == "200") {
                    confirmPayment(dreamGiftRedemptionDetail)
                } else {
                    getView()?.showToast("File upload issue")
                }
            }
        }.execute()

    }

    /**
     * If getDisposables() returns null, nothing is subscribed and no request is made. Otherwise
     * the subscription is added so the base presenter can hold and dispose of it.
     */
    private fun confirmPayment(dreamGiftRedemptionDetail: DreamGiftRedemptionDetail) {
        getDisposables()?.let {
            it.add(dreamGiftPaymentConfirmationUseCase.execute(dreamGiftRedemptionDetail)
                    .applySchedulers()
                    .doOnSubscribe {
                        getView()?.showProgress()
                    }
                    .doFinally {
                        getView()?.stopProgress()
                    }
                    .subscribe({
                        // Only a response code of "200" counts as success. Any other code shows
                        // the server's message and keeps the cached detail so the user can retry.
                        if (it.code == "200") {
                            getView()?.showToast(it.message!!)
                            // The cached redemption detail is cleared before navigating, so the
                            // next redemption starts from a fresh object.
                            CacheUtils.clearDreamGiftRedemptionDetail()
                            getView()?.navigateToDreamGiftActivity()
                        } else {
                            getView()?.showToast(it.message!!)
                        }
                    }, {
                        // Transport or parsing errors show a generic string instead of a server
                        // message.
                        getView()?.showToast(context.getString(R.string.something_wrong))
                    })
            )
        }
    }
}
