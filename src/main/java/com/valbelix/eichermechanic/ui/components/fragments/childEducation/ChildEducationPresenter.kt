/*
 * Drives the child-education dream-gift form. onCreated asks the view to build its UI,
 * getFeeCycleList fills the fee-cycle spinner, and validateData checks the form before submitting
 * it. Submission runs in two stages. First an AsyncTask uploads the photos held by
 * CacheUtils.fileUploader and records each returned reference on a DreamGiftChildEdu. Only a "200"
 * status from that stage triggers redeemChildEdu, which sends the filled object through the use
 * case. Every view call goes through getView()?, so it is skipped when no view is attached.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childEducation

import android.content.Context
import android.os.AsyncTask
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.DreamGiftChildEductionUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.DreamGiftChildEdu
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.FileUtils
import javax.inject.Inject
import okhttp3.MultipartBody

class ChildEducationPresenter @Inject
constructor(private val context: Context, private val dreamGiftChildEducationUseCase: DreamGiftChildEductionUseCase) :
        BasePresenter<ChildEducationContract.View>(), ChildEducationContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        getView()?.initUI()
    }

    // Progress starts on subscribe and stops in doFinally, so it ends on both success and error.
    // An error only shows the generic toast.
    override fun getFeeCycleList() {
        disposables?.add(dreamGiftChildEducationUseCase.getFeeCycles()
                .applySchedulers()
                .doOnSubscribe { getView()?.showProgress() }
                .doFinally { getView()?.stopProgress() }
                .subscribe({
                    processFeeCycleList(it)
                }, {
                    getView()?.apply {
                        showToast(context.getString(R.string.something_wrong))
                    }
                }))
    }

    // The list from CacheUtils.getFirstListItem always heads the spinner, and fetched cycles are
    // appended after it. An empty response gives the spinner that list alone, while two fetched
    // cycles give that list followed by those two.
    private fun processFeeCycleList(feeCycles: List<String>) {
        val itemList = CacheUtils.getFirstListItem(context)
        if (feeCycles.isEmpty()) {
            getView()?.setFeeCycleSpinner(itemList)
        } else {
            itemList.addAll(feeCycles)
            getView()?.setFeeCycleSpinner(itemList)
        }
    }

    override fun validateData(
        balancePoints : String,
        feeCycle: String,
        points: String,
        schoolCatalogue: MultipartBody.Part?,
        parentsId: MultipartBody.Part?,
        childId: MultipartBody.Part?
    ) {
        val dreamGiftChildEdu= DreamGiftChildEdu()
        // Checks run in a fixed order and stop at the first failure with its own toast, so the
        // user sees one message at a time. The fee cycle must differ from the select placeholder
        // string.
        if (feeCycle == context.getString(R.string.select)){
            getView()?.apply {
                showToast(context.getString(R.string.select_fee_cycle))
            }
            return
        }else{
            dreamGiftChildEdu.feeCycle=feeCycle
        }
        if (points.isEmpty()) {
            getView()?.apply {
                showToast(context.getString(R.string.enter_points))
            }
            return
        } else if (points.toLong() == 0L) {
            getView()?.apply {
                showToast(context.getString(R.string.invalid_points))
            }
            return
        } else {
            // Going through toLong().toString() drops leading zeros, so "0050" is saved as "50".
            dreamGiftChildEdu.points=points.toLong().toString()
        }
        // The parts are only checked for presence. The upload below reads its photos from
        // CacheUtils.fileUploader, not from these arguments.
        if (schoolCatalogue == null) {
            getView()?.apply {
                showToast(context.getString(R.string.upload_school_catalogue))
            }
            return
        }
        if (parentsId == null) {
            getView()?.apply {
                showToast(context.getString(R.string.upload_parents_id))
            }
            return
        }
        if (childId == null) {
            getView()?.apply {
                showToast(context.getString(R.string.upload_child_id))
            }
            return
        }
        getView()?.apply {
            hideKeyboard()
        }
        uploadPhotos(dreamGiftChildEdu)
    }


    // Runs the uploads off the main thread. dreamGiftChildEdu is filled in doInBackground and read
    // in onPostExecute, which AsyncTask runs after the background work finishes.
    private fun uploadPhotos(dreamGiftChildEdu: DreamGiftChildEdu) {
        val fileUploader = CacheUtils.fileUploader
        object : AsyncTask<Void, Void, Status>() {
            override fun onPreExecute() {
                getView()?.showProgress()
                super.onPreExecute()
            }

            override fun doInBackground(vararg params: Void?): com.valbelix.eichermechanic.models.Status {
                // Photos are uploaded in the order school catalogue, parents ID, child ID. A null
                // photo is skipped, and the first null or empty response returns a "400" status,
                // so later photos are not sent.
                fileUploader.schoolCataloguePhoto?.let {
                    val imageResponse =
                            FileUtils.sendDreamGiftImageToServer(it)
                    if (imageResponse.isNullOrEmpty()) {
                        val status = Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    } else {
                        dreamGiftChildEdu.schoolCataloguePhoto = imageResponse
                    }

                }
                fileUploader.parentsIDPhoto?.let {
                    val imageResponse =
                            FileUtils.sendDreamGiftImageToServer(it)
                    if (imageResponse.isNullOrEmpty()) {
                        val status = Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    } else {
                        dreamGiftChildEdu.parentIDPhoto = imageResponse
                    }
                }
                fileUploader.childIDPhoto?.let {
                    val imageResponse =
                            FileUtils.sendDreamGiftImageToServer(it)
                    if (imageResponse.isNullOrEmpty()) {
                        val status = Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    } else {
                        dreamGiftChildEdu.childIDPhoto = imageResponse
                    }
                }
                val status = Status()
                status.code = "200"
                status.message = "Success"
                return status
            }

            override fun onPostExecute(result: com.valbelix.eichermechanic.models.Status?) {
                getView()?.stopProgress()
                // Only a "200" code continues to the redeem request. Any other result, including
                // null, shows the upload toast, and progress stopped above is shown again by
                // redeemChildEdu's subscribe.
                if (result?.code == "200") {
                    redeemChildEdu(dreamGiftChildEdu)
                } else {
                    getView()?.showToast("File upload issue")
                }
            }
        }.execute()
    }

    // A "200" reply shows its message and then navigates. Any other code shows the message and
    // leaves the user on the form, and a stream error shows the generic toast.
    private fun redeemChildEdu(dreamGiftChildEdu : DreamGiftChildEdu) {
        disposables?.add(dreamGiftChildEducationUseCase.execute(dreamGiftChildEdu)
                .applySchedulers()
                .doOnSubscribe { getView()?.showProgress() }
                .doFinally { getView()?.stopProgress() }
                .subscribe({
                    if (it.code == "200") {
                        getView()?.apply {
                            showToast(it.message!!)
                        }
                        getView()?.navigateToDreamGiftActivity()

                    } else {
                        getView()?.apply {
                            showToast(it.message!!)
                        }
                    }
                }, {
                    getView()?.apply {
                        showToast(context.getString(R.string.something_wrong))
                    }
                }))
    }

}
