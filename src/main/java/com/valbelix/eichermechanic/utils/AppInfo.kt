/*
 * Bundles an app version, a flavor and the device model, each with a default.
 */
package com.valbelix.eichermechanic.utils

import android.os.Build

data class AppInfo(val version: String = "12.2",
                   val flavor: String = "",
                   val deviceModel: String = Build.MODEL)
