package com.valbelix.eichermechanic.utils

import android.app.ProgressDialog
import android.content.Context
import androidx.annotation.StringRes

/**
 * A non-cancelable spinner dialog with a message, shown while a request runs.
 */
class Progress(context: Context?, @StringRes message: Int) {

    private val dialog = ProgressDialog(context).apply {
        // With a null context the dialog has no message.
        setMessage(context?.getString(message))
        // Back can't close it, so every path that shows it has to call dismiss.
        setCancelable(false)
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
