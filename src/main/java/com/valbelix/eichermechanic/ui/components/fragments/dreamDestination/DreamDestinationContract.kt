/*
 * Defines the contract between the dream destination screen and its presenter. The presenter loads
 * the option lists and pushes each one to a matching spinner setter on the View. It also validates
 * the submitted travel form, while the View handles progress, toasts, keyboard and navigation.
 */
package com.valbelix.eichermechanic.ui.components.fragments.dreamDestination

import com.valbelix.eichermechanic.models.State
import com.valbelix.eichermechanic.ui.base.BaseContract

import okhttp3.MultipartBody

interface DreamDestinationContract {

    interface Presenter : BaseContract.Presenter<View> {

        /**
         * The state fields and both document parts are nullable; every other field is a plain
         * string.
         */
        fun validateData(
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
        )

        /**
         * Each get…List call returns nothing, so its result arrives through the matching
         * set…Spinner method.
         */
        fun getTravelTypeList()

        fun getTravelModeList()

        fun getStateList()

        fun getNoOfAdultsList()

        fun getNoOfDayNightsList()


    }

    interface View : BaseContract.View {

        fun initUI()

        fun hideKeyboard()

        fun showProgress()

        fun showToast(toast: String)

        fun stopProgress()

        fun navigateToDreamGiftActivity()

        fun setTravelTypeSpinner(travelTypes: ArrayList<String>)

        fun setTravelModeSpinner(travelMode: ArrayList<String>)

        /**
         * States are passed as State objects, while every other spinner takes strings.
         */
        fun setStateSpinner(states: ArrayList<State>)

        fun setNoOfAdultsSpinner(adults: ArrayList<String>)

        fun setNoOfDayNightsSpinner(days: ArrayList<String>)

    }
}
