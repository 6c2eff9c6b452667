/*
 * Lets a user redeem points either as a bank transfer or as a Paytm payment. initUI wires the
 * radio buttons and the submit button, then asks the presenter for user data, which comes back
 * through setUI to prefill the account fields and the available balance in tv_points. redeemCash
 * checks the amount against that balance and checks the chosen method's fields, then hands a
 * Redemption to the presenter. The remaining overrides are the contract's View callbacks for the
 * presenter, and the success dialog's OK button closes the screen.
 */
package com.valbelix.eichermechanic.ui.components.eglRedemption

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.Redemption
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Constants
import com.valbelix.eichermechanic.utils.Progress

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_egl_cash_redemption.*

@Suppress("PropertyName")
class EglRedemptionActivity : BaseActivity<EglRedemptionContract.View, EglRedemptionContract.Presenter>(),
  EglRedemptionContract.View {

    // Created in initUI, so showProgress or stopProgress called before initUI would throw
    // UninitializedPropertyAccessException.
    private lateinit var progress: Progress

    // Filled by injectDependencies, and initPresenter returns this same instance, so injection
    // must run before the presenter is read.
    @Inject
    lateinit var eglRedemptionPresenter: EglRedemptionPresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_egl_cash_redemption
    }

    override fun initPresenter(): EglRedemptionPresenter {
        return eglRedemptionPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    // The progress dialog is built before getUserData runs, so any progress callback the request
    // triggers already has a dialog to show.
    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        supportActionBar!!.hide()
        onClick()
        eglRedemptionPresenter.getUserData()
    }

    // The radio handlers only swap which layout and heading are visible; redeemCash decides the
    // method from isChecked, not from visibility.
    private fun onClick() {
        rb_cash.setOnClickListener {
            ll_cashLayout.visibility = View.VISIBLE
            ll_paytmLayout.visibility = View.GONE
            tv_cash_payments.visibility = View.VISIBLE
            tv_paytm_payments.visibility = View.GONE
        }
        ivBack.setOnClickListener { onBackPressed() }

        rb_paytm.setOnClickListener {
            ll_cashLayout.visibility = View.GONE
            ll_paytmLayout.visibility = View.VISIBLE
            tv_cash_payments.visibility = View.GONE
            tv_paytm_payments.visibility = View.VISIBLE
        }

        btnRedemption.setOnClickListener {
            redeemCash()
        }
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

    override fun showProgress() {
        progress.show()
    }

    private fun redeemCash() {
        var cashValue = etRedemptionAmount.text.toString()
        var mechPoints: Double = 0.0
        // An empty points label counts as 0 available, so any positive amount then fails the
        // balance check.
        if (tv_points.text.toString().isNotEmpty()) {
            mechPoints = tv_points.text.toString().toDouble()
        }

        if (cashValue.isEmpty()) {
            etRedemptionAmount.error = getString(R.string.enter_emount)
            etRedemptionAmount.requestFocus()
            return
        } else if (cashValue.toInt() <= 0) {
            etRedemptionAmount.error = getString(R.string.please_enter_valid_amount)
            etRedemptionAmount.requestFocus()
            return
        } else if (cashValue.toDouble() > mechPoints) {
            etRedemptionAmount.error = getString(R.string.please_enter_amount_less_available)
            etRedemptionAmount.requestFocus()
            return
        }
        val redemption = Redemption()
        // If neither radio button is checked, no branch runs and nothing is sent.
        when {
            rb_paytm.isChecked -> {

                var mPaytmName = et_paytm_username.getText().toString()
                // Rejects a blank field, the label text in any letter case, or the literal text
                // "null"; setError("") flags the field without a message.
                if (mPaytmName.isEmpty() || mPaytmName.equals("Bank Account Name", ignoreCase = true) || mPaytmName == "null") {
                    showToast("Please update your name .")
                    et_paytm_username.setError("")
                    return
                }
                var mPaytmNumber = et_paytm_mobilenumber.getText().toString()
                if (mPaytmNumber.isEmpty() || mPaytmNumber.equals("Mobile Number", ignoreCase = true) || mPaytmNumber == "null") {
                    showToast(getString(R.string.please_update_your_paytm_number))
                    et_paytm_mobilenumber.setError("")
                    return
                }

                // Only the type and amount go into the Redemption; the name and number are checked
                // but not copied into it.
                redemption.redeemType = Constants.PAYTM
                redemption.cash=cashValue
                eglRedemptionPresenter.doPaytmRedemption(redemption)

            }

            // The five bank fields are checked in order, and the first failure stops with a toast.
            // et_bank_city is filled by setUI but not checked here.
            rb_cash.isChecked -> {
                var mAccHolderName = et_userName.getText().toString()
                if (mAccHolderName.isEmpty() || mAccHolderName.equals("User Name", ignoreCase = true)|| mAccHolderName == "null") {
                    et_userName.setError("")
                    showToast("Please update your name as in bank details.")
                    return
                }
                var mBankAccNUmber = et_account_number.getText().toString()
                if (mBankAccNUmber.isEmpty() || mBankAccNUmber.equals("Account Number", ignoreCase = true) || mBankAccNUmber == "null") {
                    showToast(getString(R.string.please_update_your_bank_details)
                    )
                    et_account_number.setError("")
                    return
                }

                var mBankName = et_bank_name.getText().toString()
                if (mBankName.isEmpty() || mBankName.equals("Bank Name", ignoreCase = true) || mBankName == "null") {
                    showToast(getString(R.string.please_update_your_bank_details)
                    )
                    et_bank_name.setError("")
                    return
                }

                var mBankBranch = et_bank_branch_details.getText().toString()
                if (mBankBranch.isEmpty() || mBankBranch.equals("Bank Branch Address", ignoreCase = true) || mBankBranch == "null") {
                    showToast(getString(R.string.please_update_your_bank_details)
                    )
                    et_bank_branch_details.setError("")
                    return
                }


                var mBankIfsc = et_ifsc_code.getText().toString()
                if (mBankIfsc.isEmpty() || mBankIfsc.equals("IFSC Code", ignoreCase = true) || mBankIfsc == "null") {
                    showToast(getString(R.string.please_update_your_bank_details)
                    )
                    et_ifsc_code.setError("")
                    return
                }
                redemption.redeemType = Constants.CASH
                redemption.cash=cashValue
                eglRedemptionPresenter.doBankRedemption(redemption)
            }
        }



    }

    // Shows the result of a redemption in a dialog and calls getUserData again so the balance
    // behind it is refreshed.
    @SuppressLint("SetTextI18n")
    override fun showAlertDialog(status: Status) {
        eglRedemptionPresenter.getUserData()
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.redemption_dialogue, null, false)
        // The local window is not declared yet, so this sets the soft-input mode on the activity's
        // window, not the dialog's.
        with(window)
        { setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) }
        val mtvMsg = dialogView.findViewById<TextView>(R.id.tv_msg)
        val mTvbalance = dialogView.findViewById<TextView>(R.id.tvbalance)
        dialog.setContentView(dialogView)
        val window = dialog.window
        // The dialog window is sized after setContentView: full width, height fitted to its
        // content, centred.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        // set data to dialog

        mtvMsg.setText(status.message)
        mTvbalance.setText(status.cashForMechanic)

        val btnOK = dialog.findViewById<View>(R.id.btnOk) as TextView
        // Closing the dialog by touching outside it or pressing back leaves the screen open; only
        // OK also calls finishView.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        btnOK.setOnClickListener {
            dialog.dismiss()
            finishView()

        }

    }

    // Copies the user's stored details into the form, so the bank or Paytm fields start prefilled.
    override fun setUI(user: User) {
        setToEditText(user.accHolderName, et_userName)
        setToEditText(user.name, et_paytm_username)
        setToEditText(user.bankName, et_bank_name)
        setToEditText(user.mobileNo, et_paytm_mobilenumber)
        setToEditText(user.bankCityName, et_bank_city)
        setToEditText(user.accountNo, et_account_number)
        setToEditText(user.bankBranchName, et_bank_branch_details)
        setToEditText(user.iFSCCode, et_ifsc_code)
        // tv_points falls back to "0" when mechPoints or its balance is null, so redeemCash never
        // reads an empty label from this path.
        if (user.mechPoints != null) {
            if (user.mechPoints!!.balance == null) {
                tv_points.text = "0"
            } else {
                tv_points.text = user.mechPoints!!.balance
            }
        } else {
            tv_points.text = "0"
        }


    }

    // A null value leaves the field empty, which the isEmpty checks in redeemCash then reject.
    private fun setToEditText(string: String?, editText: EditText) {
        editText.setText(string)
    }

    override fun clearText(balance: Double) {

        etRedemptionAmount.text.clear()
        tv_points.text = balance.toString()
    }

    // The home item triggers onBackPressed, and the event still goes to super, whose return value
    // is used.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

}
