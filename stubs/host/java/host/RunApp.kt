// The start: a stand-in for the Android device that hosts the app. Robolectric launches the
// manifest's launcher activity in the real App, with the backend stand-in (stubs/backend) started
// on a loopback port and the app's settings pointed at it, follows the screens the app opens by
// itself, and prints the screen it reaches with that screen's texts.
// Run: mvn -B -ntp test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
package host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendStub
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RunApp {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            val backend = BackendStub.start(0)
            System.setProperty("backend.url", backend.url())
            System.setProperty("upload.url", backend.uploadUrl())
        }
    }

    @Test
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0)[0].activityInfo
        var intent: Intent? = launcher.setClassName(info.packageName, info.name)
        var screen: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(type, intent).setup().get()
            // Robolectric runs only main-looper tasks due within five simulated seconds before the
            // next started screen is sought, whereas a device keeps its looper running.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
            // Intents without a component (the permission request) go to the system, not to a screen.
            do intent = shadowOf(app).nextStartedActivity while (intent != null && intent.component == null)
        }
        println("Screen: " + screen!!.javaClass.name)
        printTexts(screen.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val text = if (view.text.isNullOrEmpty()) view.hint else view.text
            if (!text.isNullOrEmpty()) println("  " + text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
