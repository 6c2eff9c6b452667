/*
 * Runs a child-education redemption form in which the user enters points, picks a fee cycle and
 * attaches three documents: a school catalogue (image or PDF), a parents ID and a child ID
 * (images). initUI wires the clicks and fills the fee-cycle spinner with a placeholder list, then
 * asks the presenter for the real list, which comes back through setFeeCycleSpinner. Each chosen
 * document arrives in onActivityResult, is turned into a local file path, stored in
 * CacheUtils.fileUploader under its request code and previewed. validateData later reads those
 * paths back and hands every value to the presenter, which drives the progress dialog, toasts and
 * navigation.
 */
package com.valbelix.eichermechanic.ui.components.fragments.childEducation

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.valbelix.eichermechanic.App
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.extensions.onTextChanged
import com.valbelix.eichermechanic.ui.base.BaseFragment
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.CustomSpinner
import com.valbelix.eichermechanic.utils.FileUtils
import com.valbelix.eichermechanic.utils.PDFUtil
import com.valbelix.eichermechanic.utils.PermissionUtils
import com.valbelix.eichermechanic.utils.Progress

import java.io.File
import java.util.Locale

import javax.inject.Inject

class ChildEductionFragment: BaseFragment<ChildEducationContract.View, ChildEducationContract.Presenter>(),
    ChildEducationContract.View {

    /**
     * Set by injectDependencies; initPresenter returns this same instance to BaseFragment.
     */
    @Inject
    lateinit var childEducationPresenter: ChildEducationPresenter
    /**
     * Created in initUI, so showProgress or stopProgress called before that throws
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

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(activity!!)
    }

    override fun navigateToDreamGiftActivity() {
        // Pops this fragment off the back stack so the screen beneath shows again; no activity is
        // started here.
        activity!!.supportFragmentManager.popBackStack()
    }

    override fun initPresenter(): ChildEducationPresenter {
        return childEducationPresenter
    }

    /**
     * Requires the host activity's application to be App; the cast throws otherwise.
     */
    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)
        // Runs before the click handlers exist, so it happens ahead of any
        // FileUtils.setToFileUploader call made from this screen.
        CacheUtils.clearFileUploader()
        onClicks()
        setSpinners()

    }

    private fun setSpinners() {
        // The placeholder list fills the spinner at once; getFeeCycleList later calls
        // setFeeCycleSpinner again, and that replaces this adapter.
        setFeeCycleSpinner(CacheUtils.getFirstListItem(context!!))
        childEducationPresenter.getFeeCycleList()
    }

    override fun setFeeCycleSpinner(
        arrayList: ArrayList<String>
    ) {
        // A new adapter is built on every call, so any earlier selection is lost when the fetched
        // list arrives.
        requireView().findViewById<Spinner>(R.id.spFeeCycle).adapter =
            CustomSpinner(activity!!, android.R.layout.simple_list_item_1, arrayList.toTypedArray(), "FeeCycle")

    }

    // Request codes: 2 = school catalogue, 3 = parents ID, 4 = child ID
    private fun onClicks() {
        // Recomputed on every edit. Because Double.toString is used, 250 points shows "25.0" and 5
        // shows "0.5".
        requireView().findViewById<EditText>(R.id.etPointsChildEducation).onTextChanged {
            if (requireView().findViewById<EditText>(R.id.etPointsChildEducation).text.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvRupees).text =""
            } else {
                // Rupee value is a tenth of the entered points
                requireView().findViewById<TextView>(R.id.tvRupees).text =
                    (requireView().findViewById<EditText>(R.id.etPointsChildEducation).text.toString().toDouble()
                        .div(10)).toString()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.llSchoolCatalogue).setOnClickListener {
            selectPDFOrImageOrCaptureImage(2)
        }

        requireView().findViewById<LinearLayout>(R.id.llParentsID).setOnClickListener {
            selectOrCaptureImage(3)
        }

        requireView().findViewById<LinearLayout>(R.id.llChildID).setOnClickListener {
            selectOrCaptureImage(4)
        }

        requireView().findViewById<Button>(R.id.btnRedeemChildEducation).setOnClickListener {
            validateData()
        }
    }

    private fun validateData() {
        // Requires a logged-in user whose mechPoints and balance are both set; either !! throws if
        // one is null.
        val balance = CacheUtils.loginUser.mechPoints!!.balance!!.trim()
        // Sends the spinner's text as shown, even a placeholder entry; all checks happen in the
        // presenter.
        val feeCycle = requireView().findViewById<Spinner>(R.id.spFeeCycle).selectedItem.toString().trim()
        val points = requireView().findViewById<EditText>(R.id.etPointsChildEducation).text.toString().trim()
        // These paths were written by onActivityResult through FileUtils.setToFileUploader; a slot
        // the user never filled passes whatever the uploader holds for it.
        val fileUploader = CacheUtils.fileUploader
        val schoolCataloguePhoto = fileUploader.schoolCataloguePhoto
        val parentsIDPhoto = fileUploader.parentsIDPhoto
        val childIDPhoto = fileUploader.childIDPhoto

        childEducationPresenter.validateData(
            balance, feeCycle, points, schoolCataloguePhoto, parentsIDPhoto, childIDPhoto)
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_child_education
    }

    /**
     * Dialog positions 0 and 1 map to gallery and camera. The request code is passed through so
     * onActivityResult knows which document slot to fill.
     */
    private fun selectOrCaptureImage(imageRequest: Int) {
        val alertDialog = AlertDialog.Builder(requireView().context)
        alertDialog.setTitle(getString(R.string.select_action))
        val pictureDialogItems =
            arrayOf(
                getString(R.string.select_from_gallery),
                getString(R.string.capture_from_camera)
            )

        alertDialog.setItems(pictureDialogItems) { _, which ->
            when (which) {
                0 -> choosePhotoFromGallery(imageRequest)
                1 -> takePhotoFromCamera(imageRequest)
            }
        }

        alertDialog.show()
    }

    /**
     * Same as selectOrCaptureImage but with a third item at position 2 for picking a PDF. Only the
     * school catalogue slot uses it.
     */
    private fun selectPDFOrImageOrCaptureImage(imageRequest: Int) {
        val alertDialog = AlertDialog.Builder(requireView().context)
        alertDialog.setTitle(getString(R.string.select_action))
        val pictureDialogItems =
            arrayOf(
                getString(R.string.select_from_gallery),
                getString(R.string.capture_from_camera),
                getString(R.string.select_pdf)
            )

        alertDialog.setItems(pictureDialogItems) { _, which ->
            when (which) {
                0 -> choosePhotoFromGallery(imageRequest)
                1 -> takePhotoFromCamera(imageRequest)
                2 -> choosePdf(imageRequest)
            }
        }

        alertDialog.show()
    }

    private fun choosePhotoFromGallery(imageRequest: Int) {
        // ACTION_PICK on external images returns a content URI in the result's data, which
        // onActivityResult compresses.
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(galleryIntent, imageRequest)
    }

    private fun takePhotoFromCamera(imageRequest: Int) {
        // Below API 23 the camera needs no runtime check, so it starts directly. On 23 to 28 the
        // square camera library's activity is used, and from Q onward the system camera is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(context!!, Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(intent, imageRequest)
                } else {
                    startActivityForResult(Intent(context, CameraActivity::class.java), imageRequest)
                }
            } else {
                // Only asks for the permission, using request code 1, and does not start the
                // camera afterwards, so the user has to tap again once it is granted.
                ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.CAMERA), 1)
            }
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(intent, imageRequest)
        }
    }

    /**
     * Uses the same request code as the image options, so onActivityResult tells a PDF from an
     * image by its MIME type, not by the code.
     */
    private fun choosePdf(imageRequest: Int) {
        val intent = Intent()
        intent.type = "application/pdf"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_pdf)), imageRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker returns here, which leaves any earlier selection and preview as they
        // were.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val uri = data?.data

        // The type comes from the content resolver. When the URI is missing or the type cannot be
        // resolved, it stays null and the result goes down the image path.
        val type = if (uri != null && context?.contentResolver != null) {
            context?.contentResolver?.getType(uri)
        } else null

        // For example, "application/pdf" lowercases and contains "pdf", so it takes this branch.
        if (type != null && type.toLowerCase(Locale.getDefault()).contains("pdf")) {
            val pdfUri = data!!.data!!
            val file = PDFUtil.from(context!!, pdfUri)

            // Only slot 2 accepts a PDF; a PDF returned for codes 3 or 4 stores nothing and
            // changes no view.
            when (requestCode) {
                2 -> {
                    FileUtils.setToFileUploader(requestCode, file.absolutePath)

                    AppUtils.checkNullAndSetText(
                        requireView().findViewById<TextView>(R.id.tvSchoolCatalogue),
                        file.name,
                        getString(R.string.file)
                    )

                    requireView().findViewById<ImageView>(R.id.ivSchoolCatalogue)
                        .setImageDrawable(
                            context!!.getDrawable(R.drawable.ic_pdf)
                        )
                }
            }

            // Returning here keeps a PDF out of the image compression below.
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        var dataImageUri: Uri? = data?.data
        var file: File?
        var filePath: String? = null
        var imageData: Bitmap? = null

        // With no URI, the camera returned only a thumbnail Bitmap in the "data" extra; it is
        // turned into a URI so the same compression path can be used. If that extra is missing
        // too, nothing is stored.
        if (dataImageUri == null) {
            // The elvis return exits without storing anything when the extra is missing.
            imageData = data?.extras?.get("data") as Bitmap? ?: return
            dataImageUri = AppUtils.getImageUri(context!!, imageData)
        }

        // A compression failure falls back to saving the raw bitmap, which exists only for camera
        // thumbnails; a failed gallery image leaves filePath null and is dropped at the next
        // check.
        try {
            filePath = FileUtils.compressImage(context!!, dataImageUri.toString())
        } catch (e: Exception) {
            if (imageData != null)
                filePath = FileUtils.getFilePath(imageData, context!!)
        }

        if (filePath == null) return

        file = File(filePath)

        // Each slot does the same three steps: store the path under its request code, show the
        // file name (checkNullAndSetText is given the fallback label string) and preview the
        // original URI with Glide rather than the compressed file.
        when (requestCode) {
            2 -> {
                FileUtils.setToFileUploader(requestCode, filePath)

                AppUtils.checkNullAndSetText(
                    requireView().findViewById<TextView>(R.id.tvSchoolCatalogue),
                    file.name,
                    getString(R.string.file)
                )

                Glide.with(this)
                    .load(dataImageUri)
                    .into(requireView().findViewById<ImageView>(R.id.ivSchoolCatalogue))
            }
            3 -> {
                FileUtils.setToFileUploader(requestCode, filePath)

                AppUtils.checkNullAndSetText(
                    requireView().findViewById<TextView>(R.id.tvParentsID),
                    file.name,
                    getString(R.string.file)
                )

                Glide.with(this)
                    .load(dataImageUri)
                    .into(requireView().findViewById<ImageView>(R.id.ivParentsID))
            }
            4 -> {
                FileUtils.setToFileUploader(requestCode, filePath)

                AppUtils.checkNullAndSetText(
                    requireView().findViewById<TextView>(R.id.tvChildID),
                    file.name,
                    getString(R.string.file)
                )

                Glide.with(this)
                    .load(dataImageUri)
                    .into(requireView().findViewById<ImageView>(R.id.ivChildID))
            }
        }

        // The base class gets the result only after this fragment has handled it.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
