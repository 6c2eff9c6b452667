/*
 * Collects a points amount and four photos for a garage renovation claim and hands them to the
 * presenter. Each photo slot opens a gallery-or-camera chooser under its own request code, 19 to
 * 22. onActivityResult then compresses the picked image, records its path in the shared CacheUtils
 * file uploader and previews it. On redeem, the parts are read back from that same uploader and
 * passed with the points to the presenter's validateData. initUI clears the uploader and creates
 * the progress dialog, so it has to run before any progress call or photo pick.
 */
package com.valbelix.eichermechanic.ui.components.fragments.garageRenovation

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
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

import kotlinx.android.synthetic.main.fragment_garage_renovation.*

import java.io.File

import javax.inject.Inject

class GarageRenovationFragment :
    BaseFragment<GarageRenovationContract.View, GarageRenovationContract.Presenter>(),
    GarageRenovationContract.View {
    @Inject
    lateinit var garageRenovationPresenter: GarageRenovationPresenter

    /**
     * Created in initUI; calling showProgress or stopProgress before that throws, because the
     * lateinit is still unset.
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

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(activity!!)
    }

    override fun navigateToDreamGiftActivity() {
        // Leaves this screen by popping the activity's back stack rather than starting a new
        // activity.
        activity!!.supportFragmentManager.popBackStack()
    }

    /**
     * Returns the lateinit injected field, so injectDependencies must already have run when this
     * is called.
     */
    override fun initPresenter(): GarageRenovationPresenter {
        return garageRenovationPresenter
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)

        // Empties the shared uploader so that parts left from earlier picks are not read by
        // validateData for this claim.
        CacheUtils.clearFileUploader()

        onClicks()
    }

    private fun onClicks() {
        // Shows the rupee value live at ten points per rupee, so 250 points shows 25.0; an empty
        // field blanks the label instead.
        etPointsGarageRenovation.onTextChanged {
            if (etPointsGarageRenovation.text.isNullOrEmpty()) {
                tvRupees.text = ""
            } else {
                tvRupees.text = (etPointsGarageRenovation.text.toString().toDouble() / 10).toString()
            }
        }

        // Request codes 19-22 identify which image slot the picked photo belongs to
        llMechanicGovIDGarage.setOnClickListener { selectOrCaptureImage(19) }

        llBeforePicture1.setOnClickListener { selectOrCaptureImage(20) }

        llBeforePicture2.setOnClickListener { selectOrCaptureImage(21) }

        llQuoteGarageRenovation.setOnClickListener { selectOrCaptureImage(22) }

        btnRedeemGarageRenovation.setOnClickListener {
            validateData()
        }
    }

    private fun validateData() {
        // The files are not read from the views but from CacheUtils.fileUploader, where
        // onActivityResult stored them; a slot that was never picked may be null, as the
        // presenter's signature allows.
        val points = etPointsGarageRenovation.text.toString().trim()
        val fileUploader = CacheUtils.fileUploader
        val mechanicIDGarage = fileUploader.mechanicIDGaragePhoto
        val beforePicture1 = fileUploader.beforePicture1Photo
        val beforePicture2 = fileUploader.beforePicture2Photo
        val quote = fileUploader.quoteGaragePhoto

        garageRenovationPresenter.validateData(
            points,
            mechanicIDGarage,
            beforePicture1,
            beforePicture2,
            quote
        )
    }

    /**
     * The chooser passes the same request code on to the gallery or camera call, so the result can
     * be routed back to the slot that was tapped.
     */
    private fun selectOrCaptureImage(imageRequest: Int) {
        val context = view!!.context
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.select_action))
        builder.setItems(
            arrayOf<CharSequence>(
                getString(R.string.select_from_gallery),
                getString(R.string.capture_from_camera)
            )
        ) { _, item ->
            when (item) {
                0 -> choosePhotoFromGallery(imageRequest)
                1 -> takePhotoFromCamera(imageRequest)
            }
        }
        builder.show()
    }

    private fun choosePhotoFromGallery(requestCode: Int) {
        val galleryIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, requestCode)
    }

    /**
     * With camera permission on Android 6 and later, Android 10 and later use the system capture
     * intent and older versions use the square camera activity. Without permission, only a
     * permission request with code 1 is made and no capture is started in that call. Below Android
     * 6 the runtime check is skipped.
     */
    private fun takePhotoFromCamera(requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when {
                PermissionUtils.isPermissionGranted(
                    context!!,
                    Manifest.permission.CAMERA
                ) -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        startActivityForResult(intent, requestCode)
                    } else {
                        val cameraIntent = Intent(context, CameraActivity::class.java)
                        startActivityForResult(cameraIntent, requestCode)
                    }
                }
                else -> {
                    ActivityCompat.requestPermissions(
                        activity!!, arrayOf(
                            Manifest.permission.CAMERA
                        ), 1
                    )
                }
            }
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(intent, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // A gallery pick returns a content URI; a capture with no URI instead carries a
            // thumbnail bitmap under "data", which is turned into a URI. The result is dropped if
            // neither exists.
            var imageUri: Uri? = data!!.data
            var realPathFromURI: String? = null
            var bitmap: Bitmap? = null

            if (imageUri == null) {
                bitmap = data.extras?.get("data") as Bitmap? ?: return
                imageUri = AppUtils.getImageUri(context!!, bitmap)
            }

            // Compression yields the path to upload. If it throws, only the bitmap case can
            // recover, by writing the bitmap to a file, while a gallery pick is then dropped at
            // the null check below.
            try {
                realPathFromURI = FileUtils.compressImage(context!!, imageUri.toString())
            } catch (e: Exception) {
                if (bitmap != null) {
                    realPathFromURI = FileUtils.getFilePath(bitmap, context!!)
                }
            }

            if (realPathFromURI == null) return
            val file = File(realPathFromURI)

            // Each code stores the path in its uploader slot through FileUtils.setToFileUploader,
            // shows the file name and previews the original URI; a code outside 19 to 22 stores
            // nothing.
            when (requestCode) {
                19 -> {
                    FileUtils.setToFileUploader(requestCode, realPathFromURI)
                    AppUtils.checkNullAndSetText(
                        tvMechanicGovIDGarage,
                        file.name,
                        getString(R.string.file)
                    )

                    Glide.with(this).load(imageUri).into(ivMechanicGovIDGarage)
                }

                20 -> {
                    FileUtils.setToFileUploader(requestCode, realPathFromURI)
                    AppUtils.checkNullAndSetText(
                        tvBeforePicture1,
                        file.name,
                        getString(R.string.file)
                    )

                    Glide.with(this).load(imageUri).into(ivBeforePicture1)
                }

                21 -> {
                    FileUtils.setToFileUploader(requestCode, realPathFromURI)
                    AppUtils.checkNullAndSetText(
                        tvBeforePicture2,
                        file.name,
                        getString(R.string.file)
                    )

                    Glide.with(this).load(imageUri).into(ivBeforePicture2)
                }

                22 -> {
                    FileUtils.setToFileUploader(requestCode, realPathFromURI)
                    AppUtils.checkNullAndSetText(
                        tvQuoteGarageRenovation,
                        file.name,
                        getString(R.string.file)
                    )

                    Glide.with(this).load(imageUri).into(ivQuoteGarageRenovation)
                }
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getLayoutResId() = R.layout.fragment_garage_renovation
}
