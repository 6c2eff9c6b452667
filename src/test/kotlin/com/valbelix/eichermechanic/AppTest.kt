package com.valbelix.eichermechanic

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.utils.PrefUtil
import io.paperdb.Paper
import okhttp3.Credentials
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Base of the job tests: a fresh backend stand-in for each test with the app's settings pointed at
 * it, an empty Paper store (its book outlives the test's App), a signed-in mechanic, and waiting
 * for the app's background calls.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: BackendStub
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startBackend() {
        backend = BackendStub.start(0)
        System.setProperty("backend.url", backend.url())
        System.setProperty("upload.url", backend.uploadUrl())
        // Clears any user a previous test stored, so each test starts logged out.
        Paper.book().destroy()
    }

    private val servers = ArrayList<MockWebServer>()

    @After
    fun stopBackend() {
        backend.stop()
        // Also stops every server that noContent started.
        servers.forEach { it.shutdown() }
    }

    /**
     * Points the app, before its first screen, at a server that hands the calls to [through] on to
     * the stand-in and answers every other call with 204 No Content, which the app's calls then
     * report as an error with no message.
     */
    fun noContent(vararg through: String) {
        val server = MockWebServer().also { servers += it }
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // E.g. "/mechanic" becomes "mechanic", the form that [through] lists and that is
                // appended to backend.url().
                val path = request.path.removePrefix("/")
                // 204 carries no body, which is the empty answer the app's calls get.
                if (path !in through) return MockResponse().setResponseCode(204)
                // GET goes with no body; every other method passes the recorded body on as JSON.
                val body = if (request.method == "GET") null else RequestBody.create(MediaType.get("application/json"), request.body.readUtf8())
                return OkHttpClient().newCall(Request.Builder().url(backend.url() + path).method(request.method, body)
                        .header("Authorization", request.getHeader("Authorization")).build()).execute()
                        .use { MockResponse().setResponseCode(it.code()).setBody(it.body()!!.string()) }
            }
        })
        System.setProperty("backend.url", server.url("/").toString())
    }

    /** Stores the mechanic the server answers for these credentials, as LogInPresenter does. */
    fun signIn(userId: String, password: String): User {
        val request = Request.Builder().url(backend.url() + "mechanic")
                .header("Authorization", Credentials.basic(userId, password)).build()
        val user = OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body()!!.string(), User::class.java) }
        // Both the flag and the stored user, so the app starts as signed in.
        PrefUtil(app).setIsLoggedIn(true)
        // The same key the app reads the user from when it builds its Basic header.
        Paper.book().write("key_user_eicher_mechanic", user)
        return user
    }

    /** What the mechanic did elsewhere (another device): one POST to the server as [user]; answers its body. */
    fun elsewhere(user: String, password: String, path: String, json: String): String = OkHttpClient().newCall(
            Request.Builder().url(backend.url() + path).header("Authorization", Credentials.basic(user, password))
                    .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().use { it.body()!!.string() }

    /** Restarts the stand-in on a copy of its seed changed by [edit]; call it before [signIn]. */
    fun reseed(edit: (JsonObject) -> Unit) {
        // Read relative to the working directory the tests run in.
        val seed = Gson().fromJson(File("stubs/backend/seed.json").readText(), JsonObject::class.java).also(edit)
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        backend.stop()
        System.setProperty("backend.seed", file.path)
        try { startBackend() } finally { System.clearProperty("backend.seed") }
    }

    /** The texts of the views [ids] in each row that the list [listId] of [screen] shows. */
    fun rows(screen: Activity, listId: Int, vararg ids: Int) = screen.findViewById<RecyclerView>(listId).let { list ->
        (0 until list.childCount).map { i -> ids.map { list.getChildAt(i).findViewById<TextView>(it).text.toString() } }
    }

    /** Runs the main looper until [done] holds, while the app's calls are answered on other threads. */
    fun waitUntil(done: () -> Boolean) {
        // Ten seconds before the wait fails.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs the tasks posted to the main looper, where the answers of background calls are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Throws IllegalStateException once the time is up.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Gives the threads that answer the app's calls time to run.
            Thread.sleep(20)
        }
    }
}
