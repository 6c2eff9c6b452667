/*
 * initUI is started by the presenter's onCreated. It clears the cached file uploader and wires the
 * radios, the receipt picker and submit. The receipt section is shown only while payment received
 * is checked. A picked or captured image returns through onActivityResult, is compressed to a file
 * and is filed under request 5. Submit then reads it from CacheUtils.fileUploader.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childEducationPaymentConfirmation

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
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

import kotlinx.android.synthetic.main.fragment_child_education_payment_confirmation.*

import java.io.File

import javax.inject.Inject

/**
 * Screen where the user says whether the child education fee was paid and, if it was, attaches
 * the fee receipt (request code 5) before confirming the dream gift redemption.
 */
class ChildEducationPaymentConfirmationFragment :
    BaseFragment<ChildEducationPaymentConfirmationContract.View, ChildEducationPaymentConfirmationContract.Presenter>(),
    ChildEducationPaymentConfirmationContract.View {

    @Inject
    lateinit var childEducationPaymentConfirmationPresenter: ChildEducationPaymentConfirmationPresenter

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

    /**
     * Popping with a null name and INCLUSIVE removes every back stack entry, returning to what the
     * activity showed before any fragment was added.
     */
    override fun navigateToDreamGiftActivity() {
        activity!!.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun initPresenter(): ChildEducationPaymentConfirmationPresenter = childEducationPaymentConfirmationPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_child_education_payment_confirmation

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)
        // Clearing first keeps a receipt left from an earlier visit from being submitted with this
        // one.
        CacheUtils.clearFileUploader()
        rbPaymentReceivedChildEducation.setOnClickListener { setUI() }
        rbPaymentNotReceivedChildEducation.setOnClickListener { setUI() }
        llFeeReceipt.setOnClickListener { selectOrCaptureImage(5) }
        btnSubmitChildEducation.setOnClickListener {
            childEducationPaymentConfirmationPresenter.validateData(
                rbPaymentReceivedChildEducation.isChecked,
                CacheUtils.fileUploader.feeReceiptPhoto
            )
        }
        // Applies the initial radio state, so the receipt section starts hidden unless payment
        // received is already checked.
        setUI()
    }

    private fun setUI() {
        llBillsChildEducationSection.setVisible(rbPaymentReceivedChildEducation.isChecked)
    }

    private fun selectOrCaptureImage(imageRequest: Int) {
        val builder = AlertDialog.Builder(view!!.context)
        builder.setTitle(getString(R.string.select_action))
        val options = arrayOf<CharSequence>(getString(R.string.select_from_gallery), getString(R.string.capture_from_camera))
        // Item 0 opens the gallery and item 1 the camera; both report back under the same request
        // code.
        builder.setItems(options) { _, item ->
            when (item) {
                0 -> startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), imageRequest)
                1 -> takePhotoFromCamera(imageRequest)
            }
        }
        builder.show()
    }

    private fun takePhotoFromCamera(imageRequest: Int) {
        // Before Android 6 there are no runtime permissions. From Android 10 on, the system camera
        // is used. Between those versions, the square camera activity is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), imageRequest)
        } else if (PermissionUtils.isPermissionGranted(context!!, Manifest.permission.CAMERA)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), imageRequest)
            } else {
                startActivityForResult(Intent(context, CameraActivity::class.java), imageRequest)
            }
        } else {
            // The camera is not started here; the permission result goes to the activity under
            // code 1.
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or capture leaves the current receipt as it was.
        if (resultCode != Activity.RESULT_OK) return
        var imageUri = data!!.data
        var bitmap: Bitmap? = null
        // With no URI, a Bitmap is expected in the "data" extra, as the system camera's thumbnail.
        // It is saved to obtain a URI; with neither, nothing happens.
        if (imageUri == null) {
            bitmap = data.extras?.get("data") as Bitmap? ?: return
            imageUri = AppUtils.getImageUri(context!!, bitmap)
        }
        // If compressing throws, a camera Bitmap is written out directly instead. A gallery pick
        // has no fallback, and a null path ends the handling.
        val filePath = try {
            FileUtils.compressImage(context!!, imageUri.toString())
        } catch (e: Exception) {
            if (bitmap != null) FileUtils.getFilePath(bitmap, context!!) else null
        } ?: return
        // Only request 5, the fee receipt, is stored. The label shows the compressed file's name,
        // and Glide previews the picked image.
        if (requestCode == 5) {
            FileUtils.setToFileUploader(requestCode, filePath)
            AppUtils.checkNullAndSetText(tvFeeReceipt, File(filePath).name, getString(R.string.file))
            Glide.with(this).load(imageUri).into(ivFeeReceipt)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
