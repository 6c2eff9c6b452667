/*
 * Defines the MVP contract for the hospital-expenses screen. The view hands the entered points and
 * four image parts to the presenter, and the presenter drives the view through progress, toast,
 * keyboard and navigation callbacks.
 */
package com.valbelix.eichermechanic.ui.components.fragments.hospitalExpenses

import com.valbelix.eichermechanic.ui.base.BaseContract

import okhttp3.MultipartBody

interface HospitalExpensesContract {

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * Any of the four parts may be null when no image was attached for it.
         */
        fun validateData(
            points: String,
            govIdAdmitPerson: MultipartBody.Part?,
            mechGovId: MultipartBody.Part?,
            hosPrescription: MultipartBody.Part?,
            quote: MultipartBody.Part?
        )
    }

    interface View : BaseContract.View {
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun hideKeyboard()
        fun navigateToDreamGiftActivity()
        fun initUI()
    }
}
