/*
 * Runs the hospital-expenses redemption form: it checks the entered points and that four document
 * parts are present, then uploads four cached photos in turn on a background task. Each returned
 * server file name is written into one DreamGiftHospitalExpenses object. Only when every upload
 * returns a name is that object submitted through the use case. The view shows progress during the
 * upload and again during the submit, and the final toast or navigation depends on the returned
 * status code.
 */
package com.valbelix.eichermechanic.ui.components.fragments.hospitalExpenses

import android.content.Context
import android.os.AsyncTask

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.DreamGiftHospitalExpensesUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.DreamGiftHospitalExpenses
import com.valbelix.eichermechanic.models.FileUploader
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.FileUtils

import javax.inject.Inject

import okhttp3.MultipartBody

/**
 * Context is used only to resolve string resources for toasts.
 */
class HospitalExpensesPresenter @Inject constructor(
    private val context: Context,
    private val dreamGiftHospitalExpensesUseCase: DreamGiftHospitalExpensesUseCase
) : BasePresenter<HospitalExpensesContract.View>(), HospitalExpensesContract.Presenter{

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun validateData(
        points: String,
        govIdAdmitPerson: MultipartBody.Part?,
        mechGovId: MultipartBody.Part?,
        hosPrescription: MultipartBody.Part?,
        quote: MultipartBody.Part?
    ) {

        // A fresh object is built on every call; it is filled with the points here and with file
        // names later in uploadPhotos.
        val dreamGiftHospitalExpenses = DreamGiftHospitalExpenses()

        when {
            points.isEmpty() -> view?.showToast(context.getString(R.string.enter_points))
            // Inputs such as "0" or "000" parse to zero and are rejected here.
            points.toLong() == 0L -> view?.showToast(context.getString(R.string.invalid_points))
            else -> {

                // Round-tripping through Long normalizes the text, so "0050" is stored as "50".
                dreamGiftHospitalExpenses.points = (points.toLong()).toString()

                // The parts are checked only for presence, in this order, and the first missing
                // one produces its toast and stops. The parts themselves are not passed on; the
                // uploads read photos from CacheUtils.fileUploader instead.
                when {
                    govIdAdmitPerson == null -> view?.showToast(context.getString(R.string.upload_admit_person_id))
                    mechGovId == null -> view?.showToast(context.getString(R.string.upload_mechanic_id))
                    hosPrescription == null -> view?.showToast(context.getString(R.string.upload_prescription))
                    quote == null -> view?.showToast(context.getString(R.string.upload_quote))
                    else -> {

                        view?.hideKeyboard()
                        uploadPhotos(dreamGiftHospitalExpenses)
                    }
                }
            }
        }
    }

    private fun uploadPhotos(dreamGiftHospitalExpenses: DreamGiftHospitalExpenses) {

        // The uploader is read once on the calling thread and captured by the task below.
        val fileUploader: FileUploader = CacheUtils.fileUploader

        object: AsyncTask<Void, Void, Status>() {
            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }
            /**
             * The four uploads run one after another. The first null or empty file name returns
             * code "400" and skips the rest. A photo that is null in the uploader is skipped,
             * leaving its field unset, and the run can still end in "200".
             */
            override fun doInBackground(vararg params: Void?): com.valbelix.eichermechanic.models.Status? {
                val status: com.valbelix.eichermechanic.models.Status?

                if (fileUploader.admitPersonIDPhoto != null) {
                    val admitPersonIDFileName: String? =
                        FileUtils
                            .sendDreamGiftImageToServer(fileUploader.admitPersonIDPhoto!!)

                    if (admitPersonIDFileName.isNullOrEmpty()) {
                        status = Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    }

                    dreamGiftHospitalExpenses.govIdAdmitPerson = admitPersonIDFileName
                }

                if (fileUploader.mechanicIDHospitalPhoto != null) {
                    val mechanicGoIDFileName: String? =
                        FileUtils
                            .sendDreamGiftImageToServer(fileUploader.mechanicIDHospitalPhoto!!)

                    if (mechanicGoIDFileName.isNullOrEmpty()) {
                        status = Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    }

                    dreamGiftHospitalExpenses.mechGovId = mechanicGoIDFileName
                }

                if (fileUploader.prescriptionPhoto != null) {
                    val prescriptionFileName: String? =
                        FileUtils
                            .sendDreamGiftImageToServer(fileUploader.prescriptionPhoto!!)

                    if (prescriptionFileName.isNullOrEmpty()) {
                        status = Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    }

                    dreamGiftHospitalExpenses.hosPrescription = prescriptionFileName
                }

                if (fileUploader.quoteHospitalPhoto != null) {
                    val quoteFileName: String? =
                        FileUtils
                            .sendDreamGiftImageToServer(fileUploader.quoteHospitalPhoto!!)

                    if (quoteFileName.isNullOrEmpty()) {
                        status = Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    }

                    dreamGiftHospitalExpenses.quote = quoteFileName
                }

                status = Status()
                status.code = "200"
                status.message = "Success"
                return status
            }

            /**
             * This runs on the main thread after the background work. Only a "200" status goes on
             * to submit the form; a null or "400" status shows a toast instead.
             */
            override fun onPostExecute(status: com.valbelix.eichermechanic.models.Status?) {
                view?.stopProgress()
                if (status?.code == "200") {
                    redeemHospitalExpenses(dreamGiftHospitalExpenses)
                } else
                    view?.showToast("File upload issue")
            }
        }.execute()
    }

    private fun redeemHospitalExpenses(dreamGiftHospitalExpenses: DreamGiftHospitalExpenses) {

        // If disposables is null, the safe call skips its argument entirely, so the request is
        // never built or subscribed. Otherwise progress appears on subscribe and is stopped on
        // success, error or disposal.
        disposables?.add(applySchedulers(dreamGiftHospitalExpensesUseCase.execute(dreamGiftHospitalExpenses))
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe( { status ->
                if (status.code == "200") {
                    // The server message is shown in both branches, but only code "200" navigates
                    // away.
                    view?.showToast(status.message!!)
                    view?.navigateToDreamGiftActivity()
                } else
                    view?.showToast(status.message!!)

            } , {
                // Any stream error gets a generic message rather than the error's own text.
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }
}
