/*
 * Filters a fixed permission list down to the ones not yet granted and, if any remain, raises one
 * system request for all of them under request code 100. The Activity's permission result callback
 * receives that code. The companion's check can also be called on its own, without an instance.
 */
package com.valbelix.eichermechanic.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks at once for every dangerous permission the app uses (camera, location, storage, phone).
 */
class PermissionUtils(private val activity: Activity) {

    fun requestForAllMandatoryPermissions() {
        // When everything is already granted, the list is empty and no dialog appears, so repeated
        // calls show nothing.
        val missing = MANDATORY_PERMISSIONS.filter { !isPermissionGranted(activity, it) }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    companion object {
        private const val REQUEST_CODE = 100

        private val MANDATORY_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE
        )

        /**
         * Returns false for a denied permission as well as for one the app never declared.
         */
        fun isPermissionGranted(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
