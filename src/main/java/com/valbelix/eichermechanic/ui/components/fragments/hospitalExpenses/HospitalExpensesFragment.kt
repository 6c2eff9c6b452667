/*
 * Lets the user enter a points amount, attach four document photos and pass them to the presenter
 * for validation. initUI runs first: it creates the progress dialog, clears the shared upload
 * cache and wires the listeners. Each document row opens a gallery-or-camera dialog. Its request
 * code, 13 to 16, goes through startActivityForResult and comes back to onActivityResult, which
 * compresses the image, stores its path through FileUtils.setToFileUploader and shows a preview.
 * On redeem, validateData reads the cached parts and sends them, with the trimmed points, to the
 * presenter.
 */
package com.valbelix.eichermechanic.ui.components.fragments.hospitalExpenses

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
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

import kotlinx.android.synthetic.main.fragment_hospital_expenses.view.*

import java.io.File

import javax.inject.Inject

class HospitalExpensesFragment : BaseFragment<HospitalExpensesContract.View, HospitalExpensesContract.Presenter>(),
    HospitalExpensesContract.View {

    /**
     * Filled by applicationComponent.inject in injectDependencies and returned by initPresenter,
     * so it stays unset until that injection has run.
     */
    @Inject
    lateinit var hospitalExpensesPresenter: HospitalExpensesPresenter
    /**
     * Created only in initUI, so calling showProgress or stopProgress before initUI throws on this
     * uninitialized lateinit.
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

    /**
     * Goes back by popping the host activity's fragment back stack and starts no activity.
     */
    override fun navigateToDreamGiftActivity() {
        activity!!.supportFragmentManager.popBackStack()
    }

    override fun initPresenter() = hospitalExpensesPresenter

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)
        // Clears the shared cache that onActivityResult fills and validateData reads, so a submit
        // only sees images picked after this point.
        CacheUtils.clearFileUploader()
        onClicks()
    }

    private fun onClicks() {
        requireView().etPointsHospitalExpenses.onTextChanged {
            if (requireView().etPointsHospitalExpenses.text.isNullOrEmpty()) {
                requireView().tvRupees.text = ""
            } else {
                // The rupee label is the points divided by 10, for example 250 becomes 25.0. An
                // empty field blanks the label instead.
                requireView().tvRupees.text = (requireView().etPointsHospitalExpenses.text.toString().toDouble() / 10).toString()
            }
        }

        // Request codes 13-16 identify which document the picked image belongs to
        requireView().llAdmitPersonID.setOnClickListener { selectOrCaptureImage(13) }

        requireView().llMechanicGovIDHospital.setOnClickListener { selectOrCaptureImage(14) }

        requireView().llPrescription.setOnClickListener { selectOrCaptureImage(15) }

        requireView().llQuoteHospitalExpenses.setOnClickListener { selectOrCaptureImage(16) }

        requireView().btnRedeemHospitalExpenses.setOnClickListener {
            validateData()
        }
    }

    /**
     * The parts come from CacheUtils.fileUploader, and a row with no picked image gives null. All
     * checks on points and files are left to the presenter.
     */
    private fun validateData() {

        val points = requireView().etPointsHospitalExpenses.text.toString().trim()

        val fileUploader = CacheUtils.fileUploader

        hospitalExpensesPresenter.validateData(
            points,
            fileUploader.admitPersonIDPhoto,
            fileUploader.mechanicIDHospitalPhoto,
            fileUploader.prescriptionPhoto,
            fileUploader.quoteHospitalPhoto
        )
    }

    private fun selectOrCaptureImage(imageRequest: Int) {
        val builder = AlertDialog.Builder(view!!.context)

        builder.setTitle(getString(R.string.select_action))

        val types = arrayOf(getString(R.string.select_from_gallery), getString(R.string.capture_from_camera))

        // Item index 0 is the gallery entry and index 1 is the camera entry, matching the order of
        // types. The same request code is passed on in both cases.
        builder.setItems(types) { _: DialogInterface, which: Int ->
            when (which) {
                0 -> choosePhotoFromGallery(imageRequest)
                1 -> takePhotoFromCamera(imageRequest)
            }
        }

        builder.show()
    }

    private fun choosePhotoFromGallery(requestCode: Int) {
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode)
    }

    /**
     * Below Android M the capture intent starts with no runtime check. On M and later without
     * CAMERA permission, it only asks for the permission on the activity with code 1 and starts no
     * capture, so the user has to tap again. On Q and later the system capture intent is used;
     * from M through P, CameraActivity is used.
     */
    private fun takePhotoFromCamera(requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(context!!, Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode)
                } else {
                    startActivityForResult(Intent(context, CameraActivity::class.java), requestCode)
                }
            } else {
                ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 1)
            }
        } else {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or capture returns here and leaves the cache and the rows unchanged.
        if (resultCode != Activity.RESULT_OK) return

        var imageUri: Uri? = data!!.data
        var actualPath: String? = null
        var bitmap: Bitmap? = null
        // With no Uri, the result is taken to be a capture that put a thumbnail Bitmap under the
        // "data" extra. Without that bitmap nothing is stored; with it, getImageUri gives a Uri
        // for compression and for the Glide preview.
        if (imageUri == null) {
            bitmap = data.extras?.get("data") as Bitmap? ?: return
            imageUri = AppUtils.getImageUri(context!!, bitmap)
        }
        // If compression throws, only a result with a bitmap falls back to writing that bitmap to
        // a file. A gallery Uri that fails gives null, and the result is dropped below.
        actualPath = try {
            FileUtils.compressImage(context!!, imageUri.toString())
        } catch (e: Exception) {
            if (bitmap != null) {
                FileUtils.getFilePath(bitmap, context!!)
            } else {
                null
            }
        }

        if (actualPath == null) return

        val file = File(actualPath)

        // The request code selects the row, and setToFileUploader uses the same code to choose the
        // cache slot. Any code outside 13 to 16 stores and shows nothing.
        when (requestCode) {
            13 -> {
                FileUtils.setToFileUploader(requestCode, actualPath)
                AppUtils.checkNullAndSetText(requireView().tvAdmitPersonID, file.name, getString(R.string.file))
                Glide.with(this).load(imageUri).into(requireView().ivAdmitPersonID)
            }
            14 -> {
                FileUtils.setToFileUploader(requestCode, actualPath)
                AppUtils.checkNullAndSetText(requireView().tvMechanicGovIDHospital, file.name, getString(R.string.file))
                Glide.with(this).load(imageUri).into(requireView().ivMechanicGovIDHospital)
            }
            15 -> {
                FileUtils.setToFileUploader(requestCode, actualPath)
                AppUtils.checkNullAndSetText(requireView().tvPrescription, file.name, getString(R.string.file))
                Glide.with(this).load(imageUri).into(requireView().ivPrescription)
            }
            16 -> {
                FileUtils.setToFileUploader(requestCode, actualPath)
                AppUtils.checkNullAndSetText(requireView().tvQuoteHospitalExpenses, file.name, getString(R.string.file))
                Glide.with(this).load(imageUri).into(requireView().ivQuoteHospitalExpenses)
            }
        }
        // Reached only for successful results that produced a path, because each early return
        // above skips this call.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutResId() = R.layout.fragment_hospital_expenses
}
