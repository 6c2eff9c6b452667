/*
 * Validates a child-marriage dream gift form, uploads cached photos in the background, then
 * submits the redemption through the use case. validateData checks the input and hands a
 * DreamGiftChildMarriage to uploadPhotos, which fills in photo links on an AsyncTask and, on a
 * "200" status, calls redeemChildMarriage. That one object is shared and mutated across all three
 * steps. The view is reached through a nullable reference, so UI calls are skipped when none is
 * attached.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childrenMarriage

import android.content.Context
import android.os.AsyncTask

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.DreamGiftChildMarriageUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.DreamGiftChildMarriage
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.FileUtils

import javax.inject.Inject

import okhttp3.MultipartBody

class ChildrenMarriagePresenter @Inject constructor(
    private val context: Context,
    private val dreamGiftChildMarriageUseCase: DreamGiftChildMarriageUseCase
) : BasePresenter<ChildrenMarriageContract.View>(),
    ChildrenMarriageContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The three parts are
     * only tested for null; the files actually uploaded come from CacheUtils.fileUploader.
     */
    override fun validateData(
        points: String,
        brideGroomId: MultipartBody.Part?,
        mechanicId: MultipartBody.Part?,
        quote: MultipartBody.Part?
    ) {
        val dreamGiftChildMarriage = DreamGiftChildMarriage()

        if (points.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_points))
            return
        } else if (points.toLong() == 0L) {
            view?.showToast(context.getString(R.string.invalid_points))
            return
        } else {
            // Converting through Long normalizes the text, so "007" is stored as "7".
            dreamGiftChildMarriage.points = points.toLong().toString()
        }

        if (brideGroomId == null) {
            view?.showToast(context.getString(R.string.upload_bride_groom_id))
            return
        }
        if (mechanicId == null) {
            view?.showToast(context.getString(R.string.upload_mechanic_id))
            return
        }
        if (quote == null) {
            view?.showToast(context.getString(R.string.upload_quote))
            return
        }

        // Reached only when every check passed.
        this.view?.hideKeyboard()

        uploadPhotos(dreamGiftChildMarriage)
    }

    private fun uploadPhotos(dreamGiftChildMarriage: DreamGiftChildMarriage) {
        // Any photo that is null here is skipped without error, so the object can reach redemption
        // with that link unset.
        val fileUploader = CacheUtils.fileUploader
        object : AsyncTask<Void, Void, Status>() {

            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            /**
             * Photos upload one after another. A null or empty link aborts at once with a "400"
             * status, and links already set on the object stay there.
             */
            override fun doInBackground(vararg params: Void?): com.valbelix.eichermechanic.models.Status {
                val status: com.valbelix.eichermechanic.models.Status

                var photoLink: String?
                val brideGroomIDPhoto = fileUploader.brideGroomIDPhoto
                if (brideGroomIDPhoto != null) {
                    photoLink = FileUtils.sendDreamGiftImageToServer(brideGroomIDPhoto)
                    if(photoLink.isNullOrEmpty()){
                        status = Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    }
                    dreamGiftChildMarriage.validGovIDBrideGroomPhoto = photoLink
                }

                val mechanicIDMarriagePhoto = fileUploader.mechanicIDMarriagePhoto
                if (mechanicIDMarriagePhoto != null) {
                    photoLink = FileUtils.sendDreamGiftImageToServer(mechanicIDMarriagePhoto)
                    if(photoLink.isNullOrEmpty()){
                        status = Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    }
                    dreamGiftChildMarriage.mechanicGovIDPhoto = photoLink
                }

                val quoteMarriagePhoto = fileUploader.quoteMarriagePhoto
                if (quoteMarriagePhoto != null) {
                    photoLink = FileUtils.sendDreamGiftImageToServer(quoteMarriagePhoto)
                    if(photoLink.isNullOrEmpty()){
                        status = Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    }
                    dreamGiftChildMarriage.quotePhoto = photoLink
                }

                // Reached only after every non-null photo produced a link.
                status = Status()
                status.code = "200"
                status.message = "Success"
                return status
            }

            /**
             * Only the exact code "200" continues to redemption. Anything else, including a null
             * result, shows the upload toast.
             */
            override fun onPostExecute(result: com.valbelix.eichermechanic.models.Status?) {
                view?.stopProgress()
                if(result?.code == "200"){
                    redeemChildMarriage(dreamGiftChildMarriage)
                } else{
                    view?.showToast("File upload issue")
                }
            }
        }.execute()
    }

    private fun redeemChildMarriage(dreamGiftChildMarriage: DreamGiftChildMarriage) {
        // The safe call skips building and subscribing the request entirely when disposables is
        // null.
        disposables?.add(
            dreamGiftChildMarriageUseCase.execute(dreamGiftChildMarriage)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ response ->
                    if (response.code == "200") {
                        view?.showToast(response.message!!)
                        view?.navigateToDreamGiftActivity()
                    } else {
                        view?.showToast(response.message!!)
                    }
                }) {
                    // Any error emitted by the stream shows a generic string resource instead of
                    // the response text.
                    view?.showToast(context.getString(R.string.something_wrong))
                }
        )
    }
}
