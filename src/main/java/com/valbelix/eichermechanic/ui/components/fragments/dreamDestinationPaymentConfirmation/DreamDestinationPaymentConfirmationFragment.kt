/*
 * Collects the payment answer and, when payment was received, a travel bill image. The bill
 * section shows only while payment received is checked. Tapping it offers gallery or camera, and
 * onActivityResult compresses the result and stores it with FileUtils.setToFileUploader. Submit
 * reads CacheUtils.fileUploader.billPhoto, so the image reaches the presenter only through that
 * cache, which initUI clears first.
 */
package com.valbelix.eichermechanic.ui.components.fragments.dreamDestinationPaymentConfirmation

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

import kotlinx.android.synthetic.main.fragment_dream_destination_payment_confirmation.*

import java.io.File

import javax.inject.Inject

/**
 * Screen where the user says whether the trip was paid and, if it was, attaches the travel bill
 * (request code 29) before confirming the dream gift redemption.
 */
class DreamDestinationPaymentConfirmationFragment :
    BaseFragment<DreamDestinationPaymentConfirmationContract.View, DreamDestinationPaymentConfirmationContract.Presenter>(),
    DreamDestinationPaymentConfirmationContract.View {

    @Inject
    lateinit var dreamDestinationPaymentConfirmationPresenter: DreamDestinationPaymentConfirmationPresenter

    /**
     * Created in initUI; calling showProgress or stopProgress before that throws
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
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, leaving whatever
        // the activity showed beneath them.
        activity!!.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun initPresenter(): DreamDestinationPaymentConfirmationPresenter = dreamDestinationPaymentConfirmationPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_dream_destination_payment_confirmation

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)
        // Clears any earlier upload so a bill picked before this screen opened is not read at
        // submit.
        CacheUtils.clearFileUploader()
        rbPaymentReceivedDreamDestination.setOnClickListener { setUI() }
        rbPaymentNotReceivedDreamDestination.setOnClickListener { setUI() }
        llTravelBill.setOnClickListener { selectOrCaptureImage(29) }
        btnSubmitDreamDestination.setOnClickListener {
            // The bill is read at click time, so it is whatever the cache holds at that moment.
            dreamDestinationPaymentConfirmationPresenter.validateData(
                rbPaymentReceivedDreamDestination.isChecked,
                CacheUtils.fileUploader.billPhoto
            )
        }
        // Sets the initial visibility, since the listeners only run on clicks.
        setUI()
    }

    private fun setUI() {
        // A hidden section keeps any chosen bill cached; the presenter ignores it when payment is
        // not received.
        llBillsDreamDestinationSection.setVisible(rbPaymentReceivedDreamDestination.isChecked)
    }

    private fun selectOrCaptureImage(imageRequest: Int) {
        val builder = AlertDialog.Builder(view!!.context)
        builder.setTitle(getString(R.string.select_action))
        val options = arrayOf<CharSequence>(getString(R.string.select_from_gallery), getString(R.string.capture_from_camera))
        builder.setItems(options) { _, item ->
            when (item) {
                0 -> startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), imageRequest)
                1 -> takePhotoFromCamera(imageRequest)
            }
        }
        builder.show()
    }

    private fun takePhotoFromCamera(imageRequest: Int) {
        // Before API 23 the camera permission is granted at install, so the system camera starts
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), imageRequest)
        } else if (PermissionUtils.isPermissionGranted(context!!, Manifest.permission.CAMERA)) {
            // From API 29 the system capture intent is used; between 23 and 28, CameraActivity is
            // used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), imageRequest)
            } else {
                startActivityForResult(Intent(context, CameraActivity::class.java), imageRequest)
            }
        } else {
            // The result of this request goes to the activity, not this fragment, because the
            // activity is the object passed.
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        var imageUri = data!!.data
        var bitmap: Bitmap? = null
        // With no URI, the image comes from the "data" extra Bitmap that a capture intent returns;
        // if that extra is missing, the handler ends.
        if (imageUri == null) {
            bitmap = data.extras?.get("data") as Bitmap? ?: return
            imageUri = AppUtils.getImageUri(context!!, bitmap)
        }
        // If compression throws, a captured bitmap is saved uncompressed and a gallery pick gets
        // null; a null path from either branch returns.
        val filePath = try {
            FileUtils.compressImage(context!!, imageUri.toString())
        } catch (e: Exception) {
            if (bitmap != null) FileUtils.getFilePath(bitmap, context!!) else null
        } ?: return
        // Only request 29 is stored; other OK results are compressed and then dropped.
        if (requestCode == 29) {
            FileUtils.setToFileUploader(requestCode, filePath)
            AppUtils.checkNullAndSetText(tvTravelBill, File(filePath).name, getString(R.string.file))
            Glide.with(this).load(imageUri).into(ivTravelBill)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
