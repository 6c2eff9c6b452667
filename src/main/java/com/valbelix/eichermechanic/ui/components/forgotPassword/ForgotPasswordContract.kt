/*
 * Defines the calls between the forgot-password screen and its presenter. The presenter drives the
 * View methods, and the view drives the Presenter's send and verify requests, each in a 10-digit
 * and an 11-digit form.
 */
package com.valbelix.eichermechanic.ui.components.forgotPassword

import android.app.Activity
import android.content.DialogInterface
import com.valbelix.eichermechanic.models.ForgotPassword
import com.valbelix.eichermechanic.ui.base.BaseContract

interface ForgotPasswordContract {

    interface View : BaseContract.View {

        fun initUI()

        fun showProgress()

        fun getActivity(): Activity

        fun stopProgress()

        fun showToast(toast: String)

        fun finishView()

        fun showOTPButton(user: ForgotPassword)

        /**
         * An action of 1 finishes the screen when OK is tapped; any other value only closes the
         * alert.
         */
        fun showAlertDialog(message: String?, action: Int)

    }

    interface Presenter : BaseContract.Presenter<View> {

        fun sendOTP(user: ForgotPassword)

        fun sendBhutanOTP(user: ForgotPassword)

        fun verifyOTP(user: ForgotPassword, dialog: DialogInterface)

        fun verifyBhutanOTP(user: ForgotPassword, dialog: DialogInterface)

    }

}
