/*
 * Pairs the terms screen with its presenter: the view offers setup, progress, toast and navigation
 * hooks, and the presenter uploads the photo with location data.
 */
package com.valbelix.eichermechanic.ui.components.terms

import android.app.Activity

import com.valbelix.eichermechanic.models.LocationData
import com.valbelix.eichermechanic.ui.base.BaseContract

interface TermsContract {

    interface View : BaseContract.View {

        fun showProgress()

        fun stopProgress()

        fun getActivity() : Activity

        fun showToast(toast: String)

        fun initUI()

        fun finishView()

        fun navigateToHomeScreen()

    }

    interface Presenter : BaseContract.Presenter<View> {
        fun uploadImage(locationData: LocationData)
    }
}
