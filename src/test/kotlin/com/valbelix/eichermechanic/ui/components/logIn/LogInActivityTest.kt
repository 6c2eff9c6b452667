/*
 * Tests the log-in screen. logIn builds the activity, fills both fields and clicks the button. On
 * success the activity finishes and opens the next screen, sets the logged-in flag in PrefUtil and
 * stores the user in Paper under key_user_eicher_mechanic. opened reads that next screen past the
 * permission requests. Failures keep the screen open and show either a field error or a toast.
 */
package com.valbelix.eichermechanic.ui.components.logIn

import android.content.Context
import android.net.ConnectivityManager
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.components.home.HomeActivity
import com.valbelix.eichermechanic.ui.components.terms.TermsActivity
import com.valbelix.eichermechanic.utils.PrefUtil
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_login.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LogInActivityTest : AppTest() {

    /** The screen the activity opened, past the permission requests it starts first. */
    private fun opened(login: LogInActivity) =
            generateSequence { shadowOf(login).nextStartedActivity }.first { it.component != null }.component!!.className

    private fun logIn(userName: String, password: String): LogInActivity {
        val login = Robolectric.buildActivity(LogInActivity::class.java).setup().get()
        login.etUserName.setText(userName)
        login.etPassword.setText(password)
        login.btnLogin.performClick()
        return login
    }

    @Test
    fun goodCredentialsStoreTheUserAndOpenHome() {
        // The spaces around the user name are trimmed, since the stored userId is "ravi.kumar".
        val login = logIn(" ravi.kumar ", "ravi@123")
        waitUntil { login.isFinishing }
        assertEquals(HomeActivity::class.java.name, opened(login))
        assertTrue(PrefUtil(app).getIsLoggedIn())
        assertEquals("ravi.kumar", Paper.book().read<User>("key_user_eicher_mechanic")!!.userId)
    }

    @Test
    fun userWithoutGaragePhotoIsSentToTerms() {
        val login = logIn("suresh.patil", "suresh@123")
        waitUntil { login.isFinishing }
        // An account without a garage photo goes to TermsActivity instead of home.
        assertEquals(TermsActivity::class.java.name, opened(login))
    }

    @Test
    fun emptyFieldsAndNoNetworkStopBeforeTheServer() {
        // Blank spaces count as an empty user name. The password is not checked until the user
        // name passes, so its error stays null here.
        val login = logIn("  ", "")
        assertEquals(app.getString(R.string.enter_username), login.etUserName.error)
        assertNull(login.etPassword.error)
        login.etUserName.setText("ravi.kumar")
        login.btnLogin.performClick()
        assertEquals(app.getString(R.string.enter_password), login.etPassword.error)

        // The network check comes after both field checks pass, and it stops the log-in with the
        // no_internet toast.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        login.etPassword.setText("ravi@123")
        login.btnLogin.performClick()
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertFalse(PrefUtil(app).getIsLoggedIn())
    }

    @Test
    fun wrongCredentialsShowTheInvalidCredentialsToast() {
        val login = logIn("ravi.kumar", "wrong")
        // Waits for any toast, then checks which one appeared.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.invalid_credentials), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertFalse(PrefUtil(app).getIsLoggedIn())
    }

    @Test
    fun anErrorWithNoMessageShowsTheGenericError() {
        // noContent is set before the request, so the answer carries no message and the generic
        // text is shown.
        noContent()
        val login = logIn("ravi.kumar", "ravi@123")
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.something_went_wrong) }
        assertFalse(login.isFinishing)
    }
}
