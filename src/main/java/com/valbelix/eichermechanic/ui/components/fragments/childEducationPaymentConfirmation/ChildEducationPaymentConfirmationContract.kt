/*
 * MVP contract for confirming a child education payment. The fragment passes the radio choice and
 * any picked receipt to validateData, and the presenter answers through progress, toasts and
 * navigation.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childEducationPaymentConfirmation

import com.valbelix.eichermechanic.ui.base.BaseContract

import okhttp3.MultipartBody

interface ChildEducationPaymentConfirmationContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun navigateToDreamGiftActivity()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun validateData(paymentReceived: Boolean, feeReceipt: MultipartBody.Part?)
    }
}
