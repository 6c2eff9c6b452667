/*
 * Lets the user say whether a payment was received and, if it was, attach up to four bill photos
 * before submitting. The radio buttons show or hide the bills section through setUI. Tapping a
 * bill slot opens a gallery-or-camera dialog, and the slot's request code travels through
 * startActivityForResult into onActivityResult. That method compresses the image, records its path
 * in the shared CacheUtils.fileUploader and previews it. Submit passes the radio state and the
 * four stored paths to the presenter, which reports back through the View methods for progress,
 * toasts and navigation.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childrenMarriagePaymentConfirmation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton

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

import java.io.File

import javax.inject.Inject

class ChildrenMarriagePaymentConfirmationFragment :
    BaseFragment<ChildrenMarriagePaymentConfirmationContract.View, ChildrenMarriagePaymentConfirmationContract.Presenter>()
    , ChildrenMarriagePaymentConfirmationContract.View {

    /**
     * initPresenter returns this field, so it can only be read after injectDependencies has filled
     * it; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var childrenMarriagePaymentConfirmationPresenter: ChildrenMarriagePaymentConfirmationPresenter

    /**
     * Created in initUI; calling showProgress or stopProgress before initUI has run throws,
     * because the field is lateinit.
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

    /**
     * Passing a null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so the host
     * activity returns to its root content without starting a new activity.
     */
    override fun navigateToDreamGiftActivity() {
        activity!!.supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    override fun initPresenter(): ChildrenMarriagePaymentConfirmationPresenter {
        return childrenMarriagePaymentConfirmationPresenter
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }


    /**
     * progress is created first so presenter callbacks can use it; setUI runs last so the bills
     * section matches the radio button's initial checked state.
     */
    override fun initUI() {
        progress = Progress(context, R.string.please_wait)

        CacheUtils.clearFileUploader()
        onClicks()
        setUI();
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_children_marriage_payment_confirmation
    }

    /**
     * Both radio buttons call setUI, so the bills section always follows whichever one is
     * currently checked.
     */
    private fun onClicks() {
        view!!.findViewById<RadioButton>(R.id.rbPaymentReceivedChildrenMarriage)
            .setOnClickListener {
                setUI()
            }

        view!!.findViewById<RadioButton>(R.id.rbPaymentNotReceivedChildrenMarriage)
            .setOnClickListener {
                setUI()
            }
        // Request codes 9..12 identify which bill slot the picked image belongs to
        view!!.findViewById<LinearLayout>(R.id.llBill1).setOnClickListener {
            selectOrCaptureImage(9)
        }

        view!!.findViewById<LinearLayout>(R.id.llBill2).setOnClickListener {
            selectOrCaptureImage(10)
        }
        view!!.findViewById<LinearLayout>(R.id.llBill3).setOnClickListener {
            selectOrCaptureImage(11)
        }
        view!!.findViewById<LinearLayout>(R.id.llBill4).setOnClickListener {
            selectOrCaptureImage(12)
        }
        view!!.findViewById<Button>(R.id.btnSubmitChildrenMarriage).setOnClickListener {
            validateData()
        }

    }

    /**
     * The photo paths come from CacheUtils.fileUploader, not from the views, so an untouched slot
     * passes whatever the uploader holds for it; the presenter decides what counts as valid.
     */
    private fun validateData() {
        val paymentReceived =
            view!!.findViewById<RadioButton>(R.id.rbPaymentReceivedChildrenMarriage).isChecked
        val fileUploader = CacheUtils.fileUploader
        val bill1Photo = fileUploader.bill1Photo
        val bill2Photo = fileUploader.bill2Photo
        val bill3Photo = fileUploader.bill3Photo
        val bill4Photo = fileUploader.bill4Photo
        childrenMarriagePaymentConfirmationPresenter.validateData(
            paymentReceived,
            bill1Photo,
            bill2Photo,
            bill3Photo,
            bill4Photo
        )
    }


    /**
     * Item index 0 opens the gallery and index 1 opens the camera. uploaderType passes through
     * unchanged as the request code. Dismissing the dialog does nothing.
     */
    private fun selectOrCaptureImage(uploaderType: Int) {
        val context = view!!.context
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.select_action))
        val items = arrayOf<CharSequence>(
            getString(R.string.select_from_gallery),
            getString(R.string.capture_from_camera)
        )
        builder.setItems(items) { dialog, item ->
            when (item) {
                0 -> choosePhotoFromGallery(
                    uploaderType
                )
                1 -> takePhotoFromCamera(
                    uploaderType
                )
            }
        }
        builder.show()
    }

    private fun choosePhotoFromGallery(uploaderType: Int) {
        val pickPhoto = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(pickPhoto, uploaderType)
    }

    /**
     * Below API 23 the camera intent starts without a runtime permission check. On API 23 and up
     * with CAMERA granted, API 29 and above uses the system capture intent, while API 23 to 28
     * uses CameraActivity. Without the permission this tap only asks for it and starts nothing.
     */
    private fun takePhotoFromCamera(uploaderType: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(takePictureIntent, uploaderType)
        } else {
            if (PermissionUtils.isPermissionGranted(
                    context!!,
                    Manifest.permission.CAMERA
                )
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(intent, uploaderType)
                } else {
                    val intent = Intent(context, CameraActivity::class.java)
                    startActivityForResult(intent, uploaderType)
                }
            } else {
                // Goes through the activity with request code 1, so the permission result is
                // delivered to the activity.
                ActivityCompat.requestPermissions(
                    activity!!, arrayOf(Manifest.permission.CAMERA),
                    1
                )
            }
        }
    }

    /**
     * A gallery pick returns a content Uri in data. The plain capture intent may return only a
     * thumbnail Bitmap under the "data" extra, which AppUtils.getImageUri turns into a Uri. A
     * cancelled result returns at once, and a non-OK result never reaches the null-asserted
     * intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        var path: String? = null
        var imageUri = intent!!.data
        var bitmap: Bitmap? = null
        if (imageUri == null) {
            // Returns without changing anything when there is neither a Uri nor a Bitmap extra.
            bitmap = intent.extras?.get("data") as Bitmap? ?: return
            imageUri = AppUtils.getImageUri(context!!, bitmap)
        }
        // If compression throws, the fallback saves the Bitmap directly, but only for camera
        // thumbnails. A gallery pick has no Bitmap, so path stays null and the result is dropped
        // at the next check.
        try {
            path = FileUtils.compressImage(context!!, imageUri.toString())
        } catch (e: Exception) {
            if (bitmap != null) {
                path = FileUtils.getFilePath(bitmap, context!!)
            }
        }
        if (path == null) return
        val file = File(path)
        // For example, request code 10 stores the path through setToFileUploader(10, path), writes
        // the file name into tvBill2 and loads the Uri into ivBill2. Any code outside 9 to 12
        // updates nothing.
        when (requestCode) {
            9 -> {
                FileUtils.setToFileUploader(requestCode, path)
                AppUtils.checkNullAndSetText(
                    view!!.findViewById(R.id.tvBill1),
                    file.name,
                    getString(R.string.file)
                )
                Glide.with(this).load(imageUri).into(view!!.findViewById<ImageView>(R.id.ivBill1))
            }
            10 -> {
                FileUtils.setToFileUploader(requestCode, path)
                AppUtils.checkNullAndSetText(
                    view!!.findViewById(R.id.tvBill2),
                    file.name,
                    getString(R.string.file)
                )
                Glide.with(this).load(imageUri).into(view!!.findViewById<ImageView>(R.id.ivBill2))
            }
            11 -> {
                FileUtils.setToFileUploader(requestCode, path)
                AppUtils.checkNullAndSetText(
                    view!!.findViewById(R.id.tvBill3),
                    file.name,
                    getString(R.string.file)
                )
                Glide.with(this).load(imageUri).into(view!!.findViewById<ImageView>(R.id.ivBill3))
            }
            12 -> {
                FileUtils.setToFileUploader(requestCode, path)
                AppUtils.checkNullAndSetText(
                    view!!.findViewById(R.id.tvBill4),
                    file.name,
                    getString(R.string.file)
                )
                Glide.with(this).load(imageUri).into(view!!.findViewById<ImageView>(R.id.ivBill4))
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * The bills section is visible only while the "payment received" button is checked; choosing
     * "not received" hides it but leaves the stored photos in the uploader.
     */
    private fun setUI() {
        view!!.findViewById<LinearLayout>(R.id.llBillsSection)
            .setVisible(view!!.findViewById<RadioButton>(R.id.rbPaymentReceivedChildrenMarriage).isChecked)
    }

}
