/*
 * Builds the app's network chain from NetworkModule against a MockWebServer and checks the headers
 * of a relogin call: Basic auth built from the user stored in Paper, plus the tenant header. It
 * then deletes that user and checks that the next call, on the same api object, carries an empty
 * Authorization header. So the stored user is read for each request, not when the client is built.
 */
package com.valbelix.eichermechanic.di

import com.valbelix.eichermechanic.App
import com.valbelix.eichermechanic.di.modules.NetworkModule
import com.valbelix.eichermechanic.models.User
import io.paperdb.Paper
import java.util.Base64
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun requestsCarryTheStoredUsersBasicAuthAndTenant() {
        val app = RuntimeEnvironment.getApplication() as App
        // The password holds a colon, and the expected header shows that the whole "M100:pw:1" is
        // encoded unchanged.
        Paper.book().write("key_user_eicher_mechanic", User().apply { userId = "M100"; password = "pw:1" })
        server.enqueue(MockResponse().setBody("{\"userId\":\"M100\"}"))
        // The base URL ends in "/mechsrv/", and the asserted request path keeps that prefix ahead
        // of "mechanic/relogin".
        val module = NetworkModule(server.url("/mechsrv/").toString(), app)
        val api = module.provideApiService(
                module.provideRetrofit(module.provideGson(), module.provideOkHttpClient(module.provideOkHttpCache())))

        assertEquals("M100", api.reLogin().blockingGet().userId)
        val request = server.takeRequest()
        assertEquals("/mechsrv/mechanic/relogin", request.path)
        assertEquals("Basic " + Base64.getEncoder().encodeToString("M100:pw:1".toByteArray()),
                request.getHeader("Authorization"))
        assertEquals("EICHER_MECHANIC", request.getHeader("tenantUid"))

        Paper.book().delete("key_user_eicher_mechanic") // log out
        server.enqueue(MockResponse().setBody("{}"))
        api.reLogin().blockingGet()
        assertEquals("", server.takeRequest().getHeader("Authorization"))
    }
}
