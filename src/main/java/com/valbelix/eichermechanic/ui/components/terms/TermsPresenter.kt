/*
 * Uploads the garage photo for the terms screen off the main thread and steers the view by the
 * outcome. onCreated asks the view to build its UI. uploadImage reads the cached file uploader and
 * sends its shop photo with the location on an AsyncTask. It then moves to the home screen on
 * success or shows an error toast.
 */
package com.valbelix.eichermechanic.ui.components.terms

import android.content.Context
import android.os.AsyncTask

import com.valbelix.eichermechanic.models.FileUploader
import com.valbelix.eichermechanic.models.LocationData
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.FileUtils

import javax.inject.Inject

class TermsPresenter @Inject constructor(private val context: Context):
    BasePresenter<TermsContract.View>(),
    TermsContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // The view's initUI is driven from here, once the presenter is created.
        view?.initUI()
    }

    /**
     * Upload file and set the image in garage and goes to the homescreen if the image uploaded successfully
     * @param locationData Location data to be uploaded
     */
    override fun uploadImage(locationData: LocationData) {
        // Read once on the calling thread, before the task starts.
        val fileUploader: FileUploader? = CacheUtils.fileUploader
        object : AsyncTask<Void, Void, Status?>() {
            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            override fun doInBackground(vararg params: Void): com.valbelix.eichermechanic.models.Status? {
                // A missing uploader or shop photo yields null and so the error toast. Only the
                // exact reply "200" counts as success, so "500" or an empty reply also yields
                // null.
                if (null != fileUploader && null != fileUploader.shopPhoto) {
                    var response: String? =
                        FileUtils.sendImageToServer(fileUploader.shopPhoto!!, locationData)
                    if (response.isNullOrEmpty())
                        return null
                    if (response == "200") {
                        var status: com.valbelix.eichermechanic.models.Status = Status()
                        status.code = "200"
                        status.message = "Success"
                        return status
                    } else
                        return null
                }
                return null
            }

            override fun onPostExecute(result: com.valbelix.eichermechanic.models.Status?) {
                // Progress is stopped on both outcomes, and each view?. call does nothing if the
                // view has gone.
                view?.stopProgress()
                if (null != result && result.code == "200") {
                    view?.navigateToHomeScreen()
                } else {
                    view?.showToast("File upload issue")
                }

            }
        }.execute()
    }
}
