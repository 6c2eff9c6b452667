package com.valbelix.eichermechanic.ui.components.terms

import android.Manifest
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.text.Spanned
import android.text.style.ClickableSpan
import com.desmond.squarecamera.CameraActivity
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.remote.ApiService
import com.valbelix.eichermechanic.ui.components.home.HomeActivity
import kotlinx.android.synthetic.main.activity_terms_and_conditions.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

private const val ADDRESS = "7 Market Yard, Pune"

/** The run's geocoder service (each GPSTracker asks a new Geocoder): every position lies at [ADDRESS]. */
@Implements(Geocoder::class)
class HostGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.getDefault()).apply { setAddressLine(0, ADDRESS) })
}

@Config(shadows = [HostGeocoder::class])
class TermsActivityTest : AppTest() {
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The run's device: the manifest's providers started as Android does at launch (Picasso.get() needs
     * PicassoProvider), camera and location allowed, a GPS fix (the address comes from HostGeocoder).
     */
    @Before
    fun setUpDevice() {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.5; longitude = 73.9 })
        signIn("suresh.patil", "suresh@123")
    }

    private fun terms() = Robolectric.buildActivity(TermsActivity::class.java).setup().get()

    /** Taps the photo area and hands the camera stand-in's photo back to the screen. */
    private fun takePhoto(terms: TermsActivity) {
        terms.llGaragePhoto.performClick()
        val intent = shadowOf(terms).nextStartedActivity
        val camera = Robolectric.buildActivity(CameraActivity::class.java, intent).create().get()
        shadowOf(terms).receiveResult(intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
    }

    @Test
    fun garagePhotoWithLocationIsUploadedAndHomeOpens() {
        val terms = terms()
        takePhoto(terms)
        terms.cb_terms.isChecked = true
        terms.btn_proceed.performClick()
        waitUntil { terms.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(terms).nextStartedActivity.component!!.className)
        val user = signIn("suresh.patil", "suresh@123")
        assertEquals(ADDRESS, user.firstLoginLocation)
        assertEquals(18.5, user.latitude!!, 0.0)
        assertFalse(user.firstLoginGaragePhoto.isNullOrEmpty())
    }

    @Test
    fun proceedChecksPhotoLocationAndAgreementInOrderAndReportsAFailedUpload() {
        val terms = terms()
        terms.cb_terms.isChecked = true
        terms.btn_proceed.performClick()
        assertEquals(app.getString(R.string.please_capture_garage_photo), ShadowToast.getTextOfLatestToast())

        takePhoto(terms)
        shadowOf(locationManager).setLocationEnabled(false)
        terms.btn_proceed.performClick()
        assertEquals(app.getString(R.string.location_is_disabled), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        shadowOf(locationManager).setLocationEnabled(true)
        terms.cb_terms.isChecked = false
        terms.btn_proceed.performClick()
        assertEquals(app.getString(R.string.please_agree_terms), ShadowToast.getTextOfLatestToast())

        backend.stop()
        terms.cb_terms.isChecked = true
        terms.btn_proceed.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "File upload issue" }
        assertFalse(terms.isFinishing)
    }

    @Test
    fun withoutCameraPermissionThePhotoAreaAsksForIt() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val terms = terms()
        terms.llGaragePhoto.performClick()
        assertTrue(shadowOf(terms).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        assertNull(generateSequence { shadowOf(terms).nextStartedActivity }.firstOrNull { it.component != null })
    }

    @Test
    fun termsLinkOpensTheTermsPdf() {
        val terms = terms()
        val text = terms.tv_terms_retailers.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(terms.tv_terms_retailers)
        val intent = shadowOf(terms).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(ApiService.pdfURL + "t%26c.pdf", intent.dataString)
    }
}
