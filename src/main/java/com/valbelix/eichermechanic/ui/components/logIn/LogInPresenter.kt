/*
 * Checks the entered credentials and builds an HTTP Basic header from them. It then runs the
 * authentication use case through applySchedulers and keeps the subscription in disposables.
 * Progress is shown on subscribe and hidden in doFinally, whether the call succeeds or fails. A
 * success saves the user and moves on to terms or home. A failure shows a toast chosen from the
 * error message.
 */
package com.valbelix.eichermechanic.ui.components.logIn

import android.content.Context
import android.util.Base64
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.domain.AuthenticateUserCaseCase
import com.valbelix.eichermechanic.extensions.applySchedulers
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BasePresenter
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.PrefUtil
import io.paperdb.Paper
import javax.inject.Inject

class LogInPresenter @Inject constructor(
    private val context: Context,
    private val authenticateUserCaseCase: AuthenticateUserCaseCase
) : BasePresenter<LogInContract.View>(), LogInContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }


    override fun onLoginClicked(userName: String, password: String) {
        if (userName.isEmpty()) {
            view?.errorEnterUserName()
            return
        }
        if (password.isEmpty()) {
            view?.errorEnterPassword()
            return
        }

        // The activity is forced with !!, so this step needs an attached view. It runs only after
        // both fields pass the empty checks.
        AppUtils.hideKeyboard(view?.getActivity()!!)
        if (!AppUtils.isNetworkAvailable(context)) {
            view?.showToast(context.getString(R.string.no_internet))
            return
        }

        // For example, user "ab" and password "cd" give "ab:cd", which encodes to "YWI6Y2Q=".
        // NO_WRAP keeps the header free of line breaks.
        val credentials = "${userName}:${password}"

        val basicAuthencation = "Basic ${
            Base64.encodeToString(
                credentials.toByteArray(),
                Base64.NO_WRAP
            )
        }"

        disposables?.add(
            applySchedulers(
                authenticateUserCaseCase.execute(
                    basicAuthencation
                )
            )
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    saveUser(it)
                }, {
                    // A 401 is recognised only by the error message text. Any other message is
                    // shown as it is, and an error with none shows the generic error.
                    if (it.message.orEmpty().contains("401")) {
                        view?.showToast(context.getString(R.string.invalid_credentials))
                    } else {
                        view?.showToast(it.message ?: context.getString(R.string.something_went_wrong))
                    }
                })
        )
    }

    /**
     * Marks the session as logged in and stores the user under a fixed Paper key; a null user is
     * still written.
     */
    private fun saveUser(user: User?) {
        PrefUtil(context)
            .setIsLoggedIn(true)
        Paper.book()
            .write("key_user_eicher_mechanic", user)
        // A null or empty firstLoginGaragePhoto sends the user to terms first, and any other value
        // goes straight to home.
        if (user?.firstLoginGaragePhoto == null || user.firstLoginGaragePhoto!!.isEmpty()) {
            view?.navigateToTermsAndConditions()
        } else {
            view?.navigateToHome()
        }
        // The login screen is finished after either navigation, so back does not return to it.
        view?.finishView()


    }
}
