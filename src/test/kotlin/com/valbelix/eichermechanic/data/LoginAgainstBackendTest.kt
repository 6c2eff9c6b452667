package com.valbelix.eichermechanic.data

import backend.BackendStub
import com.valbelix.eichermechanic.di.modules.NetworkModule
import com.valbelix.eichermechanic.domain.AuthenticateUserCaseCase
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.remote.RemoteDataSource
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/** Log-in through the app's own network chain (as DaggerApplicationComponent joins it) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginAgainstBackendTest {
    private val backend = BackendStub.start(0)

    @After
    fun tearDown() = backend.stop()

    private fun logIn(userId: String, password: String): User {
        // Built by hand from the module's providers, in the order the component joins them.
        val module = NetworkModule(backend.url(), RuntimeEnvironment.getApplication())
        val api = module.provideApiService(
                module.provideRetrofit(module.provideGson(), module.provideOkHttpClient(module.provideOkHttpCache())))
        // java.util.Base64 on the JVM yields the same text as the app's android.util.Base64 with
        // NO_WRAP.
        val header = "Basic " + Base64.getEncoder().encodeToString("$userId:$password".toByteArray())
        // blockingGet rethrows the HttpException of a refused log-in.
        return AuthenticateUserCaseCase(DataRepository(RemoteDataSource(api))).execute(header).blockingGet()
    }

    @Test
    fun goodCredentialsAnswerTheUserAndBadOnesFailWith401() {
        val user = logIn("ravi.kumar", "ravi@123")
        assertEquals("Ravi Kumar", user.name)
        // The interceptor builds every later request's Basic header from the stored user's password.
        assertEquals("ravi@123", user.password)
        // The balance comes as a string.
        assertEquals("2300", user.mechPoints!!.balance)

        // The same user with a wrong password.
        val error = assertThrows(HttpException::class.java) { logIn("ravi.kumar", "wrong") }
        assertEquals(401, error.code())
        // LogInPresenter recognises a bad log-in by "401" in the error message.
        assertTrue(error.message!!.contains("401"))
    }
}
