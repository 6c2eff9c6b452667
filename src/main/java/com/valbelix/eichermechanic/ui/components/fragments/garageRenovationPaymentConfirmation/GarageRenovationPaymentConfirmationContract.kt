/*
 * Declares the view and presenter roles for confirming a garage renovation payment.
 */
package com.valbelix.eichermechanic.ui.components.fragments.garageRenovationPaymentConfirmation

import com.valbelix.eichermechanic.ui.base.BaseContract

import okhttp3.MultipartBody

interface GarageRenovationPaymentConfirmationContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun showToast(toast: String)
        fun stopProgress()
        fun navigateToDreamGiftActivity()

    }
    interface Presenter :
        BaseContract.Presenter<View> {
        /**
         * Each image part is nullable, so callers may pass null for any missing image alongside
         * the payment flag.
         */
        fun validateData(paymentReceived:Boolean,recceBill:MultipartBody.Part?,brandingImage:MultipartBody.Part?,afterPicture1:MultipartBody.Part?,afterPicture2:MultipartBody.Part?)
    }
}
