/*
 * Lets the user capture a garage photo, agree to the terms and then upload the photo together with
 * the current location. Tapping the photo row opens a camera, and onActivityResult turns the
 * returned image into a file path, hands it to FileUtils and shows its name and a preview. Tapping
 * proceed runs validateData, which checks the photo label, location service, address and terms
 * checkbox in that order before passing the location to the presenter. The presenter answers
 * through navigateToHomeScreen or showToast, wrapped in showProgress and stopProgress.
 */
package com.valbelix.eichermechanic.ui.components.terms

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.desmond.squarecamera.CameraActivity
import com.squareup.picasso.Picasso
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.LocationData
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.ui.components.home.HomeActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.FileUtils
import com.valbelix.eichermechanic.utils.GPSTracker
import com.valbelix.eichermechanic.utils.PermissionUtils
import com.valbelix.eichermechanic.utils.Progress

import java.io.File

import javax.inject.Inject

/**
 * Shows Terms and Conditions
 */
class TermsActivity : BaseActivity<TermsContract.View, TermsContract.Presenter>(), TermsContract.View {

    /**
     * Filled by injectDependencies, and initPresenter hands this same instance to the base class,
     * so injection must run first or reading the lateinit field throws.
     */
    @Inject
    lateinit var termsPresenter: TermsPresenter

    /**
     * Created in initUI, so showProgress or stopProgress called before initUI would throw on the
     * uninitialised lateinit.
     */
    private lateinit var progress: Progress

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_terms_and_conditions
    }

    override fun initPresenter(): TermsPresenter = termsPresenter

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        // The theme must supply an action bar, as the !! throws otherwise.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        onClick()

        // makes the terms text open the terms PDF
        makeLinks(findViewById(R.id.tv_terms_retailers),
            arrayOf("Terms and Conditions"),arrayOf(termsAndConditions))
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun showProgress() {
        progress.show()

    }

    override fun stopProgress() {
        progress.dismiss()

    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)

    }

    override fun finishView() {
        finish()

    }

    //handles back press call here
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is treated as a back press, and the result still comes from the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * sets the onclick listener for UI components
     */
    private fun onClick() {
        // Request code 1 marks the garage photo and is what onActivityResult checks for.
        findViewById<LinearLayout>(R.id.llGaragePhoto).setOnClickListener {
            takePhotoFromCamera(1) }
        findViewById<Button>(R.id.btn_proceed).setOnClickListener { validateData()
        }

    }

    //opens the camera to take pictures
    /**
     * take photo from camera
     */
    private fun takePhotoFromCamera(requestCode: Int) {
        // On Android 6 and later a square camera screen is used once CAMERA is granted; older
        // versions use the system capture intent, which may return only a thumbnail in the extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                startActivityForResult(Intent(this, CameraActivity::class.java), requestCode)
            } else {
                // This class has no permission callback, so after granting, the user taps the
                // photo row again.
                requestPermission()
            }
        } else {
            val cameraIntent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(cameraIntent, requestCode)
        }
    }

    //requests for the permission usually after android version 6
    /**
     * request for CAMERA permission
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            1
        )
    }

    //gets the activity result and sets it to the file uploader
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The image comes from the returned Uri, or else from the "data" extra bitmap saved as a
        // Uri. It is then compressed to a file path; if compression throws, the path is written
        // from the bitmap, but only when there is one.
        var imageUri: Uri? = null
        var bitmap: Bitmap? = null
        var imagePath: String? = null
        if (resultCode == Activity.RESULT_OK) {
            imageUri = data!!.data
            if (imageUri == null) {
                // With neither a Uri nor a bitmap, the method returns without reaching super.
                bitmap = data.extras?.get("data") as Bitmap? ?: return
                imageUri = AppUtils.getImageUri(this, bitmap)
            }
            try {
                imagePath = FileUtils.compressImage(this, imageUri.toString())
            } catch (e: Exception) {
                if (bitmap != null) {
                    imagePath = FileUtils.getFilePath(bitmap, this@TermsActivity)
                }
            }
        }
        // A cancelled capture or a failed save leaves the path null, so nothing on screen changes
        // and super is skipped.
        if (imagePath == null)
            return
        val file = File(imagePath)
        // garage photo result
        if (requestCode == 1) {

            // Replacing the label text with the file name is what lets validateData see that a
            // photo was taken.
            FileUtils.setToFileUploader(requestCode, imagePath)
            var textview: TextView = findViewById<TextView>(R.id.tvGaragePhoto)
            AppUtils.checkNullAndSetText(
                textView = textview,
                text = file.name,
                defaultString = getString(R.string.file)
            )
            // Picasso loads the original Uri, not the compressed file, scaled to 540 by 540 for
            // the preview.
            Picasso.get().load(imageUri).resize(540, 540)
                .into(findViewById<ImageView>(R.id.ivGaragePhoto))
        }
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Runs on every return to the screen, including coming back from the location settings opened
     * by requestLocationService.
     */
    override fun onResume() {
        super.onResume()
        this.getLatLong()
    }

    //sets a terms link
    private val termsAndConditions: ClickableSpan = object : ClickableSpan() {
        // Set when the activity is built, so it exists before initUI passes it to makeLinks.
        override fun onClick(widget: View) {
            AppUtils.openPDF(this@TermsActivity, "t&c.pdf")

        }
    }

    /**
     * Gets GPS Latitude and Longitude
     */
    private fun getLatLong() {
        // The location read here is not kept; validateData builds its own tracker. Any exception
        // is swallowed, so onResume carries on.
        try {
            //fetched the location
            var gpsTracker: GPSTracker = GPSTracker(this)
            if (!gpsTracker.canGetLocation()) {
                // The dialog is shown, yet getLocation still runs straight after.
                requestLocationService()
            }

            gpsTracker.getLocation()
        } catch (e: Exception) {
        }
    }

    /**
     * Validates data fields in UI and checks GPS status
     */
    private fun validateData() {

        //validation of the photo
        var garagePhotoLabel: TextView = findViewById<TextView>(R.id.tvGaragePhoto)
        // The label keeps the upload string until onActivityResult swaps in a file name, so an
        // unchanged label means no photo yet.
        if (garagePhotoLabel.text.toString().equals(getString(R.string.upload))) {
            showToast(getString(R.string.please_capture_garage_photo))
            return
        }

        //validation of the address and location
        var gpsTracker: GPSTracker = GPSTracker(this)
        // Stops after showing the dialog; the user taps proceed again once location is on.
        if (!gpsTracker.canGetLocation()) {
            requestLocationService()
            return
        }

        var locationData: LocationData = LocationData()
        var latitude = gpsTracker.getLatitude()
        var longitude = gpsTracker.getLongitude()

        // Coordinates are stored as text, e.g. 12.97 becomes "12.97".
        locationData.latitude = latitude.toString()
        locationData.longitude = longitude.toString()

        val address = gpsTracker.getAddress(
            context = this@TermsActivity,
            latitude = latitude,
            longitude = longitude
        )

        // A null address ends validation with no message, before the checkbox is checked.
        if (address != null) {
            val finalAddress: String? = address.getJoinAddress()
            if (finalAddress.isNullOrEmpty()) {
                locationData.location = ""
            } else {
                // Removes literal "null" pieces, e.g. "MG Road, null, Pune" becomes "MG Road, ,
                // Pune".
                if (finalAddress.contains("null")) {
                    locationData.location = finalAddress.replace("null", "")
                } else {
                    locationData.location = finalAddress
                }
            }
        } else {
            return
        }

        // Checked last, so the photo, location and address must already pass.
        var checkBoxTc :CheckBox = findViewById(R.id.cb_terms)
        if (!checkBoxTc.isChecked){
            showToast(getString(R.string.please_agree_terms))
            return
        }
        // The presenter reports back through navigateToHomeScreen or showToast.
        termsPresenter.uploadImage(locationData)
    }

    /**
     * Asks for location service and enables it
     */
    private fun requestLocationService() {
        // The dialog can't be dismissed by back or an outside tap; Enable opens the system
        // location settings.
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.location_is_disabled))
            .setPositiveButton(getString(R.string.enable),
                { dialogInterface, i ->
                    this.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                })
            .setNegativeButton(getString(R.string.cancel),
                { dialogInterface, i ->
                    dialogInterface.dismiss()
                })
            .setCancelable(false)
            .show()

    }

    override fun navigateToHomeScreen() {
        var intent = Intent(this, HomeActivity::class.java)
        // A negative request code means no result is delivered, and finish removes this screen
        // from the back stack.
        startActivityForResult(intent, -1)
        finish()
    }

    /**
     * Pairs links and clickableSpans by index, so clickableSpans needs at least as many entries.
     * Each phrase is matched at its first occurrence and must be present, since indexOf returns -1
     * otherwise and setSpan rejects it.
     */
    private fun makeLinks(
        textView: TextView, links: Array<String>, clickableSpans: Array<ClickableSpan>
    ) {
        val spannableString = SpannableString(textView.text)
        for ((i, link) in links.withIndex()) {
            val clickableSpan = clickableSpans[i]
            val startIndexOfLink = textView.text.toString().indexOf(link)
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The transparent highlight hides the tap flash, and LinkMovementMethod is what lets the
        // spans receive clicks.
        textView.highlightColor = Color.TRANSPARENT
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}
