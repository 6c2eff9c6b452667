package com.valbelix.eichermechanic.ui.components.splash

import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.ui.components.home.HomeActivity
import com.valbelix.eichermechanic.ui.components.logIn.LogInActivity
import com.valbelix.eichermechanic.ui.components.terms.TermsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class SplashActivityTest : AppTest() {

    @Test
    fun freshInstallReachesLogInAfterTheDelay() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(LogInActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assert(splash.isFinishing)
    }

    @Test
    fun loggedInUserReachesHomeOrTermsByTheGaragePhoto() {
        for ((userId, screen) in listOf("ravi.kumar" to HomeActivity::class.java, "suresh.patil" to TermsActivity::class.java)) {
            signIn(userId, userId.substringBefore('.') + "@123")
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            assertEquals(screen.name, shadowOf(splash).nextStartedActivity.component!!.className)
            assert(splash.isFinishing)
        }
    }
}
