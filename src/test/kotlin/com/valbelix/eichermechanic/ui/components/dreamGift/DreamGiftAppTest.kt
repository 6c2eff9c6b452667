package com.valbelix.eichermechanic.ui.components.dreamGift

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.Status
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Dream Gift screen opened for a signed-in mechanic, and what its user does on it. */
abstract class DreamGiftAppTest : AppTest() {
    lateinit var screen: DreamGiftActivity
    /**
     * The container holds whichever part is showing now.
     */
    val top: Fragment get() = screen.supportFragmentManager.findFragmentById(R.id.container_fragment)!!

    /** Signs in, lets [meanwhile] happen and opens the screen. */
    fun open(meanwhile: () -> Unit = {}) {
        signIn("ravi.kumar", "ravi@123")
        meanwhile()
        screen = Robolectric.buildActivity(DreamGiftActivity::class.java).setup().get()
        // A filled balance means the screen's points call has come back.
        waitUntil { screen.findViewById<TextView>(R.id.tvPointsBalance).text.isNotEmpty() }
    }

    /** Taps [id] on the screen and returns the part it put on top. */
    fun tap(id: Int): Fragment {
        screen.findViewById<View>(id).performClick()
        // A condition that always holds runs the main looper once.
        waitUntil { true }
        return top
    }

    fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
    fun Fragment.type(id: Int, text: String) = v<EditText>(id).setText(text)

    /** Chooses [item] once the server's list has filled the spinner. */
    fun Fragment.choose(id: Int, item: String) {
        val spinner = v<Spinner>(id)
        // More than one entry means the server's list has arrived.
        waitUntil { spinner.count > 1 }
        // Matched by the label getView shows, so State items are found by their name.
        spinner.setSelection((0 until spinner.count).first { (spinner.adapter.getView(it, null, spinner) as TextView).text == item })
        waitUntil { true }
    }

    /**
     * Taps the document [slot], takes [option] of its chooser, answers the picker with [uri] (or
     * with [answer]) and returns the name the slot shows.
     */
    fun Fragment.pick(slot: Int, uri: Uri = photo(), option: Int = 0, answer: Intent = Intent().setData(uri)): String {
        v<View>(slot).performClick()
        // [option] is the item's index in the chooser dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option)
        // Answers the very intent the slot just started, with RESULT_OK.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, answer)
        waitUntil { true }
        return label(slot)
    }

    /** The name the document [slot] shows. */
    fun Fragment.label(slot: Int): String {
        val views = v<ViewGroup>(slot).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
        // single() throws unless the slot holds exactly one TextView.
        return views.filterIsInstance<TextView>().single().text.toString()
    }

    /** Taps [button] and waits for the toast that starts with [expected]. */
    fun Fragment.send(button: Int, expected: String) {
        // Cleared first, so a toast from an earlier step can't end the wait.
        ShadowToast.reset()
        v<View>(button).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith(expected) == true }
    }

    /** Taps [button] and expects the check's toast [message] at once. */
    fun Fragment.refused(button: Int, message: Int) {
        v<View>(button).performClick()
        // No waiting: the check refuses before any call is made.
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast())
    }

    /** A photo in the gallery. */
    fun photo(): Uri = File(app.filesDir, "photo${System.nanoTime()}.jpg").let { f ->
        f.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        Uri.fromFile(f)
    }

    /** A PDF the document picker offers. */
    fun pdf(name: String): Uri = Uri.parse("content://documents/$name").also {
        // Gives the resolver a provider for the "documents" authority.
        Robolectric.setupContentProvider(Documents::class.java, "documents")
        // A minimal PDF; each call registers a fresh stream, so each pick reads from the start.
        shadowOf(app.contentResolver).registerInputStream(it, "%PDF-1.4\n%%EOF\n".byteInputStream())
    }

    /** Redeems a dream gift straight at the server (as done elsewhere); returns the server's message. */
    fun redeemed(path: String, points: Int): String = Gson().fromJson(elsewhere("ravi.kumar", "ravi@123",
            "redemption/mechanic/dreamGift/" + path, "{\"points\":\"$points\"}"), Status::class.java).message!!

    /** The document picker's side: what it offers are PDFs. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * A null cursor makes PDFUtil name the copy after the Uri, e.g. "catalogue.pdf".
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }
}
