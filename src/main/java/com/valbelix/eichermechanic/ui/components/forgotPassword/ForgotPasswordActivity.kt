/*
 * Drives the forgot-password screen. It checks the typed mobile number and hands it to the
 * injected presenter to request an OTP. It then shows a dialog where the OTP is entered and passed
 * back for verification. The presenter calls back through the view methods here to show or hide
 * progress, show toasts, reopen the OTP dialog or show a result alert. Both the send step and the
 * verify step choose the 10-digit or 11-digit variant by the length of the number, and one
 * ForgotPassword object carries the number from sending to verifying.
 */
package com.valbelix.eichermechanic.ui.components.forgotPassword

import android.app.Activity
import android.app.AlertDialog
import android.text.InputFilter
import android.text.InputType
import android.view.MenuItem
import android.widget.EditText
import android.widget.FrameLayout
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.ForgotPassword
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress
import kotlinx.android.synthetic.main.activity_forgot_password.*
import javax.inject.Inject

class ForgotPasswordActivity : BaseActivity<ForgotPasswordContract.View, ForgotPasswordContract.Presenter>(), ForgotPasswordContract.View {

    @Inject
    lateinit var forgotPasswordPresenter: ForgotPasswordPresenter

    /**
     * Created in initUI, so showProgress and stopProgress work only after initUI has run.
     */
    private lateinit var progress: Progress

    /*
    Override methods area
     */

    override fun initPresenter(): ForgotPasswordPresenter = forgotPasswordPresenter

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun getLayoutResId() = R.layout.activity_forgot_password

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        // Requires the screen to have a support action bar. The up arrow enabled here is handled
        // in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        onClick()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun finishView() {
        finish()
    }

    /**
     * on click listener for different views.
     **/
    private fun onClick() {
        btnSendOtp.setOnClickListener { sendOTP() }
    }

    /**
     * Check validation for send OTP.
     **/
    private fun sendOTP() {
        // Trimmed so that leading or trailing spaces do not count toward the length rules below.
        val mobile = etMobileNumber.text.toString().trim()
        when {
            mobile.isEmpty() -> {
                showToast(getString(R.string.enter_mobile_no))
                return
            }
            // Only lengths 10 and 11 pass. For example, "98765" has 5 characters and gets the
            // invalid-number toast, while an 11-character entry reaches the else branch.
            mobile.length < 10 || mobile.length > 11 -> {
                showToast(getString(R.string.enter_valid_mobile_no))
                return
            }
            else -> {
                val user = ForgotPassword()
                user.mobileNumber = mobile
                AppUtils.hideKeyboard(this)
                // The length can only be 10 or 11 here, so exactly one of these two calls is made.
                if (mobile.length == 10) {
                    forgotPasswordPresenter.sendOTP(user)
                } else if (mobile.length == 11){
                    forgotPasswordPresenter.sendBhutanOTP(user)
                }
            }
        }
    }

    /**
     * Show OTP entry dialog after OTP sent successfully.
     **/
    override fun showOTPButton(user: ForgotPassword) {
        // A new dialog and input are built on every call, so each retry opens with an empty field.
        val builder = AlertDialog.Builder(this)

        val input = EditText(this)
        input.hint = "Enter OTP"
        input.maxLines = 1
        input.inputType = InputType.TYPE_CLASS_NUMBER
        // Limits entry to 4 characters of numeric input, which keeps the toInt below to at most
        // four digits.
        input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))

        val container = FrameLayout(this)
        container.setPaddingRelative(45, 15, 45, 0)

        builder.setTitle("OTP Verification")
        container.addView(input)
        builder.setView(container)

        // An AlertDialog button closes the dialog after its click. So an empty entry cannot keep
        // this dialog open, and showOTPButton opens a new one instead.
        builder.setPositiveButton("Proceed") { dialog, _ ->
            val otp = input.text.toString().trim()
            if (otp.isNotEmpty()) {
                AppUtils.hideKeyboard(this)
                // The OTP is stored on the same ForgotPassword that the send step used, so it
                // reaches the presenter together with the mobile number.
                user.otp = otp.toInt()
                // The length chooses the path again: 10 digits call verifyOTP and 11 digits call
                // verifyBhutanOTP, matching the choice made when the OTP was sent.
                if (user.mobileNumber != null && user.mobileNumber!!.length == 10) {
                    forgotPasswordPresenter.verifyOTP(user, dialog)
                } else if (user.mobileNumber != null && user.mobileNumber!!.length == 11) {
                    forgotPasswordPresenter.verifyBhutanOTP(user, dialog)
                }
            } else {
                showToast(getString(R.string.please_enter_otp))
                showOTPButton(user)
            }
        }

        builder.setNeutralButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        // The back button and outside taps cannot close the dialog; only Proceed or Cancel can.
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Show alert dialog.
     * @param[message] Message to be shown as alert dialog.
     * @param[action] Action for positive button to click as per flow.
     **/
    override fun showAlertDialog(message: String?, action: Int) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setMessage(message)
        alertBuilder.setPositiveButton("OK") { dialog, _ ->
            when(action) {
                1 -> {
                    dialog.cancel()
                    finish()
                }
                else -> dialog.cancel()
            }
        }

        val alert = alertBuilder.create()
        alert.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //Call back press when back button pressed in toolbar.
        if (item.itemId == android.R.id.home) {
            // Only acts on the toolbar up arrow. The superclass result is returned in every case.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
