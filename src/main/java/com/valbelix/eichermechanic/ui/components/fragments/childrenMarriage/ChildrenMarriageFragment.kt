/*
 * Lets the user enter points and attach three images (bride/groom ID, mechanic government ID,
 * quote), then sends them to the presenter for checking. Each image slot opens a gallery-or-camera
 * dialog, and the chosen activity is launched with that slot's request code. onActivityResult
 * turns the returned URI or thumbnail into a compressed file path, stores it through
 * FileUtils.setToFileUploader, and shows the file name and a preview. The redeem button reads the
 * parts back from CacheUtils.fileUploader and passes them with the points to the presenter. initUI
 * must run before the progress dialog or any click handler is used.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childrenMarriage

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.valbelix.eichermechanic.App
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.extensions.onTextChanged
import com.valbelix.eichermechanic.ui.base.BaseFragment
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.FileUtils
import com.valbelix.eichermechanic.utils.PermissionUtils
import com.valbelix.eichermechanic.utils.Progress

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_children_marriage.*

class ChildrenMarriageFragment : BaseFragment<ChildrenMarriageContract.View, ChildrenMarriageContract.Presenter>(),
    ChildrenMarriageContract.View {

    // Filled by the application component in injectDependencies; until then, any access throws.
    @Inject
    lateinit var childrenMarriagePresenter: ChildrenMarriagePresenter

    // Created in initUI, so calling showProgress or stopProgress before that throws.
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

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(activity!!)
    }

    // Leaves this screen by popping the activity's fragment back stack rather than starting a new
    // activity.
    override fun navigateToDreamGiftActivity() {
        activity!!.supportFragmentManager.popBackStack()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_children_marriage
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)
        // Resets the upload cache that validateData later reads, before the click handlers are
        // wired.
        CacheUtils.clearFileUploader()
        onClicks()
    }

    private fun onClicks() {
        etPointsChildrenMarriage.onTextChanged {
            if (etPointsChildrenMarriage.text.isNullOrEmpty()) {
                tvRupees.text = ""
            } else {
                // Shows the rupee value at ten points per rupee; for example "25" gives 2.5.
                tvRupees.text = (etPointsChildrenMarriage.text.toString().toDouble() / 10).toString()
            }
        }

        // Request codes: 6 = bride/groom ID, 7 = mechanic government ID, 8 = quote
        llBrideGroomID.setOnClickListener {
            selectOrCaptureImage(6)
        }

        llMechanicGovIDChildrenMarriage.setOnClickListener {
            selectOrCaptureImage(7)
        }

        llQuoteChildrenMarriage.setOnClickListener {
            selectOrCaptureImage(8)
        }

        btnRedeemChildrenMarriage.setOnClickListener {
            validateData()
        }
    }

    private fun validateData() {
        val points = etPointsChildrenMarriage.text.toString().trim()

        // These are the parts stored by onActivityResult for request codes 6, 7 and 8; any slot
        // never filled is passed on as whatever the cache holds.
        val fileUploader = CacheUtils.fileUploader
        val brideGroomPhoto = fileUploader.brideGroomIDPhoto
        val mechanicGovIDPhoto = fileUploader.mechanicIDMarriagePhoto
        val quotePhotos = fileUploader.quoteMarriagePhoto

        childrenMarriagePresenter.validateData(points, brideGroomPhoto, mechanicGovIDPhoto, quotePhotos)
    }

    private fun selectOrCaptureImage(imageRequest: Int) {
        val builder = AlertDialog.Builder(view!!.context)
        builder.setTitle(getString(R.string.select_action))
        builder.setItems(
            arrayOf(
                getString(R.string.select_from_gallery),
                getString(R.string.capture_from_camera)
            )
        ) { _, which ->
            when (which) {
                // Index 0 and 1 follow the order of the items array: gallery first, then camera.
                0 -> {
                    choosePhotoFromGallery(imageRequest)
                }
                1 -> takePhotoFromCamera(imageRequest)
            }
        }
        builder.show()
    }

    private fun choosePhotoFromGallery(imageRequest: Int) {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, imageRequest)
    }

    private fun takePhotoFromCamera(imageRequest: Int) {
        // Android M and later need a runtime CAMERA grant before any capture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(
                    context!!,
                    Manifest.permission.CAMERA
                )
            ) {
                // Q and later use the system capture intent, while M through P use the square
                // camera library's CameraActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(cameraIntent, imageRequest)
                } else {
                    val cameraIntent = Intent(context, CameraActivity::class.java)
                    startActivityForResult(cameraIntent, imageRequest)
                }
            } else {
                // Only asks for the permission; no photo is taken on this tap, so the user has to
                // choose the camera again once it is granted.
                ActivityCompat.requestPermissions(
                    activity!!, arrayOf(
                        Manifest.permission.CAMERA
                    ), 1
                )
            }
        } else {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(cameraIntent, imageRequest)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Cancelled or failed picks return here without storing anything and without reaching
        // super.
        if (resultCode != Activity.RESULT_OK) return

        // An OK result is assumed to carry an Intent.
        val selectedImageUri = data!!.data
        val photo: Bitmap?

        // Camera results without a URI carry the thumbnail bitmap in the extras
        val uri = if (selectedImageUri == null) {
            // The extras entry under "data" holds a small thumbnail only; if the camera app
            // returned neither a URI nor that bitmap, nothing is stored.
            photo = data.extras?.get("data") as Bitmap? ?: return
            AppUtils.getImageUri(context!!, photo)
        } else {
            photo = null
            selectedImageUri
        }

        // If compression fails, a camera thumbnail can still be written to a file, but a gallery
        // URI has no fallback and yields null.
        val selectedImagePath: String? = try {
            FileUtils.compressImage(context!!, uri.toString())
        } catch (e: Exception) {
            if (photo != null) {
                FileUtils.getFilePath(photo, context!!)
            } else {
                null
            }
        }

        // With no usable path, the slot stays unchanged.
        if (selectedImagePath == null) return

        val selectedImageFile = File(selectedImagePath)
        // The request code picks the slot that gets the path, label and preview; any other code
        // skips straight to super.
        if (requestCode == 6) {
            FileUtils.setToFileUploader(requestCode, selectedImagePath)
            AppUtils.checkNullAndSetText(tvBrideGroomID, selectedImageFile.name, getString(R.string.file))
            // The preview loads from the URI, not from the compressed file.
            Glide.with(this).load(uri).into(ivBrideGroomID)
        } else if (requestCode == 7) {
            FileUtils.setToFileUploader(requestCode, selectedImagePath)
            AppUtils.checkNullAndSetText(
                tvMechanicGovIDChildrenMarriage,
                selectedImageFile.name,
                getString(R.string.file)
            )
            Glide.with(this).load(uri).into(ivMechanicGovIDChildrenMarriage)
        } else if (requestCode == 8) {
            FileUtils.setToFileUploader(requestCode, selectedImagePath)
            AppUtils.checkNullAndSetText(tvQuoteChildrenMarriage, selectedImageFile.name, getString(R.string.file))
            Glide.with(this).load(uri).into(ivQuoteChildrenMarriage)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    // Returns the injected instance, so injection has to happen before the base class asks for the
    // presenter.
    override fun initPresenter(): ChildrenMarriagePresenter {
        return childrenMarriagePresenter
    }
}
