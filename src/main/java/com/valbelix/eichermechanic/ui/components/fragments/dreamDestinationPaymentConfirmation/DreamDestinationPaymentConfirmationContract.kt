/*
 * Pairs the view and presenter roles for the dream destination payment confirmation screen.
 */
package com.valbelix.eichermechanic.ui.components.fragments.dreamDestinationPaymentConfirmation

import com.valbelix.eichermechanic.ui.base.BaseContract

import okhttp3.MultipartBody

interface DreamDestinationPaymentConfirmationContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun navigateToDreamGiftActivity()
    }

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * travelBill is nullable because a bill is only required when payment was received.
         */
        fun validateData(paymentReceived: Boolean, travelBill: MultipartBody.Part?)
    }
}
