/*
 * Groups stateless screen helpers that share no state. The PDF openers build links from ApiService
 * base addresses and show a toast when no app can open them. getDate hands the picked date to
 * checkValidDateOfBirth only when asked to validate.
 */
package com.valbelix.eichermechanic.utils

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.PartsMasterData
import com.valbelix.eichermechanic.models.ProductMasterData
import com.valbelix.eichermechanic.remote.ApiService

import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.regex.Pattern

object AppUtils {

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    fun showLongToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Does nothing when no view in the activity has focus, since the keyboard is hidden through
     * the focused view's window token.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus
        view?.let {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm!!.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Returns false when there is no active network or it is not connected, so a network that is
     * still connecting counts as unavailable.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
       return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun loadServerCircularUrl(context: Context, imageView: ImageView, url:String){
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)
    }

    /**
     * Accepts exactly ten digits with a first digit from 5 to 9 and no prefix or spaces:
     * 9876543210 passes, while 4876543210, +919876543210 and 98765 fail.
     */
    fun isValidMobileNo(mobileNumber: String): Boolean {
        val pattern = Pattern.compile("^[5-9][0-9]{9}$")
        val matcher = pattern.matcher(mobileNumber.toUpperCase())
        return matcher.matches()
    }

    /**Get Uri from bitmap*/
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Saves the bitmap to the shared image store under the title Title and turns the returned
        // location string into a Uri; each call adds another image.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    fun checkNullAndSetText(textView: TextView,text:String?, defaultString:String){
        // Treats null, an empty string and the literal text null as missing and shows
        // defaultString, so a server value of null prints the default.
        if(text!=null && !text.isNullOrEmpty() && text!="null"){
            textView.text=text
        }else{
            textView.text=defaultString
        }
    }

    /**
     * From Android 6.0 the call is placed only if CALL_PHONE is already granted. Otherwise the
     * permission is requested with request code 4 and no call is made, so the user has to start
     * the call again after granting. Below 6.0 the call starts at once.
     */
    fun doPhoneCall(context: Context, phoneNumber: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(context, Manifest.permission.CALL_PHONE)) {
                val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
                // Repeats the grant check with ActivityCompat just before starting the call and
                // returns silently if it fails.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                context.startActivity(callIntent)
            } else {
                // This branch needs context to be an Activity, because the cast fails for any
                // other Context.
                ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.CALL_PHONE), 4)
                return
            }
        } else {
            context.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
        }
    }

    fun openPDF(context: Context,fileName:String?){
        // The file name is encoded before joining, so spaces and other reserved characters become
        // escapes; a b.pdf turns into a%20b.pdf.
        val url = ApiService.pdfURL+ Uri.encode(fileName)
        try{
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }catch(ex:ActivityNotFoundException){
            AppUtils.showToast(context,context.getString(R.string.no_activity_found))
        }

    }
    fun openPDF2(context: Context,fileName:String?){
        // Unlike openPDF, the name is appended to pdfURL2 as is, so it must already be usable in a
        // URL.
        val url = ApiService.pdfURL2+fileName
        try{
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }catch(ex:ActivityNotFoundException){
            AppUtils.showToast(context,context.getString(R.string.no_activity_found))
        }
    }

    fun openPDF4(context: Context,url:String?){
        try{
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }catch(ex:ActivityNotFoundException){
            AppUtils.showToast(context,context.getString(R.string.no_activity_found))
        }
    }

    /**
     * Builds a new list of two fixed entries on every call; fileName holds the shown title and
     * description holds the PDF file name.
     */
    fun getPartsMaster():ArrayList<PartsMasterData>{
        var arrayListParts=ArrayList<PartsMasterData>()
        val data=PartsMasterData()
        data.fileName="Focus Part List"
        data.description="Focuspart.pdf"
        val data2=PartsMasterData()
        data2.fileName="Eicher Connect Part List"
        data2.description="ConnectPoint.pdf"

        arrayListParts.add(data)
        arrayListParts.add(data2)
        return arrayListParts
    }
    fun getProducts():ArrayList<ProductMasterData>{
        var arrayListProducts=ArrayList<ProductMasterData>()
        val data=ProductMasterData()
        data.fileName="Bhutan Catalogue"
        data.description="BHUTANcatalogue.pdf"
        val data2=ProductMasterData()
        data2.fileName="India Catalogue"
        data2.description="Products.pdf"

        arrayListProducts.add(data)
        arrayListProducts.add(data2)
        return arrayListProducts
    }

    /**
     * Opens a date picker preset to today and writes the picked date into textView as yyyy-MM-dd.
     * When validate is true, a date less than 18 years back leaves the text unchanged and shows a
     * toast.
     */
    fun getDate(context: Context,textView: TextView, validate: Boolean) {
        val cal = Calendar.getInstance()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val dpd = DatePickerDialog(context, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            var day: String
            var month: String
            // The picker counts months from 0, so March arrives as 2 and is written as 03.
            val monthNumber = monthOfYear + 1
            // Pads single digits with a leading zero, so 5 March 2001 becomes 2001-03-05.
            day = if (dayOfMonth.toString().length == 1)
                "0" + dayOfMonth
            else
                dayOfMonth.toString()
            month = if (monthNumber.toString().length == 1)
                "0" + monthNumber
            else
                monthNumber.toString()
            if (validate) {
                // Passes the 0-based month on unchanged, which matches the 0-based months that
                // GregorianCalendar expects.
                if(checkValidDateOfBirth(year, monthOfYear, dayOfMonth)) {
                    textView.text = year.toString() + "-" + month + "-" + day
                }else{
                    AppUtils.showToast(context,context.getString(R.string.age_below_18))
                }
            } else {
                textView.text = year.toString() + "-" + month + "-" + day
            }
        }, year, month, day)

        dpd.show()
    }

    /**
     * True when the birth date is at least 18 years back, to the day. E.g. on 5 June 2024 the
     * cutoff is 5 June 2006: that day passes, 6 June 2006 does not.
     */
    private fun checkValidDateOfBirth(year:Int, month:Int, day:Int):Boolean{
        val cal = Calendar.getInstance()
        cal.add(Calendar.YEAR, -18)
        // The picked date sits at midnight while the cutoff keeps the current time of day, so a
        // birth date on the cutoff day is never after it.
        return !GregorianCalendar(year, month, day).after(cal)

    }
}
