/*
 * Defines how the payment confirmation presenter and view talk. The view passes the payment flag
 * and four optional bill parts to validateData, and the presenter replies through the view's
 * progress, toast and navigation calls.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childrenMarriagePaymentConfirmation

import com.valbelix.eichermechanic.ui.base.BaseContract

import okhttp3.MultipartBody

interface ChildrenMarriagePaymentConfirmationContract {
    interface Presenter : BaseContract.Presenter<View> {

        fun validateData(
            paymentReceived: Boolean,
            bill1: MultipartBody.Part?,
            bill2: MultipartBody.Part?,
            bill3: MultipartBody.Part?,
            bill4: MultipartBody.Part?
        )
    }

    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun navigateToDreamGiftActivity()
        fun showToast(toast: String)
    }
}
