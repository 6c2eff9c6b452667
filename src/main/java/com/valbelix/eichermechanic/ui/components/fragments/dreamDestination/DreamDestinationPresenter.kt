/*
 * Drives a dream-destination redemption form. It loads five spinner option lists through the use
 * case, checks the entered fields in a fixed order, uploads the ID and passport photos on a
 * background task, and then sends the redeem request. Every Rx request is added to the disposables
 * inherited from BasePresenter and wraps itself in showProgress and stopProgress through
 * doOnSubscribe and doFinally. A DreamGiftDreamDestination is filled in during validation and
 * completed with image ids by uploadPhotos before redeemDreamDestination receives it. The photos
 * uploaded come from CacheUtils.fileUploader; the parts passed to validateData are only checked.
 */
package com.valbelix.eichermechanic.ui.components.fragments.dreamDestination

import android.content.Context
import android.os.AsyncTask
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.DreamGiftDreamDestinationUseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.DreamGiftDreamDestination
import com.valbelix.eichermechanic.models.State
import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.FileUtils
import okhttp3.MultipartBody
import javax.inject.Inject

/**
 * Context is used here only to read string resources and to call CacheUtils.getFirstListItem.
 */
class DreamDestinationPresenter @Inject constructor(
    private val context: Context,
    private val dreamGiftDreamDestinationUseCase: DreamGiftDreamDestinationUseCase
) : BasePresenter<DreamDestinationContract.View>(),
    DreamDestinationContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // Runs after the base setup, so the view builds its UI once the presenter is attached.
        view?.initUI()
    }

    override fun getTravelTypeList() {
        // Because of the safe call, a null disposables skips the whole argument, so no request is
        // made and no progress is shown.
        disposables?.add(
            dreamGiftDreamDestinationUseCase.getTravelTypes()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    processTravelTypeList(it)
                }, {
                    // Any error in the request shows one generic message; the spinner is left
                    // unchanged.
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    private fun processTravelTypeList(list: List<String>?) {
        // The list from getFirstListItem comes first, and fetched items are appended after it, so
        // it must be mutable.
        val selectList = CacheUtils.getFirstListItem(context)
        if (list.isNullOrEmpty()) {
            // On a null or empty result the spinner still gets the leading list on its own, so it
            // is never left unset.
            view?.setTravelTypeSpinner(selectList)
        } else {
            selectList.addAll(list)
            view?.setTravelTypeSpinner(selectList)
        }
    }

    override fun getStateList() {
        // The state list is requested with the argument 0L; its success and error handling match
        // the travel type request.
        disposables?.add(
            dreamGiftDreamDestinationUseCase.getStates(0L)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    processStateList(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    private fun processStateList(list: List<State>?) {
        // Placeholder entry shown first in the spinner
        val state = State()
        // The placeholder's name is the same select string that validateData compares stateName
        // against to detect that no state was chosen.
        state.name = context.getString(R.string.select)
        val selectList = ArrayList<State>()
        selectList.add(state)
        if (list.isNullOrEmpty()) {
            view?.setStateSpinner(selectList)
        } else {
            selectList.addAll(list)
            view?.setStateSpinner(selectList)
        }
    }

    override fun getNoOfAdultsList() {
        disposables?.add(
            dreamGiftDreamDestinationUseCase.getNoOfAdults()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    processNoOfAdultsList(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    private fun processNoOfAdultsList(list: List<String>?) {
        // Same merge as the travel type list: the leading list first, fetched values after it.
        val selectList = CacheUtils.getFirstListItem(context)
        if (list.isNullOrEmpty()) {
            view?.setNoOfAdultsSpinner(selectList)
        } else {
            selectList.addAll(list)
            view?.setNoOfAdultsSpinner(selectList)
        }
    }

    override fun getNoOfDayNightsList() {
        disposables?.add(
            dreamGiftDreamDestinationUseCase.getNoOfDayNights()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    processNoOfDayNightsList(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    private fun processNoOfDayNightsList(list: List<String>?) {
        // Same merge as the travel type list: the leading list first, fetched values after it.
        val selectList = CacheUtils.getFirstListItem(context)
        if (list.isNullOrEmpty()) {
            view?.setNoOfDayNightsSpinner(selectList)
        } else {
            selectList.addAll(list)
            view?.setNoOfDayNightsSpinner(selectList)
        }
    }

    override fun getTravelModeList() {
        disposables?.add(
            dreamGiftDreamDestinationUseCase.getTravelModes()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    processTravelModeList(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    private fun processTravelModeList(list: List<String>?) {
        // Same merge as the travel type list: the leading list first, fetched values after it.
        val selectList = CacheUtils.getFirstListItem(context)
        if (list.isNullOrEmpty()) {
            view?.setTravelModeSpinner(selectList)
        } else {
            selectList.addAll(list)
            view?.setTravelModeSpinner(selectList)
        }
    }

    override fun validateData(
        travelType: String,
        stateId: String?,
        stateName: String?,
        cityName: String,
        destination: String,
        points: String,
        noOfAdults: String,
        dayNights: String,
        fromDate: String,
        toDate: String,
        travelMode: String,
        mechAndFamGovId: MultipartBody.Part?,
        passport: MultipartBody.Part?
    ) {
        // Each check below stops at the first failing field with one toast and returns, so at most
        // one message is shown per submit.
        val dreamGift = DreamGiftDreamDestination()

        if (travelType == context.getString(R.string.select)) {
            view?.showToast(context.getString(R.string.select_travel_type))
            return
        }
        dreamGift.travelType = travelType

        // Only "Domestic" requires a state and a city. For example, "International" skips both and
        // leaves stateId, stateName and cityName unset.
        if (travelType == "Domestic") {
            if (stateName == context.getString(R.string.select)) {
                view?.showToast(context.getString(R.string.select_state))
                return
            }
            // stateId is copied without its own check; only stateName is compared with the
            // placeholder.
            dreamGift.stateId = stateId
            dreamGift.stateName = stateName

            if (cityName.isEmpty()) {
                view?.showToast(context.getString(R.string.enter_city))
                return
            }
            dreamGift.cityName = cityName
        }

        if (destination.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_destination))
            return
        }
        dreamGift.travelDetination = destination

        // The empty check must come before toLong, which would otherwise be called on an empty
        // string.
        if (points.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_points))
            return
        }

        if (points.toLong() == 0L) {
            view?.showToast(context.getString(R.string.invalid_points))
            return
        }
        // Converting through Long normalises the text, so "007" is stored as "7".
        dreamGift.points = points.toLong().toString()

        if (noOfAdults == context.getString(R.string.select)) {
            view?.showToast(context.getString(R.string.select_no_of_adults))
            return
        }
        dreamGift.noOfAdults = noOfAdults

        if (dayNights == context.getString(R.string.select)) {
            view?.showToast(context.getString(R.string.select_no_of_days_nights))
            return
        }
        dreamGift.dayNights = dayNights

        if (fromDate.isEmpty()) {
            view?.showToast(context.getString(R.string.select_from_date))
            return
        }
        dreamGift.fromDate = fromDate

        if (toDate.isEmpty()) {
            view?.showToast(context.getString(R.string.select_to_date))
            return
        }
        dreamGift.toDate = toDate

        if (travelMode == context.getString(R.string.select)) {
            view?.showToast(context.getString(R.string.select_travel_mode))
            return
        }
        dreamGift.travelMode = travelMode

        // Only presence is checked here; the photos that are uploaded are read from
        // CacheUtils.fileUploader, not taken from these parameters.
        if (mechAndFamGovId == null) {
            view?.showToast(context.getString(R.string.upload_mechanic_family_id))
            return
        }

        // A passport is required only for "International"; "Domestic" passes with a null passport.
        if (travelType == "International" && passport == null) {
            view?.showToast(context.getString(R.string.upload_passports))
            return
        }

        // The keyboard is hidden only once every check has passed, just before the upload starts.
        view?.hideKeyboard()

        uploadPhotos(dreamGift)
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
     * thread. The worker thread writes image ids into the passed object, which onPostExecute then
     * hands to the redeem request.
     */
    private fun uploadPhotos(dreamGiftDreamDestination: DreamGiftDreamDestination) {
        val fileUploader = CacheUtils.fileUploader
        object : AsyncTask<Void, Void, com.valbelix.eichermechanic.models.Status?>() {
            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            override fun doInBackground(vararg params: Void?): com.valbelix.eichermechanic.models.Status? {

                // When no ID photo is cached, this step is skipped without failing, and
                // mechAndFamGovId stays unset.
                val idProofPart: MultipartBody.Part? =
                    fileUploader.mechanicAndFamilyGovernmentIDsPhoto
                if (idProofPart != null) {
                    val imageId: String? =
                        FileUtils.sendDreamGiftImageToServer(idProofPart)
                    // A null or empty id from the server counts as a failure, and the task returns
                    // a "400" status before trying the passport.
                    if (!imageId.isNullOrEmpty()) {
                        dreamGiftDreamDestination.mechAndFamGovId = imageId
                    } else {
                        val status = com.valbelix.eichermechanic.models.Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    }
                }

                val passportPart: MultipartBody.Part? =
                    fileUploader.passportsPhoto
                // A cached passport photo is uploaded only for "International"; for "Domestic" it
                // is ignored.
                if (passportPart != null && dreamGiftDreamDestination.travelType == "International") {
                    val passportId: String? =
                        FileUtils.sendDreamGiftImageToServer(passportPart)
                    if (!passportId.isNullOrEmpty()) {
                        dreamGiftDreamDestination.passportProofPhoto = passportId
                    } else {
                        val status = com.valbelix.eichermechanic.models.Status()
                        status.code = "400"
                        status.message = "Upload failed"
                        return status
                    }
                }

                // Reached only when every photo that was attempted returned an id, including the
                // case where none was attempted.
                val status = com.valbelix.eichermechanic.models.Status()
                status.code = "200"
                status.message = "Success"
                return status
            }

            override fun onPostExecute(result: com.valbelix.eichermechanic.models.Status?) {
                // Progress is stopped here before the redeem request, which shows its own progress
                // through doOnSubscribe.
                view?.stopProgress()
                // Only the code "200" proceeds; a "400" or null result shows the upload toast and
                // the redeem request is not sent.
                if (result?.code == "200") {
                    // redeem API.
                    redeemDreamDestination(dreamGiftDreamDestination)
                } else {
                    view?.showToast("File upload issue")
                }
            }
        }.execute()
    }

    private fun redeemDreamDestination(dreamGiftDreamDestination: DreamGiftDreamDestination) {
        // The request is sent only after the photo ids have been set on the object by
        // uploadPhotos.
        disposables?.add(
            dreamGiftDreamDestinationUseCase.execute(dreamGiftDreamDestination)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    // The server's message is shown whatever the code; only "200" also navigates
                    // to the dream gift screen.
                    if (it.code == "200") {
                        view?.showToast(it.message!!)
                        view?.navigateToDreamGiftActivity()
                    } else {
                        view?.showToast(it.message!!)
                    }
                }, {
                    // A transport or parse error shows the generic message instead of a server
                    // message, and the view stays on the form.
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }
}
