/*
 * Screen whose only job is to run AuthorizePresenter.authorize. BaseActivity injects it, inflates
 * the layout and attaches the presenter. The presenter's onCreated calls initUI, which hides the
 * action bar, builds the progress dialog and starts the request. The presenter closes the screen
 * through finishView after success and after failure.
 */
package com.valbelix.eichermechanic.ui.components.auth

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress

import javax.inject.Inject

/**
 * Re-authorises the signed-in mechanic, then closes.
 */
class AuthorizeActivity : BaseActivity<AuthorizeContract.View, AuthorizeContract.Presenter>(), AuthorizeContract.View {

    @Inject
    lateinit var mPresenter: AuthorizePresenter

    private lateinit var progress: Progress

    override fun getLayoutResId(): Int = R.layout.activity_authorize

    override fun initPresenter(): AuthorizePresenter = mPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        supportActionBar?.hide()
        // This must come before authorize(), because the request's doOnSubscribe calls
        // showProgress as soon as it is subscribed.
        progress = Progress(this, R.string.please_wait)
        mPresenter.authorize()
    }

    override fun showProgress() {
        progress.show()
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
}
