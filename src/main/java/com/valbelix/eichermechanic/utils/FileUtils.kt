package com.valbelix.eichermechanic.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.valbelix.eichermechanic.models.LocationData
import com.valbelix.eichermechanic.remote.ApiService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Prepares picked photos and documents and uploads them. Uploads go to the image server
 * (setting "upload.url", default ApiService.API_URL_Image_URL) through a client of their own; the
 * calls block, so they are made from background tasks.
 */
object FileUtils {

    /**
     * Longest side, in pixels, that compressImage leaves an image with.
     */
    private const val MAX_SIDE = 1280f

    /**
     * One interceptor serves every upload; its token starts empty and is set from the logged-in
     * user just before each call.
     */
    private val authenticationInterceptor = AuthenticationInterceptor("")

    // Built for each upload, so that it follows the "upload.url" setting.
    private val apiService: ApiService
        get() = Retrofit.Builder()
                .baseUrl(System.getProperty("upload.url", ApiService.API_URL_Image_URL))
                .client(OkHttpClient.Builder().addInterceptor(authenticationInterceptor).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)

    /**
     * Reads the image behind the Uri, scales it down to at most MAX_SIDE pixels a side and saves it
     * as a JPEG; returns the file's path. Throws if the image can't be read.
     */
    fun compressImage(context: Context, imageUri: String): String? {
        // Throws when the resolver gives no stream or the bytes don't decode to a bitmap.
        val bitmap = context.contentResolver.openInputStream(Uri.parse(imageUri))!!.use {
            BitmapFactory.decodeStream(it)
        }!!
        // E.g. 4000x3000: 1280 / 4000 = 0.32, so the saved image is 1280x960.
        val scale = MAX_SIDE / maxOf(bitmap.width, bitmap.height)
        // A scale of 1 or more means the image already fits, so it is saved as it is and never
        // enlarged.
        if (scale >= 1) return getFilePath(bitmap, context)
        // The sides are truncated by toInt, never rounded up, so neither exceeds MAX_SIDE.
        return getFilePath(Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(),
                (bitmap.height * scale).toInt(), true), context)
    }

    // Saves the bitmap as a JPEG in the cache dir and returns the file's path.
    fun getFilePath(bitmap: Bitmap, context: Context): String? {
        // Named by the current time in milliseconds, inside the cache dir.
        val file = File(context.cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg")
        // JPEG at quality 80; use closes the stream even when compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file.absolutePath
    }

    /**
     * Puts the file into the FileUploader slot that the request code stands for, with the Part
     * that uploads it.
     */
    fun setToFileUploader(requestCode: Int, path: String) {
        val file = File(path)
        // Only a ".pdf" extension, in any case, is sent as application/pdf; every other file goes
        // as image/jpeg.
        val type = if (file.extension.equals("pdf", true)) "application/pdf" else "image/jpeg"
        // Every part goes under the form field "file", with the file's own name.
        val part = MultipartBody.Part.createFormData("file", file.name,
                RequestBody.create(MediaType.parse(type), file))
        val uploader = CacheUtils.fileUploader
        // The codes must match the ones the screens start their pickers with; an unknown code
        // stores nothing. Code 1 keeps only the Part, no File.
        when (requestCode) {
            1 -> uploader.shopPhoto = part
            2 -> { uploader.schoolCatalogueFile = file; uploader.schoolCataloguePhoto = part }
            3 -> { uploader.parentsIDFile = file; uploader.parentsIDPhoto = part }
            4 -> { uploader.childIDFile = file; uploader.childIDPhoto = part }
            5 -> { uploader.feeReceiptFile = file; uploader.feeReceiptPhoto = part }
            6 -> { uploader.brideGroomIDFile = file; uploader.brideGroomIDPhoto = part }
            7 -> { uploader.mechanicIDMarriageFile = file; uploader.mechanicIDMarriagePhoto = part }
            8 -> { uploader.quoteMarriageFile = file; uploader.quoteMarriagePhoto = part }
            9 -> { uploader.bill1File = file; uploader.bill1Photo = part }
            10 -> { uploader.bill2File = file; uploader.bill2Photo = part }
            11 -> { uploader.bill3File = file; uploader.bill3Photo = part }
            12 -> { uploader.bill4File = file; uploader.bill4Photo = part }
            13 -> { uploader.admitPersonIDFile = file; uploader.admitPersonIDPhoto = part }
            14 -> { uploader.mechanicIDHospitalFile = file; uploader.mechanicIDHospitalPhoto = part }
            15 -> { uploader.prescriptionFile = file; uploader.prescriptionPhoto = part }
            16 -> { uploader.quoteHospitalFile = file; uploader.quoteHospitalPhoto = part }
            17 -> { uploader.hospitalBills1File = file; uploader.hospitalBills1Photo = part }
            18 -> { uploader.hospitalBills2File = file; uploader.hospitalBills2Photo = part }
            19 -> { uploader.mechanicIDGarageFile = file; uploader.mechanicIDGaragePhoto = part }
            20 -> { uploader.beforePicture1File = file; uploader.beforePicture1Photo = part }
            21 -> { uploader.beforePicture2File = file; uploader.beforePicture2Photo = part }
            22 -> { uploader.quoteGarageFile = file; uploader.quoteGaragePhoto = part }
            23 -> { uploader.recceBillFile = file; uploader.recceBillPhoto = part }
            24 -> { uploader.brandingImageFile = file; uploader.brandingImagePhoto = part }
            25 -> { uploader.afterPicture1File = file; uploader.afterPicture1Photo = part }
            26 -> { uploader.afterPicture2File = file; uploader.afterPicture2Photo = part }
            27 -> { uploader.mechanicAndFamilyGovernmentIDsFile = file; uploader.mechanicAndFamilyGovernmentIDsPhoto = part }
            28 -> { uploader.passportsFile = file; uploader.passportsPhoto = part }
            // Dream Destination payment confirmation: the travel bill.
            29 -> { uploader.billFile = file; uploader.billPhoto = part }
        }
        CacheUtils.fileUploader = uploader
    }

    /**
     * Uploads the garage photo with where it was taken (LocationData as JSON); returns the
     * answer's code, "200" on success, or null when the server can't be reached.
     */
    fun sendImageToServer(file: MultipartBody.Part, locationData: LocationData): String? {
        // Set before each call, so the upload carries whichever user is logged in now.
        authenticationInterceptor.authToken = getAuthToken()
        return try {
            // Retrofit gives no body for a non-2xx answer, so that also returns null.
            apiService.upload(file, Gson().toJson(locationData)).execute().body()?.code
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Uploads a Dream Gift document; returns the name the server stored it under (the message of
     * a "200" answer), or null when the upload failed.
     */
    fun sendDreamGiftImageToServer(file: MultipartBody.Part): String? {
        authenticationInterceptor.authToken = getAuthToken()
        return try {
            val status = apiService.uploadDreamGiftPic(file).execute().body()
            // Any other code, or no body at all, counts as a failed upload.
            if (status?.code == Constants.SUCCESS_CODE) status.message else null
        } catch (e: IOException) {
            null
        }
    }

    // Basic auth from the logged-in user, as NetworkModule builds it for the other requests.
    private fun getAuthToken(): String {
        val user = CacheUtils.loginUser
        // E.g. user "M100" with password "pw:1" gives "Basic TTEwMDpwdzox"; the colon in the
        // password is kept as it is.
        val credentials = "${user.userId}:${user.password}"
        // NO_WRAP, because a line break in the encoded text would break the header.
        return "Basic " + Base64.encodeToString(credentials.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
