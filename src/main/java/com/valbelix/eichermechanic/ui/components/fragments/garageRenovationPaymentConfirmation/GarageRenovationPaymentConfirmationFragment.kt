/*
 * Fragment that records whether a garage renovation payment was received and, if so, collects up
 * to four photos from the gallery or the camera. Each photo tile opens a chooser dialog tagged
 * with a request code from 23 to 26. onActivityResult uses that code to compress the image, store
 * its path in the shared CacheUtils file uploader and show a name and preview. On submit, the
 * radio state and the four stored paths go to the presenter for validation. initUI clears the
 * uploader before any click handler is wired.
 */
package com.valbelix.eichermechanic.ui.components.fragments.garageRenovationPaymentConfirmation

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

import kotlinx.android.synthetic.main.fragment_garage_renovation_payment_confirmation.view.*

import java.io.File

import javax.inject.Inject

class GarageRenovationPaymentConfirmationFragment :
    BaseFragment<GarageRenovationPaymentConfirmationContract.View, GarageRenovationPaymentConfirmationContract.Presenter>(),
    GarageRenovationPaymentConfirmationContract.View {

    @Inject
    lateinit var garageRenovationPaymentConfirmationPresenter: GarageRenovationPaymentConfirmationPresenter
    /**
     * Created in initUI, so showProgress or stopProgress called before initUI would throw
     * UninitializedPropertyAccessException.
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
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the activity's back stack,
        // not only this fragment.
        activity!!.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun initPresenter(): GarageRenovationPaymentConfirmationPresenter {
        return garageRenovationPaymentConfirmationPresenter
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun initUI() {
        // Order matters: the uploader is cleared before clicks can fill it, and setUI runs last so
        // the bills section matches the radio state on first display.
        progress = Progress(context, R.string.please_wait)
        CacheUtils.clearFileUploader()
        onClicks()
        setUI()
    }

    private fun onClicks() {
        // Both radio buttons rerun setUI, so the bills section follows whichever option is
        // currently checked.
        requireView().rbPaymentReceivedGarageRenovation.setOnClickListener { setUI() }
        requireView().rbPaymentNotReceivedGarageRenovation.setOnClickListener { setUI() }
        // Request codes 23 to 26 name the photo slot and must match the branches in
        // onActivityResult; changing one here without changing it there drops that photo.
        requireView().llRecceBill.setOnClickListener { selectOrCaptureImage(23) }
        requireView().llBrandingRenovation.setOnClickListener { selectOrCaptureImage(24) }
        requireView().llAfterPicture1.setOnClickListener { selectOrCaptureImage(25) }
        requireView().llAfterPicture2.setOnClickListener { selectOrCaptureImage(26) }
        requireView().btnSubmitGarageRenovation.setOnClickListener { validateData() }
    }

    private fun setUI() {
        // The bills section is shown only while "payment received" is checked and hidden
        // otherwise.
        requireView().llBillsGarageSection.setVisible(requireView().rbPaymentReceivedGarageRenovation.isChecked)
    }

    private fun validateData() {
        // All four paths are read whatever the radio state; deciding which ones are required is
        // left to the presenter.
        val isAmountReceived = requireView().rbPaymentReceivedGarageRenovation.isChecked
        val fileUploader = CacheUtils.fileUploader
        val recceBill = fileUploader.recceBillPhoto
        val brandingImage = fileUploader.brandingImagePhoto
        val afterPicture1 = fileUploader.afterPicture1Photo
        val afterPicture2 = fileUploader.afterPicture2Photo

        garageRenovationPaymentConfirmationPresenter.validateData(
            isAmountReceived, recceBill, brandingImage,
            afterPicture1, afterPicture2
        )
    }

    private fun selectOrCaptureImage(imageRequest: Int) {
        val builder = AlertDialog.Builder(view!!.context)
        builder.setTitle(getString(R.string.select_action))
        val pictureDialogItems = arrayOf(
            getString(R.string.select_from_gallery),
            getString(R.string.capture_from_camera)
        )
        builder.setItems(
            pictureDialogItems
        ) { _, which ->
            when (which) {
                0 -> choosePhotoFromGallery(imageRequest)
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
        // Below API 23 the camera permission is granted at install time, so the system capture
        // intent starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(context!!, Manifest.permission.CAMERA)) {
                // Q and above use the system camera app; M through P use the square-camera
                // library's CameraActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(cameraIntent, imageRequest)
                } else {
                    val intent = Intent(context, CameraActivity::class.java)
                    startActivityForResult(intent, imageRequest)
                }
            } else {
                // When permission is missing, only the request (code 1) is made; the capture does
                // not start, so the user has to tap the tile again after granting.
                ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 1)
            }

        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(intent, imageRequest)
        }
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?
    ) {
        // A cancelled or failed pick returns here and leaves the slot and its preview unchanged.
        if (resultCode != Activity.RESULT_OK)
            return

        var imageUri: Uri? = data!!.data

        var filePath: String? = null
        var bitmap: Bitmap? = null

        // Camera results without a URI carry a thumbnail bitmap instead
        if (imageUri == null) {
            // ACTION_IMAGE_CAPTURE returns its thumbnail in the "data" extra; if that is absent
            // the result is dropped. Otherwise the bitmap is turned into a URI for compression and
            // Glide.
            bitmap = data.extras?.get("data") as Bitmap? ?: return
            imageUri = AppUtils.getImageUri(
                context!!,
                bitmap
            )
        }

        // If compression throws, the fallback writes the bitmap to a file, which only a camera
        // result has; a gallery pick whose compression fails returns without updating anything.
        filePath = (
                try {
                    FileUtils.compressImage(context!!, imageUri.toString())
                } catch (e: Exception) {
                    if (bitmap != null) FileUtils.getFilePath(bitmap, context!!) else null
                }
                ) ?: return

        val file = File(filePath)
        // For example, code 25 stores the path in the after-picture-1 slot and fills
        // tvAfterPicture1 and ivAfterPicture1; any other code skips every branch but still reaches
        // super.
        when (requestCode) {
            23 -> {
                FileUtils.setToFileUploader(requestCode, filePath)
                AppUtils.checkNullAndSetText(requireView().tvRecceBill, file.name, getString(R.string.file))
                // The preview loads the picked or captured URI, not the compressed file at
                // filePath.
                Glide.with(this).load(imageUri).into(requireView().ivRecceBill)
            }
            24 -> {
                FileUtils.setToFileUploader(requestCode, filePath)
                AppUtils.checkNullAndSetText(requireView().tvBrandingRenovation, file.name, getString(R.string.file))
                Glide.with(this).load(imageUri).into(requireView().ivBrandingRenovation)
            }
            25 -> {
                FileUtils.setToFileUploader(requestCode, filePath)
                AppUtils.checkNullAndSetText(requireView().tvAfterPicture1, file.name, getString(R.string.file))
                Glide.with(this).load(imageUri).into(requireView().ivAfterPicture1)
            }
            26 -> {
                FileUtils.setToFileUploader(requestCode, filePath)
                AppUtils.checkNullAndSetText(requireView().tvAfterPicture2, file.name, getString(R.string.file))
                Glide.with(this).load(imageUri).into(requireView().ivAfterPicture2)
            }
        }

        // Reached only on the success path; each early return above skips this super call.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_garage_renovation_payment_confirmation
    }


}
