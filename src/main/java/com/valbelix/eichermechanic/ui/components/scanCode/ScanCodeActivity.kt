/*
 * This screen collects coupon codes, typed or scanned, into an in-memory list and hands them to
 * the injected presenter for submission, then shows the statuses it gets back. A radio group picks
 * EGL (8 characters, up to five coupons) or EGP (10 characters, one coupon), and switching type
 * resets the input length limit and clears any collected list. Scanning starts a reader activity
 * for a result; the raw value only fills the input field, and the user still taps add. The
 * presenter calls back showSubmittedCodeStatus: a "MisPrinting Coupon Code" message swaps in a
 * duplicate form that resubmits through sendDuplicate, and any other response clears the list and
 * opens a status dialog.
 */
package com.valbelix.eichermechanic.ui.components.scanCode

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.vision.barcode.Barcode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.notbytes.barcode_reader.BarcodeReaderActivity
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.CouponData
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.models.User
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.Progress

import io.paperdb.Paper

import java.lang.reflect.Type

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_scan_code.*

import org.json.JSONObject

class ScanCodeActivity : BaseActivity<ScanCodeContract.View, ScanCodeContract.Presenter>(), ScanCodeContract.View {
    @Inject
    lateinit var scanCodePresenter: ScanCodePresenter
    /**
     * Request code sent with the scanner launch and checked in onActivityResult to recognise that
     * activity's result.
     */
    private val barCodeActivityRequest = 1208
    private lateinit var progress: Progress
    /**
     * Shared state: filled by the add button, sent by the submit button, emptied by
     * clearCouponList and setDefaults, and its first entry is reused by the duplicate form.
     */
    private var couponDataList = arrayListOf<CouponData>()

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        // Submit stays hidden until at least one coupon has been added.
        btnSubmitCodes.visibility = View.GONE

        // A null result from the Paper store leaves the name view unchanged.
        val user = Paper.book().read<User>("key_user_eicher_mechanic")
        user?.let{
            tvName.text = it.name
        }

        AppUtils.hideKeyboard(this)
        ivBarcode.setOnClickListener {
            val launchIntent = BarcodeReaderActivity.getLaunchIntent(this, true, false)
            startActivityForResult(launchIntent, barCodeActivityRequest)
        }

        btnSubmitCodes.setOnClickListener{
            // An empty list is refused with an error toast, so the presenter only ever receives at
            // least one coupon.
            if(couponDataList.size <=0) {
                showToast(getString(R.string.error_barcode))
            }else{
                    scanCodePresenter.sendCouponDataList(couponDataList)
            }
        }

        ivAdd.setOnClickListener {
            AppUtils.hideKeyboard(this)
            // The code is trimmed before the empty and length checks; if neither radio button is
            // checked, the click does nothing further.
            val code = etBarcode.text.toString().trim()
            if(code.isEmpty()){
                showToast(getString(R.string.error_barcode))
                return@setOnClickListener
            }

               // EGL needs exactly 8 characters. The cache flag is set before the capacity check,
               // so it changes even when the list is already full.
               if (rbEGL.isChecked) {
                   if(code.length != 8){
                       showToast(getString(R.string.please_enter_valid_coupon))
                       return@setOnClickListener
                   }
                   CacheUtils.egpEgl = "egl"

                    // Up to five EGL entries; with size 5 a sixth add fails this check and shows a
                    // toast. After the third add the button reads the submit label followed by
                    // "(3)".
                    if(couponDataList.size < 5){
                        val couponData = CouponData()
                        couponData.validType = "EGL"
                        couponData.coupon = code
                        couponDataList.add(couponData)
                        val size = couponDataList.size
                        btnSubmitCodes.text = "${getString(R.string.submit_code)} ($size)"
                        etBarcode.setText("")
                        btnSubmitCodes.visibility = View.VISIBLE
                    }else{
                        showToast(getString(R.string.you_can_enter_five_coupans))
                    }
            }
            else if(rbEGP.isChecked) {
                // EGP needs exactly 10 characters and allows only one entry, so a second add
                // always shows the one-coupon toast.
                if(code.length != 10){
                    showToast(getString(R.string.please_enter_valid_coupon))
                    return@setOnClickListener
                }
                CacheUtils.egpEgl = "egp"

                if(couponDataList.size < 1){
                    val couponData = CouponData()
                    couponData.validType = "EGP"
                    couponData.coupon = code
                    couponDataList.add(couponData)
                    val size = couponDataList.size
                    btnSubmitCodes.text = "${getString(R.string.submit_code)} ($size)"
                    etBarcode.setText("")
                    btnSubmitCodes.visibility = View.VISIBLE
                }else{
                    showToast(getString(R.string.you_can_enter_one_coupan))
                }
            }
        }

        btnSubmitCouponCodes.setOnClickListener {
            val strCouponCode = etCouponCode.text.toString()
            val strPartNumber = etPartNumber.text.toString()
            val strDisCode = etDisCode.text.toString()

            // All three fields are required before anything is sent.
            if(strCouponCode.isEmpty() || strPartNumber.isEmpty() || strDisCode.isEmpty()){
                showToast("Please fill all the fields")
                return@setOnClickListener
            }
            var couponData = CouponData()
            // With a collected coupon, the first entry is updated in place, keeping its validType;
            // with an empty list a blank CouponData is sent with none of the entered values.
            if(couponDataList.isNotEmpty()){
                couponData = couponDataList[0]
                couponData.partNum = strPartNumber
                couponData.coupon = strCouponCode
                couponData.disCode = strDisCode
            }

            scanCodePresenter.sendDuplicate(couponData)
            // The fields are cleared straight after the call, whatever the presenter's result.
            etCouponCode.setText("")
            etPartNumber.setText("")
            etDisCode.setText("")
        }


        // Switching type swaps the length filter (8 or 10) so typed input can't exceed the
        // required length, and shows the barcode row only for EGL.
        rbRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            AppUtils.hideKeyboard(this)
            when (checkedId) {
                R.id.rbEGL -> {
                    setEditTextMaxLength(etBarcode, 8)
                    llBarcode.visibility = View.VISIBLE
                    etBarcode.setText("")
                    showDialogReenterCoupon()
                }
                R.id.rbEGP -> {
                    setEditTextMaxLength(etBarcode, 10)
                    llBarcode.visibility = View.GONE
                    etBarcode.setText("")
                    showDialogReenterCoupon()
                }
            }
        }
    }

    private fun showDialogReenterCoupon() {
        // Does nothing when the list is empty; otherwise the list is cleared before the dialog
        // appears, so its button only dismisses and can't keep the coupons.
        if(couponDataList.size <=0)
            return
        else
            clearCouponList()

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.clear_coupons))
        builder.setMessage(getString(R.string.sure_clear_coupon))
        builder.setPositiveButton(R.string.retry) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog?.show()
        alertDialog?.setCanceledOnTouchOutside(false)
    }

    private fun clearCouponList(){
        // Only the label is reset to drop the count; the button's visibility is left as it was.
        if(couponDataList.size >= 1) {
            couponDataList.clear()
            btnSubmitCodes.text = getString(R.string.submit_code)
        }
    }

    private fun setEditTextMaxLength(editText: EditText, length: Int) {
        // Replaces every existing filter on the field with this single length filter; with length
        // 8 a ninth typed character is rejected.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        editText.filters = filterArray
    }

    override fun clearText() {
        etBarcode.setText("")
    }

    override fun initPresenter(): ScanCodePresenter {
        return scanCodePresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_scan_code
    }

    override fun finishView() {
        finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(message: String) {
        AppUtils.showToast(this, message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A non-OK result is ignored before the request code is even checked.
        if (resultCode != RESULT_OK) return
        if (requestCode == barCodeActivityRequest) {
            if (data != null) {
                val barcode = data.getParcelableExtra<Barcode>(BarcodeReaderActivity.KEY_CAPTURED_BARCODE)
                if (barcode?.rawValue.isNullOrEmpty()) {
                    showToast(getString(R.string.invalid_barcode))
                } else {
                   // The scanned value only fills the field; it still has to pass the add button's
                   // length and capacity checks.
                   etBarcode.setText("")
                   etBarcode.setText(barcode?.rawValue)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showSubmittedCodeStatus(statuses: List<Status>, fromDuplicate: Boolean){
        // Reads statuses[0] here and in both helpers, so an empty list from the presenter throws.
        Log.d("ScanCodeActivity", "status is : ${statuses[0]}")

        // A response to the duplicate form first restores the normal layout; the duplicate check
        // below can hide it again.
        if(fromDuplicate){
            rbRadioGroup.visibility = View.VISIBLE
            llAddCode.visibility = View.VISIBLE
            img.visibility = View.VISIBLE
            llDuplicate.visibility = View.GONE
            tvDuplicate.visibility = View.GONE
        }

        // A misprint hides the entry controls and returns early, skipping setDefaults so the
        // collected coupons stay for the duplicate form.
        if(isDuplicate(statuses)){
            rbRadioGroup.visibility = View.GONE
            llAddCode.visibility = View.GONE
            btnSubmitCodes.visibility = View.GONE
            img.visibility = View.GONE
            llDuplicate.visibility = View.VISIBLE
            tvDuplicate.visibility = View.VISIBLE
            return
        }else {
            setDefaults()
        }

        val isEgl = isEgl(statuses)

        val activity = this
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_layout, null, false)

        // Applies to the activity's own window; the local window declared below belongs to the
        // dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val tvCashLabel = view.findViewById<TextView>(R.id.tvCashLabel)

        // Whichever branch runs, the label ends up hidden by the next assignment.
        if(!isEgl){
            tvCashLabel.visibility = View.VISIBLE
            tvCashLabel.text = getString(R.string.hold_points)
        }else{
            tvCashLabel.visibility = View.VISIBLE
        }
        tvCashLabel.visibility = View.GONE
         dialog.setContentView(view)
        val window = dialog.window!!
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)

        val rvTest = dialog.findViewById<View>(R.id.rvTest) as RecyclerView
        val btnOk = dialog.findViewById<View>(R.id.btnOk) as TextView
        rvTest.setHasFixedSize(true)
        rvTest.layoutManager = LinearLayoutManager(activity)
        // The cast requires the presenter to pass a java.util.ArrayList; any other List
        // implementation throws ClassCastException.
        rvTest.adapter = ScannedCodeAdapter(this, statuses as java.util.ArrayList<Status>)

        // Either the OK button, an outside touch or back closes the dialog.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        btnOk.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Serialises the first status's object to JSON with Gson and checks for both point keys; an
     * object containing cashPoints and currentPoints gives true, while a null object or one
     * missing either key gives false.
     */
    private fun isEgl(status: List<Status>): Boolean {
        var isEgl = false
        if(status[0].`object` != null){
             val gson = Gson()
            val typeOfObject: Type = object : TypeToken<Any?>() {}.type

            val customerJsonObject: String = gson.toJson(status[0].`object`, typeOfObject)
            val customerObject = JSONObject(customerJsonObject)

            if (customerObject.has("cashPoints") && customerObject.has("currentPoints")) {
                // points are EGL
               isEgl = true
            }
        }

        return isEgl
    }

    private fun isDuplicate(status: List<Status>): Boolean {
        var isDuplicate = false
        // Exact, case-sensitive comparison with the first status message; a null message counts as
        // not a duplicate.
        if(status[0].message != null){
            if(status[0].message.equals("MisPrinting Coupon Code")){
                isDuplicate = true
            }
        }
        return isDuplicate
    }

    /**
     * Runs after any non-misprint response, so the collected coupons are dropped and submit is
     * hidden until a new coupon is added.
     */
    private fun setDefaults(){
        couponDataList.clear()
        btnSubmitCodes.visibility = View.GONE
        btnSubmitCodes.text = getString(R.string.submit_code)
    }

}
