/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method binds one verb and
 * relative path to a request built from its arguments, whether as a JSON body, a path segment or a
 * header, and the reply is converted to the declared model. Most calls return an RxJava Single,
 * which sends nothing until subscribed and then emits one value or an error. The two multipart
 * uploads return a Call, which the caller must execute or enqueue. The companion object holds
 * fixed locations that none of these calls use.
 */
package com.valbelix.eichermechanic.remote

import com.valbelix.eichermechanic.models.CouponData
import com.valbelix.eichermechanic.models.DreamGiftChildEdu
import com.valbelix.eichermechanic.models.DreamGiftChildMarriage
import com.valbelix.eichermechanic.models.DreamGiftDreamDestination
import com.valbelix.eichermechanic.models.DreamGiftGarageRenovation
import com.valbelix.eichermechanic.models.DreamGiftHospitalExpenses
import com.valbelix.eichermechanic.models.DreamGiftRedemptionDetail
import com.valbelix.eichermechanic.models.DreamGiftRedemptionHistoryDetails
import com.valbelix.eichermechanic.models.DreamGiftTools
import com.valbelix.eichermechanic.models.ForgotPassword
import com.valbelix.eichermechanic.models.Gift
import com.valbelix.eichermechanic.models.GiftFilter
import com.valbelix.eichermechanic.models.Points
import com.valbelix.eichermechanic.models.Redemption
import com.valbelix.eichermechanic.models.RedemptionOrder
import com.valbelix.eichermechanic.models.State
import com.valbelix.eichermechanic.models.Status
import com.valbelix.eichermechanic.models.TdsModel
import com.valbelix.eichermechanic.models.TransactionHistory
import com.valbelix.eichermechanic.models.UpdateProfile
import com.valbelix.eichermechanic.models.User

import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiService {

    /**
     * Takes no arguments, so the request has no body or header of its own.
     */
    @GET("mechanic/relogin")
    fun reLogin(): Single<User>

    /**
     * The Bhutan variants of send and verify post the same ForgotPassword body and differ here
     * only in the path.
     */
    @POST("mechanic/forgotPwd")
    fun sendOTP(@Body user: ForgotPassword): Single<Status>

    @POST("mechanic/forgotPwd/bhutan")
    fun sendOTPBhutan(@Body user: ForgotPassword): Single<Status>

    @POST("mechanic/verifyOtp")
    fun verifyOTP(@Body user: ForgotPassword): Single<Status>

    @POST("mechanic/verifyOtp/bhutan")
    fun verifyOTPBhutan(@Body user: ForgotPassword): Single<Status>

    /**
     * The id is substituted into the path, so userId 42 requests user/redemption/42.
     */
    @GET("user/redemption/{id}")
    fun getRedemptionList(@Path("id") userId: Long): Single<List<RedemptionOrder>>

    /**
     * The value is sent exactly as given, so the caller must build the full Authorization string
     * the server expects.
     */
    @GET("mechanic")
    fun authenticateUser(@Header("Authorization") authHeader: String): Single<User>

    /**
     * Posts one coupon; uploadCouponList posts a whole list to the same path with a trailing
     * slash.
     */
    @POST("coupon/submit")
    fun captureSale(@Body barcode: CouponData): Single<Status>

    /**
     * The file part takes its name from the MultipartBody.Part itself, and location is sent as a
     * separate named part; the Call is not run until the caller executes or enqueues it.
     */
    @Multipart
    @POST("mechanic/shopPic")
    fun upload(@Part file: MultipartBody.Part, @Part("location") location: String): Call<Status>

    /**
     * Sends only the file part, with no location field.
     */
    @Multipart
    @POST("mechanic/dreamGift")
    fun uploadDreamGiftPic(@Part file: MultipartBody.Part): Call<Status>

    /**
     * The egp history; the next method reads the egl history from a separate path, and both parse
     * into TransactionHistory.
     */
    @GET("mechanic/egptransactionHistory")
    fun getTransactions(): Single<List<TransactionHistory>>

    @GET("mechanic/egltransactionHistory")
    fun getEglTransactionHistory(): Single<List<TransactionHistory>>

    @GET("product/bhutan")
    fun getGiftList(): Single<List<Gift>>

    /**
     * getFilterList and redeemGift both take GiftFilter, so the same model carries both search and
     * redemption fields.
     */
    @POST("egpProduct/filter")
    fun getFilterList(@Body filterParameters: GiftFilter): Single<List<Gift>>

    @POST("redemption/mechanic")
    fun redeemGift(@Body redemptionParameters: GiftFilter): Single<Status>

    /**
     * The whole list goes in one request, and the reply is a list of Status.
     */
    @POST("coupon/submit/")
    fun uploadCouponList(@Body couponList: ArrayList<CouponData>): Single<List<Status>>


    /**
     * A POST with no body whose reply is parsed as a list of User.
     */
    @POST("mechanic/banner")
    fun getBanners(): Single<List<User>>


    /**
     * The value is substituted into the path, so 5 requests state/all/5.
     */
    @GET("state/all/{lastModified}")
    fun getStates(@Path("lastModified") lastModified:Long): Single<List<State>>


    /**
     * This and the following GET lookups each return a plain list of strings, not models.
     */
    @GET("redemption/mechanic/dreamGift/category")
    fun getGiftTypes(): Single<List<String>>

    @GET("redemption/mechanic/dreamGift/childEdu/feeCycle")
    fun getFeeCycles(): Single<List<String>>

    @GET("redemption/mechanic/dreamGift/dreamDestination/travelType")
    fun getTravelTypes(): Single<List<String>>

    @GET("redemption/mechanic/dreamGift/dreamDestination/noOfAdults")
    fun getNoOfAdults(): Single<List<String>>

    @GET("redemption/mechanic/dreamGift/dreamDestination/noOfDayNights")
    fun getNoOfDayNights(): Single<List<String>>

    @GET("redemption/mechanic/dreamGift/dreamDestination/travelMode")
    fun getTravelModes(): Single<List<String>>

    @POST("redemption/mechanic/dreamGift/childEdu")
    fun redeemChildEducation(@Body parameters: DreamGiftChildEdu): Single<Status>


    @POST("redemption/mechanic/dreamGift/childMarraige")
    fun redeemChildMarriage(@Body parameters: DreamGiftChildMarriage): Single<Status>


    @POST("redemption/mechanic/dreamGift/hospitalExpense")
    fun redeemHospitalExpenses(@Body parameters: DreamGiftHospitalExpenses): Single<Status>


    @POST("redemption/mechanic/dreamGift/garageRenovation")
    fun redeemGarageRenovation(@Body parameters: DreamGiftGarageRenovation): Single<Status>

    @POST("redemption/mechanic/dreamGift/tools")
    fun redeemTools(@Body parameters: DreamGiftTools): Single<Status>


    @POST("redemption/mechanic/dreamGift/dreamDestinantion")
    fun redeemDreamDestination(@Body parameters: DreamGiftDreamDestination): Single<Status>

    /**
     * The same model serves as the posted query and as each item of the reply; confirmPayment
     * posts it as well.
     */
    @POST("redemption/mechanic/dreamGift/redemptionDetails")
    fun getDreamGiftRedemptionDetails(@Body parameters: DreamGiftRedemptionDetail): Single<List<DreamGiftRedemptionDetail>>

    @POST("redemption/mechanic/dreamGift/paymentDetails")
    fun confirmPayment(@Body parameters: DreamGiftRedemptionDetail): Single<Status>


    @GET("redemption/mechanic/dreamGift/redemptionHistory")
    fun getDreamGiftRedemptionHistory(): Single<List<DreamGiftRedemptionHistoryDetails>>

    @POST("mechanic/updateProfile")
    fun updateProfile(@Body updateProfile: UpdateProfile): Single<Status>

    @GET("mechanic/getProfileData")
    fun getProfileData(): Single<UpdateProfile>


    @GET("mechanic/getEglPoints")
    fun getEglPoints(): Single<Points>

    /**
     * A POST, so the filter travels in the body rather than the URL.
     */
    @POST("redemption/mechanic/eglRedemptionHistory")
    fun getEglRedemptionHistory(@Body filterParameters: GiftFilter): Single<List<RedemptionOrder>>

    /**
     * The bank and the other transfer endpoint post the same Redemption model and differ only in
     * path.
     */
    @POST("mechanic/banktransfer")
    fun mechBankRedemption(@Body redemption: Redemption): Single<Status>

    @POST("mechanic/paytmtransfer")
    fun mechPaytmRedemption(@Body redemption: Redemption): Single<Status>

    @GET("mechanic/getUserforRedemption")
    fun getUserforRedemption(): Single<User>

    @GET("mechanic/getTds")
    fun getTds(): Single<List<TdsModel>>

    @POST("coupon/duplicate")
    fun sendDuplicate(@Body barcode: CouponData): Single<Status>

    @GET("mechanic/getStateBanner")
    fun getStatePopUp(): Single<Status>

    /**
     * Each property is a getter that returns a fixed string on every access, whereas the endpoint
     * paths above resolve against the base URL Retrofit was built with.
     */
    companion object {
        val imageUrl: String
            get() = "http://portal.example/img1/"
        val pdfURL: String
            get() = "http://portal.example/img1/download/"
        val API_URL_Image_URL: String
            get() = "http://203.0.113.10:18099/appsrv/"
        val pdfURL2: String
            get() = "http://portal.example/Images/"
    }
}
