/*
 * Defines the view and presenter contract for a hospital-expenses payment-confirmation screen. The
 * view handles progress, toasts, UI setup and navigation, and the presenter validates a
 * payment-received flag together with two optional bill parts.
 */
package com.valbelix.eichermechanic.ui.components.fragments.hospitalExpensesPaymentConfirmation

import com.valbelix.eichermechanic.ui.base.BaseContract

import okhttp3.MultipartBody

interface HospitalExpensesPaymentConfirmationContract {
    interface View : BaseContract.View{
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun initUI()
        fun navigateToDreamGiftActivity()
    }

    interface Presenter : BaseContract.Presenter<View>{
        fun validateData(
            paymentReceived: Boolean,
            hospitalBills1: MultipartBody.Part?,
            hospitalBills2: MultipartBody.Part?
        )
    }
}
