package com.valbelix.eichermechanic.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a picked document into a local file that can be uploaded.
 */
object PDFUtil {

    // Copies the document behind the Uri into the cache dir, under its display name.
    fun from(context: Context, uri: Uri): File {
        // A later document with the same display name overwrites the earlier copy.
        val file = File(context.cacheDir, getFileName(context, uri))
        // Throws when the resolver gives no stream for the Uri.
        context.contentResolver.openInputStream(uri)!!.use { input ->
            FileOutputStream(file).use { input.copyTo(it) }
        }
        return file
    }

    private fun getFileName(context: Context, uri: Uri): String {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            // A missing or null display name falls through to the Uri's own name.
            if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
        }
        // E.g. a last segment "primary:Download/a.pdf" gives "a.pdf".
        return (uri.lastPathSegment ?: "document.pdf").substringAfterLast('/')
    }
}
