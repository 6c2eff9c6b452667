/*
 * Keeps the logged-in flag in a private SharedPreferences file. setIsLoggedIn writes it with
 * apply(), which returns before the disk write, and getIsLoggedIn reads false until the flag is
 * first set.
 */
package com.valbelix.eichermechanic.utils

import android.content.Context

/**
 * Small flags kept in the app's SharedPreferences.
 */
class PrefUtil(context: Context) {
    private val preferences = context.getSharedPreferences("eicher_mechanic_prefs", Context.MODE_PRIVATE)

    fun getIsLoggedIn(): Boolean {
        return preferences.getBoolean(KEY_IS_LOGGED_IN, false)
    }

    fun setIsLoggedIn(value: Boolean) {
        preferences.edit().putBoolean(KEY_IS_LOGGED_IN, value).apply()
    }

    companion object {
        private const val KEY_IS_LOGGED_IN = "is_logged_in"
    }
}
