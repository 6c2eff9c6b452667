/*
 * Runs the login screen. initUI hides the action bar, creates the progress dialog, asks for
 * permissions, and wires the login button and the forgot-password link. The injected presenter is
 * returned from initPresenter. It drives this view through the contract callbacks: progress on and
 * off, field errors, toasts, and opening the home or terms screen before finishView closes this
 * one. logInPresenter is lateinit, so it must be filled by injectDependencies before initPresenter
 * reads it.
 */
package com.valbelix.eichermechanic.ui.components.logIn

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.ui.components.forgotPassword.ForgotPasswordActivity
import com.valbelix.eichermechanic.ui.components.home.HomeActivity
import com.valbelix.eichermechanic.ui.components.terms.TermsActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.PermissionUtils
import com.valbelix.eichermechanic.utils.Progress
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

class LogInActivity : BaseActivity<LogInContract.View, LogInContract.Presenter>(),
    LogInContract.View {


    @Inject
    lateinit var logInPresenter: LogInPresenter

    /**
     * This is lateinit and is only assigned in initUI, so showProgress or stopProgress called
     * before initUI would throw.
     */
    private lateinit var progress: Progress

    override fun initPresenter(): LogInPresenter {
        return logInPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        supportActionBar?.hide()
        progress = Progress(this, R.string.please_wait)


        // Runtime permission requests only apply from API 23 on, so older devices skip this step.
        // Any exception from the request is caught, which lets the rest of the setup still run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PermissionUtils(this)
                    .requestForAllMandatoryPermissions()
            } catch (e: Exception) {

            }
        }

        btnLogin.setOnClickListener {
            // Both values are trimmed, so input made only of spaces reaches the presenter as an
            // empty string and is rejected there.
            val userName = etUserName.text.toString().trim()
            val password = etPassword.text.toString().trim()
            presenter?.onLoginClicked(userName, password)
        }

        tvForgotPassword.setOnClickListener {
            val forgotPasswordIntent = Intent(this, ForgotPasswordActivity::class.java)
            startActivity(forgotPasswordIntent)
        }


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

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    override fun errorEnterUserName() {
        // Sets the inline error text and moves focus to the field so the user lands on it.
        etUserName.error = getString(R.string.enter_username)
        etUserName.requestFocus()
    }

    override fun errorEnterPassword() {
        etPassword.error = getString(R.string.enter_password)
        etPassword.requestFocus()
    }

    override fun navigateToHome() {
        val homeIntent = Intent(this, HomeActivity::class.java)
        startActivity(homeIntent)
    }

    override fun navigateToTermsAndConditions() {
        val navTermsActivity = Intent(this, TermsActivity::class.java)
        startActivity(navTermsActivity)
    }
}
