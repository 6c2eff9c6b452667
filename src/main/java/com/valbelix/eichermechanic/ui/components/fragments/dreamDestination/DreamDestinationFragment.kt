/*
 * Runs a form for redeeming points toward a travel destination. It fills five spinners, shows the
 * passport section or the state and city sections depending on the travel type, converts typed
 * points to rupees, and lets the user attach a government ID and a passport as a gallery image, a
 * camera photo or a PDF. Each attachment comes back through onActivityResult. That method stores
 * the file path in CacheUtils.fileUploader, keyed by request code 27 or 28. validateData later
 * reads those paths back and passes every field, with the files, to the presenter. initUI must run
 * first, because it creates the progress dialog and empties the uploader.
 */
package com.valbelix.eichermechanic.ui.components.fragments.dreamDestination

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.valbelix.eichermechanic.App
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.extensions.onTextChanged
import com.valbelix.eichermechanic.extensions.setVisible
import com.valbelix.eichermechanic.models.State
import com.valbelix.eichermechanic.ui.base.BaseFragment
import com.valbelix.eichermechanic.ui.components.dreamGift.DreamGiftActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.CacheUtils
import com.valbelix.eichermechanic.utils.CustomSpinner
import com.valbelix.eichermechanic.utils.FileUtils
import com.valbelix.eichermechanic.utils.PDFUtil
import com.valbelix.eichermechanic.utils.PermissionUtils
import com.valbelix.eichermechanic.utils.Progress
import com.valbelix.eichermechanic.utils.SpinnerUtils

import kotlinx.android.synthetic.main.fragment_dream_destination.*

import java.io.File
import java.util.Locale

import javax.inject.Inject

class DreamDestinationFragment : BaseFragment<DreamDestinationContract.View, DreamDestinationContract.Presenter>(),
    DreamDestinationContract.View {

    @Inject
    lateinit var dreamDestinationPresenter: DreamDestinationPresenter
    /**
     * Assigned only in initUI, so calling showProgress or stopProgress before initUI throws an
     * uninitialized lateinit exception.
     */
    private lateinit var progress: Progress;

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

    override fun getLayoutResId(): Int {
        return R.layout.fragment_dream_destination
    }

    override fun navigateToDreamGiftActivity() {
        // Despite the name, no activity is started here. Popping the back stack simply removes
        // this fragment and reveals whatever lies beneath it.
        activity!!.supportFragmentManager.popBackStack()
    }

    override fun initPresenter(): DreamDestinationPresenter {
        return dreamDestinationPresenter
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(context, R.string.please_wait)
        // Clears any paths left over from an earlier form, so validateData cannot submit
        // attachments the user did not pick this time.
        CacheUtils.clearFileUploader();
        onClicks()
        setSpinners()
    }

    private fun setSpinners() {
        // The state spinner gets no placeholder list. Each of the other four is seeded from
        // CacheUtils.getFirstListItem before its list is requested, so it has an adapter even if
        // the presenter has not yet answered.
        dreamDestinationPresenter.getStateList()
        setTravelTypeSpinner(CacheUtils.getFirstListItem(context!!))
        dreamDestinationPresenter.getTravelTypeList()
        setNoOfAdultsSpinner(CacheUtils.getFirstListItem(context!!))
        dreamDestinationPresenter.getNoOfAdultsList()
        setNoOfDayNightsSpinner(CacheUtils.getFirstListItem(context!!))
        dreamDestinationPresenter.getNoOfDayNightsList()
        setTravelModeSpinner(CacheUtils.getFirstListItem(context!!))
        dreamDestinationPresenter.getTravelModeList()
    }

    override fun setStateSpinner(arrayList: ArrayList<State>) {
        // Every set method builds a new adapter, so calling it again replaces the whole list and
        // resets the selection. The last argument is a tag string passed through to CustomSpinner.
        this.spState.adapter =
            CustomSpinner(activity!!, android.R.layout.simple_list_item_1, arrayList.toTypedArray(), "State")
    }

    override fun setTravelTypeSpinner(arrayList: ArrayList<String>) {
        this.spTravelType.adapter =
            CustomSpinner(activity!!, android.R.layout.simple_list_item_1, arrayList.toTypedArray(), "TravelType")
    }

    override fun setNoOfAdultsSpinner(arrayList: ArrayList<String>) {
        this.spNoOfAdults.adapter =
            CustomSpinner(activity!!, android.R.layout.simple_list_item_1, arrayList.toTypedArray(), "NoOfAdults")
    }

    override fun setNoOfDayNightsSpinner(arrayList: ArrayList<String>) {
        this.spDaysNights.adapter =
            CustomSpinner(activity!!, android.R.layout.simple_list_item_1, arrayList.toTypedArray(), "NoOfDayNights")
    }

    override fun setTravelModeSpinner(arrayList: ArrayList<String>) {
        this.spTravelMode.adapter =
            CustomSpinner(activity!!, android.R.layout.simple_list_item_1, arrayList.toTypedArray(), "TravelMode")
    }

    private fun onClicks() {
        this.spTravelType.onItemSelectedListener = object : SpinnerUtils() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The cast assumes the adapter holds Strings. A non-String item would throw a
                // ClassCastException on selection.
                val selectedType = parent?.selectedItem as String
                // Items other than these three leave the section visibility as it was.
                when (selectedType) {
                    "Select" -> {
                        this@DreamDestinationFragment.llPassportSection.setVisible(false)
                        this@DreamDestinationFragment.llStateSection.setVisible(false)
                        this@DreamDestinationFragment.llCitySection.setVisible(false)
                    }
                    "International" -> {
                        this@DreamDestinationFragment.llPassportSection.setVisible(true)
                        this@DreamDestinationFragment.llStateSection.setVisible(false)
                        this@DreamDestinationFragment.llCitySection.setVisible(false)
                    }
                    "Domestic" -> {
                        this@DreamDestinationFragment.llPassportSection.setVisible(false)
                        this@DreamDestinationFragment.llStateSection.setVisible(true)
                        this@DreamDestinationFragment.llCitySection.setVisible(true)
                    }
                }
            }
        }

        // points are shown in rupees at a rate of 10 points per rupee
        this.etPointsDreamDestination.onTextChanged {
            if (this.etPointsDreamDestination.text.isNullOrEmpty())
                this.tvRupees.text = ""
            else {
                this.tvRupees.text = (this.etPointsDreamDestination.text.toString().toDouble() / 10).toString()
            }
        }

        this.ivFromDate.setOnClickListener {
            hideKeyboard()
            AppUtils.getDate(context!!, this.tvFromDate, false)
        }
        this.ivToDate.setOnClickListener {
            hideKeyboard()
            AppUtils.getDate(context!!, this.tvToDate, false)
        }
        this.llGovernmentID.setOnClickListener {
            // Code 27 identifies the government ID and code 28 the passport. The same codes
            // decide, in onActivityResult, which slot FileUtils.setToFileUploader fills and which
            // views are updated.
            selectPDFOrImageOrCaptureImage(27)
        }
        this.llPassport.setOnClickListener {
            selectPDFOrImageOrCaptureImage(28)
        }
        this.btnRedeemDreamDestination.setOnClickListener {
            validateData()
        }
    }

    private fun validateData() {
        val travelType = this.spTravelType.selectedItem.toString().trim()
        // This requires the state spinner's selected item to be a State when the type is Domestic,
        // because the cast throws otherwise. For International or Select, the state and city
        // fields are sent as empty strings.
        val stateId =
            if (travelType == "Domestic")
                (this.spState.selectedItem as State).id.toString()
            else
                ""
        val stateName =
            if (travelType == "Domestic")
                (this.spState.selectedItem as State).name?.trim()
            else
                ""
        val city =
            if (travelType == "Domestic")
                this.etCity.text.toString().trim()
            else
                ""
        val destination = this.etDestination.text.toString().trim()
        val points = this.etPointsDreamDestination.text.toString().trim()
        val numberOfAdults = this.spNoOfAdults.selectedItem.toString().trim()
        val dayNights = this.spDaysNights.selectedItem.toString().trim()
        val fromDate = this.tvFromDate.text.toString().trim()
        val toDate = this.tvToDate.text.toString().trim()
        val travelMode = this.spTravelMode.selectedItem.toString().trim()

        val files = CacheUtils.fileUploader
        val governmentID = files.mechanicAndFamilyGovernmentIDsPhoto
        // A Domestic trip never sends a passport, even if one was attached earlier. For any other
        // type, whatever the uploader holds, possibly null, is passed on.
        val passport =
            if (travelType == "Domestic")
                null
            else
                files.passportsPhoto

        // Checking the fields and submitting them are left entirely to the presenter. This method
        // only gathers the current form values.
        dreamDestinationPresenter.validateData(
            travelType,
            stateId,
            stateName,
            city,
            destination,
            points,
            numberOfAdults,
            dayNights,
            fromDate,
            toDate,
            travelMode,
            governmentID,
            passport
        )
    }


    /* ST :  image, pdf, compression, convert, implementation and call methods */
    private fun selectPDFOrImageOrCaptureImage(imageRequest: Int) {
        val alertDialogBuilder = AlertDialog.Builder(view!!.context)
        alertDialogBuilder.setTitle(getString(R.string.select_action))
        val items = arrayOf<CharSequence>(
            getString(R.string.select_from_gallery),
            getString(R.string.capture_from_camera),
            getString(R.string.select_pdf)
        )
        // The index of the tapped item follows the order of the items array: 0 opens the gallery,
        // 1 the camera, 2 the PDF picker.
        alertDialogBuilder.setItems(
            items
        ) { dialog, which ->
            when (which) {
                0 -> choosePhotoFromGallery(imageRequest)
                1 -> takePhotoFromCamera(imageRequest)
                2 -> choosePdf(imageRequest)
            }
        }
        alertDialogBuilder.show()
    }

    private fun choosePhotoFromGallery(requestCode: Int) {
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // The request code travels with the result, so onActivityResult knows which document the
        // picked image belongs to.
        startActivityForResult(galleryIntent, requestCode)
    }


    private fun takePhotoFromCamera(requestCode: Int) {
        // Below Android M, permissions are granted at install time, so the camera intent starts
        // without a runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(
                    context!!,
                    Manifest.permission.CAMERA
                )
            ) {
                // On Q and above the system camera is used, and below Q the CameraActivity from
                // the square camera library. Both results reach onActivityResult with the same
                // request code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(intent, requestCode)
                } else {
                    val intent = Intent(context, CameraActivity::class.java)
                    startActivityForResult(intent, requestCode)
                }
            } else {
                // This only asks for the permission, with request code 1. No picture is taken now,
                // and nothing here retries, so the user has to choose the camera option again
                // after granting.
                ActivityCompat.requestPermissions(
                    activity!!, arrayOf(Manifest.permission.CAMERA), 1
                )
            }
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(intent, requestCode)
        }
    }


    private fun choosePdf(requestCode: Int) {
        val intent = Intent()
        intent.type = "application/pdf"
        intent.action = Intent.ACTION_GET_CONTENT
        // The read grant lets the content URI returned by the picker be opened when the file is
        // built in onActivityResult.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_pdf)), requestCode)
    }

    @SuppressLint("NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed pick returns early, so any earlier attachment and its preview stay
        // as they were.
        if (resultCode != Activity.RESULT_OK)
            return

        val uri: Uri? = data?.data
        val contentResolver = context?.contentResolver
        // The MIME type comes from the content resolver. A camera result that has no data URI
        // gives a null type and is handled as an image.
        val mimeType =
            if (uri != null && contentResolver != null)
                contentResolver.getType(uri)
            else
                null

        if (mimeType != null && mimeType.toLowerCase(Locale.getDefault()).contains("pdf")) {
            val uri = data!!.data

            // get a file for the selected PDF
            val file = PDFUtil.from(context!!, uri!!)

            when (requestCode) {
                27 -> {
                    FileUtils.setToFileUploader(requestCode, file.absolutePath)
                    AppUtils.checkNullAndSetText(
                        this.tvGovernmentID,
                        file.name,
                        getString(R.string.file)
                    )
                    this.ivGovernmentID.setImageDrawable(context!!.getDrawable(R.drawable.ic_pdf))
                }
                28 -> {
                    FileUtils.setToFileUploader(requestCode, file.absolutePath)
                    AppUtils.checkNullAndSetText(
                        this.tvPassport,
                        file.name,
                        getString(R.string.file)
                    )
                    this.ivPassport.setImageDrawable(context!!.getDrawable(R.drawable.ic_pdf))
                }
                else -> {
                    // An unknown request code is handed to super here, and the early return stops
                    // super from being called a second time at the end.
                    super.onActivityResult(requestCode, resultCode, data)
                    return
                }
            }
        } else {
            var picturePath: String? = null
            var bitmap: Bitmap? = null
            var selectedImage = data?.data
            // Without a data URI, the photo is read from the "data" extra, which
            // ACTION_IMAGE_CAPTURE fills with a thumbnail when no output URI is given. It is then
            // turned into a URI. With neither a URI nor a bitmap, the method returns without
            // calling super.
            if (selectedImage == null) {
                bitmap = data?.extras?.get("data") as Bitmap? ?: return
                selectedImage = AppUtils.getImageUri(context!!, bitmap)
            }
            // The stored path is the compressed copy. If compression fails, a camera bitmap is
            // written to a file instead. A gallery image that fails leaves the path null, and the
            // method returns, keeping the previous attachment.
            picturePath = try {
                FileUtils.compressImage(context!!, selectedImage.toString())
            } catch (e: Exception) {
                if (bitmap != null) {
                    FileUtils.getFilePath(bitmap, context!!)
                } else {
                    null
                }
            }
            if (picturePath == null)
                return
            val file = File(picturePath)
            // In this branch any other request code stores nothing and falls through to the super
            // call below.
            when (requestCode) {
                27 -> {
                    FileUtils.setToFileUploader(requestCode, picturePath)
                    AppUtils.checkNullAndSetText(
                        this.tvGovernmentID,
                        file.name,
                        getString(R.string.file)
                    )
                    // The preview loads the original URI, not the compressed file that will be
                    // uploaded.
                    Glide.with(this).load(selectedImage)
                        .into(this.ivGovernmentID)
                }
                28 -> {
                    FileUtils.setToFileUploader(requestCode, picturePath)
                    AppUtils.checkNullAndSetText(
                        this.tvPassport,
                        file.name,
                        getString(R.string.file)
                    )
                    Glide.with(this).load(selectedImage)
                        .into(this.ivPassport)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    /* END : image, pdf, compression, convert, implementation and call methods */

}
