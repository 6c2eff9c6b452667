/*
 * onCreated asks the view to initUI, which calls authorize. authorize builds an HTTP Basic header
 * from the cached user's id and password and runs the use case off the main thread. On success it
 * writes the returned user to Paper under KEY_USER. Both outcomes end with finishView.
 */
package com.valbelix.eichermechanic.ui.components.auth

import android.content.Context
import android.util.Base64

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.AuthenticateUserCaseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.Constants

import io.paperdb.Paper

import javax.inject.Inject

/**
 * Authenticates the cached user again with its stored credentials, the same call the login
 * screen makes, and refreshes the cached user with the answer.
 */
class AuthorizePresenter @Inject constructor(
    private val context: Context,
    private val authenticateUserCaseCase: AuthenticateUserCaseCase
) : BasePresenter<AuthorizeContract.View>(), AuthorizeContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun authorize() {
        val user = CacheUtils.loginUser
        // Example: userId 42 and password abc give "42:abc". Its UTF-8 bytes are Base64-encoded,
        // and NO_WRAP keeps the header value on one line.
        val credentials = "${user.userId}:${user.password}"
        val basicAuthentication = "Basic ${Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)}"
        disposables?.add(
            authenticateUserCaseCase.execute(basicAuthentication)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    Paper.book().write(Constants.KEY_USER, it)
                    view?.finishView()
                }, {
                    // An error whose message contains CODE_401 is shown as invalid credentials.
                    // Any other error shows its own message, or the generic text when it has none.
                    if (it.message.orEmpty().contains(Constants.CODE_401)) {
                        view?.showToast(context.getString(R.string.invalid_credentials))
                    } else {
                        view?.showToast(it.message ?: context.getString(R.string.something_went_wrong))
                    }
                    view?.finishView()
                })
        )
    }
}
