package com.valbelix.eichermechanic.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import java.util.Locale

/**
 * Reads the device location from the GPS or network provider. A fresh fix is requested once per
 * tracker, so a later tracker finds it as the last known location.
 */
class GPSTracker(private val context: Context) : LocationListener {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var canGetLocation = false
    private var location: Location? = null

    /**
     * The location is asked for at construction, so a tracker made before the permission is
     * granted stays without one.
     */
    init {
        getLocation()
    }

    fun canGetLocation(): Boolean {
        return canGetLocation
    }

    @SuppressLint("MissingPermission")
    fun getLocation(): Location? {
        try {
            // GPS is tried before the network provider, so its last known location wins when both
            // have one.
            val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .filter { locationManager.isProviderEnabled(it) }
            // True as soon as a provider is enabled, even if no location is known yet.
            canGetLocation = providers.isNotEmpty()
            for (provider in providers) {
                // The fresh fix arrives later on the main looper through onLocationChanged; this
                // call returns before it.
                locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper())
                // Keeps the first location found and only falls back to the next provider while
                // there is none.
                location = location ?: locationManager.getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            // no location permission yet: the location stays unknown
        }
        return location
    }

    /**
     * 0.0 for both coordinates stands for an unknown location.
     */
    fun getLatitude(): Double {
        return location?.latitude ?: 0.0
    }

    fun getLongitude(): Double {
        return location?.longitude ?: 0.0
    }

    /**
     * Looks the coordinates up with the Geocoder; null when no address is found or the lookup fails.
     */
    fun getAddress(context: Context, latitude: Double, longitude: Double): LocationAddress? {
        return try {
            val address = Geocoder(context, Locale.getDefault())
                .getFromLocation(latitude, longitude, 1)?.firstOrNull() ?: return null
            // maxAddressLineIndex is -1 for an address with no lines, giving an empty list and an
            // empty joined address.
            LocationAddress((0..address.maxAddressLineIndex).map { address.getAddressLine(it) })
        } catch (e: Exception) {
            null
        }
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    class LocationAddress(private val lines: List<String?>) {
        fun getJoinAddress(): String? {
            return lines.joinToString(", ")
        }
    }
}
