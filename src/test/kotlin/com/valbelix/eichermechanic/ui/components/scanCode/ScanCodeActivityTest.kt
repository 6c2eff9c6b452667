/*
 * Tests coupon submission. Each test starts signed in, opens the scan screen with the intent from
 * home's submit-coupon tile, picks the EGP or EGL scheme and queues codes with add. send clicks a
 * button and waits for a new result dialog, recognised by its rvTest list. For the submit button
 * it may instead find the duplicate form shown. It then binds every adapter row into a fresh view
 * holder and joins the visible columns with "|". The scheme sets the code length, whether the
 * barcode button shows and the queue limit: five for EGL, one for EGP.
 */
package com.valbelix.eichermechanic.ui.components.scanCode

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.notbytes.barcode_reader.BarcodeReaderActivity
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.ui.components.home.HomeActivity
import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.android.synthetic.main.activity_scan_code.*
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ScanCodeActivityTest : AppTest() {

    @Before
    fun logIn() { signIn("ravi.kumar", "ravi@123") }

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** Opens the screen as Home's "submit coupon" tile does. */
    private fun scanScreen(): ScanCodeActivity {
        val home = home()
        home.fmSubmitCoupon.performClick()
        var intent: Intent
        // Skips intents without a component. A null intent makes the loop throw instead of ending.
        do intent = shadowOf(home).nextStartedActivity while (intent.component == null)
        return Robolectric.buildActivity(ScanCodeActivity::class.java, intent).setup().get()
    }

    /**
     * Types and adds one code at a time. Only the latest toast survives, so callers check it after
     * the last code.
     */
    private fun ScanCodeActivity.add(vararg codes: String) = codes.forEach { etBarcode.setText(it); ivAdd.performClick() }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun resultDialogs() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.rvTest) != null }

    /** Clicks [button] and reads the new result dialog's rows (coupon, status and the shown points), if one opens. */
    private fun ScanCodeActivity.send(button: View): List<String> {
        // Counts the dialogs before the click so that only the newly opened one is read.
        val shown = resultDialogs().size
        button.performClick()
        // A misprinted code opens the duplicate form rather than a dialog, and send then returns
        // an empty list.
        waitUntil { resultDialogs().size > shown || button === btnSubmitCodes && llDuplicate.visibility == View.VISIBLE }
        val list = resultDialogs().drop(shown).firstOrNull()?.findViewById<RecyclerView>(R.id.rvTest) ?: return emptyList()
        val adapter = list.adapter as ScannedCodeAdapter
        return (0 until adapter.itemCount).map { i ->
            val row = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, i) }.itemView
            // Hidden columns are dropped and empty visible ones kept. For example,
            // "EGL10001|Coupon code added||50" has an empty points column and 50 cash, while the
            // EGP row shows only coupon, status and points.
            listOf(R.id.tvCoupon, R.id.tvStatus, R.id.tvPoints, R.id.tvCash).map { row.findViewById<TextView>(it) }
                    .filter { it.visibility == View.VISIBLE }.joinToString("|") { it.text }
        }
    }

    @Test
    fun submittedCouponIsListedAndItsPointsShowOnHome() {
        val scan = scanScreen()
        assertEquals("Ravi Kumar", scan.tvName.text.toString())
        scan.rbEGP.isChecked = true
        scan.add("EGP2000001")
        // The EGP coupon earns 200 points, and the submit button hides afterwards.
        assertEquals(listOf("EGP2000001|Coupon code added|200"), scan.send(scan.btnSubmitCodes))
        assertEquals(View.GONE, scan.btnSubmitCodes.visibility)

        val home = home()
        // A new home screen fetches the user again and shows the raised total of 2500.
        waitUntil { home.tv_totalPoints.text.toString() == "2500" }
        assertEquals("2500", home.tv_balancePoints.text.toString())
    }

    @Test
    fun resultDialogShowsEachAnswerAsTheCodeReadsIt() {
        val scan = scanScreen()
        scan.rbEGL.isChecked = true
        scan.add("EGL10001", "EGL90001", "EGL12345")
        // Rows keep queue order: one code added, one already used, one invalid. The last two leave
        // the value column empty.
        assertEquals(listOf("EGL10001|Coupon code added||50", "EGL90001|Coupon Code already used|",
                "EGL12345|Invalid Coupon Code|"), scan.send(scan.btnSubmitCodes))
    }

    @Test
    fun schemeSetsLengthAndScanButtonAndSwitchingClearsTheQueue() {
        val scan = scanScreen()
        scan.rbEGL.isChecked = true
        assertEquals(View.VISIBLE, scan.llBarcode.visibility)
        // EGL codes are capped at 8 characters, so the ninth is dropped; EGP codes are capped at
        // 10.
        scan.etBarcode.setText("EGL100012")
        assertEquals("EGL10001", scan.etBarcode.text.toString())
        scan.ivAdd.performClick()
        // The button label counts the queued codes.
        assertEquals("Submit code (1)", scan.btnSubmitCodes.text.toString())

        scan.rbEGP.isChecked = true
        // Switching scheme shows the clear_coupons dialog, empties the queue and hides the barcode
        // button.
        assertEquals(app.getString(R.string.clear_coupons), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals(View.GONE, scan.llBarcode.visibility)
        assertEquals("Submit code", scan.btnSubmitCodes.text.toString())
        scan.etBarcode.setText("EGP20000012")
        assertEquals("EGP2000001", scan.etBarcode.text.toString())
        // Submitting with an empty queue is refused with error_barcode.
        scan.btnSubmitCodes.performClick()
        assertEquals(app.getString(R.string.error_barcode), toast())
    }

    @Test
    fun scannedCodeLandsInTheFieldAndAnEmptyScanShowsItsToast() {
        val scan = scanScreen()
        scan.rbEGL.isChecked = true
        for (code in listOf("EGL10002", "")) {
            scan.ivBarcode.performClick()
            val intent = shadowOf(scan).nextStartedActivity
            val reader = Robolectric.buildActivity(BarcodeReaderActivity::class.java, intent).setup().get()
            // The reader's form is read as an EditText at child 0 and a Button at child 1. Its
            // result is handed back with the same intent the scan screen started.
            val form = reader.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            (form.getChildAt(0) as EditText).setText(code)
            (form.getChildAt(1) as Button).performClick()
            shadowOf(scan).receiveResult(intent, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
        }
        // The empty second scan leaves the first code in the field and shows invalid_barcode.
        assertEquals("EGL10002", scan.etBarcode.text.toString())
        assertEquals(app.getString(R.string.invalid_barcode), toast())
    }

    @Test
    fun queueRefusesEmptyWrongLengthAndTooManyCodes() {
        val scan = scanScreen()
        scan.rbEGL.isChecked = true
        // An empty code gets error_barcode, and a 7-character EGL code gets
        // please_enter_valid_coupon.
        scan.add("")
        assertEquals(app.getString(R.string.error_barcode), toast())
        scan.add("EGL1000")
        assertEquals(app.getString(R.string.please_enter_valid_coupon), toast())
        scan.add("EGL10001", "EGL10002", "EGL10003", "EGL10004", "EGL10005")
        assertEquals("Submit code (5)", scan.btnSubmitCodes.text.toString())
        // The sixth EGL code is refused and the count stays at 5.
        scan.add("EGL10006")
        assertEquals(app.getString(R.string.you_can_enter_five_coupans), toast())
        assertEquals("Submit code (5)", scan.btnSubmitCodes.text.toString())

        // Switching to EGP clears the queue, so the count below is 1, not 6.
        scan.rbEGP.isChecked = true
        // A 9-character EGP code is too short, and a second EGP code exceeds the one-code limit.
        scan.add("EGP200000")
        assertEquals(app.getString(R.string.please_enter_valid_coupon), toast())
        scan.add("EGP2000001", "EGP2000002")
        assertEquals(app.getString(R.string.you_can_enter_one_coupan), toast())
        assertEquals("Submit code (1)", scan.btnSubmitCodes.text.toString())
    }

    @Test
    fun misprintedCouponIsReportedThroughTheDuplicateForm() {
        val scan = scanScreen()
        scan.rbEGL.isChecked = true
        scan.add("EGL7MIS1")
        // No result dialog opens. The duplicate form replaces the scheme choice instead.
        assertEquals(emptyList<String>(), scan.send(scan.btnSubmitCodes))
        assertEquals(View.VISIBLE, scan.tvDuplicate.visibility)
        assertEquals(View.GONE, scan.rbRadioGroup.visibility)

        scan.etCouponCode.setText("EGL7MIS1")
        scan.etPartNumber.setText("E1234567")
        scan.btnSubmitCouponCodes.performClick()
        // The form needs the coupon, part number and distributor code; a missing one gives this
        // toast.
        assertEquals("Please fill all the fields", toast())
        scan.etDisCode.setText("DIS042")
        // With all three filled in, the coupon is accepted with 60 cash. The form then hides and
        // the scheme choice returns.
        assertEquals(listOf("EGL7MIS1|Coupon code added||60"), scan.send(scan.btnSubmitCouponCodes))
        assertEquals(View.GONE, scan.llDuplicate.visibility)
        assertEquals(View.VISIBLE, scan.rbRadioGroup.visibility)
    }
}
