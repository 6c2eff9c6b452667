/*
 * Screen that asks whether the hospital expenses payment was received and, if it was, collects two
 * bill photos before handing the data to the presenter. initUI clears the cached file uploader,
 * wires the click handlers and shows or hides the bills section from the radio choice. Each bill
 * area opens a gallery-or-camera chooser with request code 17 or 18. onActivityResult turns the
 * returned image into a compressed file, stores it in the uploader cache under that code and shows
 * a preview. Submit reads the cached parts back and passes them to the presenter, which may later
 * call navigateToDreamGiftActivity.
 */
package com.valbelix.eichermechanic.ui.components.fragments.hospitalExpensesPaymentConfirmation

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.valbelix.eichermechanic.App
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.extensions.setVisible
import com.valbelix.eichermechanic.ui.base.BaseFragment
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.FileUtils
import com.valbelix.eichermechanic.utils.PermissionUtils
import com.valbelix.eichermechanic.utils.Progress

import kotlinx.android.synthetic.main.fragment_hospital_expenses_payment_confirmation.*

import java.io.File

import javax.inject.Inject

class HospitalExpensesPaymentConfirmationFragment : BaseFragment<HospitalExpensesPaymentConfirmationContract.View, HospitalExpensesPaymentConfirmationContract.Presenter>(), HospitalExpensesPaymentConfirmationContract.View {

    @Inject
    lateinit var hospitalExpensesPaymentConfirmationPresenter: HospitalExpensesPaymentConfirmationPresenter

    /**
     * Created in initUI, so showProgress or stopProgress called before initUI would fail on the
     * uninitialised lateinit.
     */
    private lateinit var progress: Progress

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(context!!, toast)
    }

    override fun navigateToDreamGiftActivity() {
        // A null name with the inclusive flag pops every entry off the activity's back stack,
        // returning to whatever sits beneath all pushed fragments.
        activity!!.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun initPresenter(): HospitalExpensesPaymentConfirmationPresenter = hospitalExpensesPaymentConfirmationPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_hospital_expenses_payment_confirmation

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)
        // Starts from an empty uploader so photos from an earlier visit are not submitted, since
        // validateData reads this same cache.
        CacheUtils.clearFileUploader()
        onClicks()
        setUI()
    }

    private fun onClicks() {

        // Both radio buttons re-run setUI so the bills section follows the current selection.
        rbPaymentReceivedHospitalExpenses.setOnClickListener { setUI() }
        rbPaymentNotReceivedHospitalExpenses.setOnClickListener { setUI() }

        // 17 and 18 are the request codes for the first and second hospital bill
        llHospitalBills1.setOnClickListener { selectOrCaptureImage(17) }
        llHospitalBills2.setOnClickListener { selectOrCaptureImage(18) }

        btnSubmitHospitalExpenses.setOnClickListener { validateData() }

    }

    private fun setUI() {
        // The bills section is visible only while "payment received" is checked.
        llBillsHospitalSection.setVisible(rbPaymentReceivedHospitalExpenses.isChecked)
    }

    private fun validateData() {
        val paymentReceived = rbPaymentReceivedHospitalExpenses.isChecked
        val fileUploader = CacheUtils.fileUploader
        // The cached parts are passed even when "not received" is chosen; the presenter ignores
        // them in that case.
        hospitalExpensesPaymentConfirmationPresenter.validateData(
            paymentReceived,
            fileUploader.hospitalBills1Photo,
            fileUploader.hospitalBills2Photo
        )
    }

    private fun selectOrCaptureImage(imageRequest: Int) {
         val builder: AlertDialog.Builder = AlertDialog.Builder(view!!.context)
         builder.setTitle(getString(R.string.select_action))
         val options = arrayOf<CharSequence>(getString(R.string.select_from_gallery), getString(R.string.capture_from_camera))
         // Item 0 is gallery and item 1 is camera, matching the order of the options array.
         builder.setItems(options) { _, item ->
             if (item == 0) {
                 choosePhotoFromGallery(imageRequest)
             } else if (item == 1 ) {
                 takePhotoFromCamera(imageRequest)
             }
         }
         builder.show()
    }

    private fun choosePhotoFromGallery(imageRequest: Int) {

        val intent = Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, imageRequest)
    }

    private fun takePhotoFromCamera(imageRequest: Int) {

        // From M onward camera permission is checked at runtime; on Q and above the system capture
        // intent is used, on M to P the square camera activity, and below M the system capture
        // intent directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(context!!,
                    Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ) {
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(cameraIntent, imageRequest)
                } else {
                    startActivityForResult(Intent(context , CameraActivity::class.java), imageRequest)
                }
            } else {
                // No capture is started after the request, so the user must tap the bill area
                // again once permission is granted.
                ActivityCompat.requestPermissions(activity!!,
                    arrayOf(Manifest.permission.CAMERA), 1)
            }
        } else {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(cameraIntent, imageRequest)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick returns early and leaves any previous selection in place.
        if (resultCode != Activity.RESULT_OK) return

        val uri = data!!.data
        var bitmap : Bitmap? = null

        var filePath : String? = null

        val imageUri : Uri
        // With no URI, a bitmap under the "data" extra, as the system capture intent returns, is
        // saved and used as the URI; if there is no bitmap either, the result is dropped.
        if (uri == null) {
            bitmap = data.extras?.get("data") as Bitmap? ?: return
            imageUri = AppUtils.getImageUri(context!!, bitmap)
        } else {
            imageUri = uri
        }

        // Compression is tried first; on an exception only a captured bitmap can be written out
        // directly, so a failing gallery URI leaves filePath null and the result is dropped.
        try {
            filePath = FileUtils.compressImage(context!!, imageUri.toString())
        } catch (e: Exception) {
            if (bitmap != null) {
                filePath = FileUtils.getFilePath(bitmap, context!!)
            }
        }

        if (filePath == null) return
        val file = File(filePath)

        // Only codes 17 and 18 are stored; in both, the file is cached under its code, its name is
        // shown (with the "file" string as fallback) and the image is previewed.
        when (requestCode) {
            17 -> {
                FileUtils.setToFileUploader(requestCode, filePath)
                AppUtils.checkNullAndSetText(tvHospitalBills1, file.name, getString(R.string.file))
                Glide.with(this).load(imageUri).into(ivHospitalBills1)
            }
            18 -> {
                FileUtils.setToFileUploader(requestCode, filePath)
                AppUtils.checkNullAndSetText(tvHospitalBills2, file.name, getString(R.string.file))
                Glide.with(this).load(imageUri).into(ivHospitalBills2)
            }

        }

        // Reached only when a file was produced; every early return above skips the super call.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
