/*
 * Validates a garage renovation redemption form, uploads its cached images and then submits the
 * redemption. validateData runs its checks in order and stops at the first failure with a toast.
 * When all checks pass, uploadPhotos sends each image held by CacheUtils.fileUploader on a
 * background AsyncTask and writes the returned ids onto one shared DreamGiftGarageRenovation. Only
 * a "200" upload result hands that object to redeemGarageRenovation, which calls the use case and
 * reacts to the server's code.
 */
package com.valbelix.eichermechanic.ui.components.fragments.garageRenovation

import android.content.Context
import android.os.AsyncTask

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.DreamGiftGarageRenovationUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.DreamGiftGarageRenovation
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.FileUtils

import javax.inject.Inject

import okhttp3.MultipartBody

class GarageRenovationPresenter @Inject constructor(private val context: Context,private val dreamGiftGarageRenovationUseCase: DreamGiftGarageRenovationUseCase) : BasePresenter<GarageRenovationContract.View>(), GarageRenovationContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * Checks run in a fixed order: points first, then the mechanic ID, the two before pictures and
     * the quote. The first check that fails shows its message and returns, so the user sees one
     * problem at a time. The Part arguments are only tested for null here; the images actually
     * sent come from the cached uploader in uploadPhotos.
     */
    override fun validateData( points: String,mechanicId: MultipartBody.Part?, beforePicture1: MultipartBody.Part?, beforePicture2: MultipartBody.Part?,  quote: MultipartBody.Part?) {
        val dreamGiftGarageRenovation = DreamGiftGarageRenovation()


        if(points.isEmpty()){
            getView()?.showToast(context.getString(R.string.enter_points))
            return
        }

        // Reached only with non-empty text; a value of zero is rejected, for example "0" and "000"
        // both parse to 0L.
        if(points.toLong()==0L){
            getView()?.showToast(context.getString(R.string.invalid_points))
            return
        }

        // Storing the parsed number back as text normalises the input, so "007" is saved as "7".
        dreamGiftGarageRenovation.points = points.toLong().toString()

        if (mechanicId == null) {
            getView()?.showToast(context.getString(R.string.upload_mechanic_id))
            return
        }

        if (beforePicture1 == null) {
            getView()?.showToast(context.getString(R.string.upload_before_picture_1))
            return
        }


        if (beforePicture2 == null) {
            getView()?.showToast(context.getString(R.string.upload_before_picture_2))
            return
        }


        if (quote == null) {
            getView()?.showToast(context.getString(R.string.upload_quote))
            return
        }

        getView()?.hideKeyboard()
        uploadPhotos(dreamGiftGarageRenovation)

    }

    /**
     * The ids the server returns are written onto the same object that redeemGarageRenovation
     * later submits, so the upload must finish before the redemption starts.
     */
    private fun uploadPhotos(dreamGiftGarageRenovation: DreamGiftGarageRenovation) {
        val fileUploader = CacheUtils.fileUploader

        object : AsyncTask<Void?, Void?, Status>() {
            override fun onPreExecute() {

                getView()?.showProgress()

                super.onPreExecute()
            }

            /**
             * Uploads run one after another: mechanic ID, before picture 1, before picture 2,
             * quote. A cached photo that is null is skipped without error. A null or empty id
             * returns code "400" at once, so later photos are not sent, though ids already set
             * stay on the object.
             */
            override fun doInBackground(vararg params: Void?): com.valbelix.eichermechanic.models.Status {
                var fileStatus = Status()

                val mechanicIDGaragePhoto = fileUploader.mechanicIDGaragePhoto
                if (mechanicIDGaragePhoto != null) {

                    val id  = FileUtils.sendDreamGiftImageToServer( mechanicIDGaragePhoto)
                    if (id==null || id.isEmpty()) {
                        fileStatus = Status()
                        fileStatus.code = "400"
                        fileStatus.message = "Upload failed"
                        return fileStatus
                    }
                    dreamGiftGarageRenovation.mechGovId=id
                }

                val beforePicture1Photo = fileUploader.beforePicture1Photo
                if (beforePicture1Photo != null) {

                    val id  = FileUtils.sendDreamGiftImageToServer( beforePicture1Photo)
                    if (id==null || id.isEmpty()) {
                        fileStatus = Status()
                        fileStatus.code = "400"
                        fileStatus.message = "Upload failed"
                        return fileStatus
                    }
                    dreamGiftGarageRenovation.garagePhoto1=id
                }

                val beforePicture2Photo = fileUploader.beforePicture2Photo
                if (beforePicture2Photo != null) {

                    val id  = FileUtils.sendDreamGiftImageToServer(beforePicture2Photo)
                    if (id==null || id.isEmpty()) {
                        fileStatus = Status()
                        fileStatus.code = "400"
                        fileStatus.message = "Upload failed"
                        return fileStatus
                    }

                    dreamGiftGarageRenovation.garagePhotot2=id

                }

                val quoteGaragePhoto = fileUploader.quoteGaragePhoto
                if (quoteGaragePhoto != null) {

                    val id  = FileUtils.sendDreamGiftImageToServer( quoteGaragePhoto)

                    if (id==null || id.isEmpty()) {
                        fileStatus = Status()
                        fileStatus.code = "400"
                        fileStatus.message = "Upload failed"
                        return fileStatus
                    }

                    dreamGiftGarageRenovation.quote=id
                }


                // Reached only when no upload failed, including the case where every cached photo
                // was null.
                fileStatus.code = "200"
                fileStatus.message = "Success"
                return fileStatus
            }

            /**
             * Runs on the main thread after the uploads; any code other than "200", or a null
             * status, ends the flow with a toast.
             */
            override fun onPostExecute(fileStatus: com.valbelix.eichermechanic.models.Status?) {
                getView()?.stopProgress()
                if (fileStatus?.code == "200") {
                    redeemGarageRenovation(dreamGiftGarageRenovation)
                } else {
                    getView()?.showToast("File upload issue")
                }
            }
        }.execute()
    }

    private fun redeemGarageRenovation(dreamGiftGarageRenovation: DreamGiftGarageRenovation) {

        // This progress indicator is separate from the upload one, which onPostExecute has already
        // stopped; doFinally hides it on success and on error alike.
        disposables?.add(
            dreamGiftGarageRenovationUseCase
                .execute(dreamGiftGarageRenovation)
                .applySchedulers()
                .doOnSubscribe { getView()?.showProgress() }
                .doFinally { getView()?.stopProgress() }
                .subscribe(
                    {

                        // The server's own code decides the outcome: "200" shows its message and
                        // moves to the dream gift screen, while anything else shows the message
                        // and stays on this screen.
                        if(it.code=="200"){
                            getView()?.showToast(it.message!!)

                            getView()?.navigateToDreamGiftActivity()
                        }else{
                            getView()?.showToast(it.message!!)
                        }

                    },
                    {
                        // Network or mapping errors land here and get a generic message instead of
                        // the server text.
                        getView()?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }

}
