/*
 * Gives screens one injectable entry point to the backend: every function and property forwards
 * straight to the matching RemoteDataSource call and returns its RxJava Single as is. Nothing is
 * cached, retried, mapped or validated here, so results, empty lists and errors reach the
 * subscriber exactly as the remote layer emits them. The class keeps no state beyond that one
 * dependency and imposes no order of calls; any sequence the backend expects is up to the callers.
 */
package com.valbelix.eichermechanic.data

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
import com.valbelix.eichermechanic.remote.RemoteDataSource
import io.reactivex.Single
import java.util.ArrayList
import javax.inject.Inject

/**
 * Constructor injection lets Dagger build this repository for any injected screen, as long as the
 * graph can supply a RemoteDataSource.
 */
class DataRepository @Inject
constructor(private val remoteDataSource: RemoteDataSource) {

    // No credentials are passed from this layer; anything the re-login needs is the remote layer's
    // concern.
    fun reLogin(): Single<User> {
        return remoteDataSource.reLogin()
    }

    // sendOTP and sendOTPBhutan take the same ForgotPassword model but reach separate remote
    // calls, each with a verify counterpart below; nothing here checks that a send came before a
    // verify.
    fun sendOTP(user: ForgotPassword): Single<Status> {
        return remoteDataSource.sendOTP(user)
    }

    fun sendOTPBhutan(user: ForgotPassword): Single<Status> {
        return remoteDataSource.sendOTPBhutan(user)
    }

    fun verifyOTP(user: ForgotPassword): Single<Status> {
        return remoteDataSource.verifyOTP(user)
    }

    fun verifyOTPBhutan(user: ForgotPassword): Single<Status> {
        return remoteDataSource.verifyOTPBhutan(user)
    }

    fun getRedemptionList(id: Long): Single<List<RedemptionOrder>> {
        return remoteDataSource.getRedemptionList(id)
    }

    // The request arrives as an already-built String, so building and encoding it is the caller's
    // job.
    fun authenticateUser(authRequest: String): Single<User> {
        return remoteDataSource.authenticateUser(authRequest)
    }

    fun getTransactionHistory(id: Long): Single<List<TransactionHistory>> {
        return remoteDataSource.getTransactionHistory(id)
    }

    // Uploads one coupon; uploadCouponList sends a batch in one call and gets back a list of
    // Status instead of one.
    fun uploadBarcode(couponData: CouponData): Single<Status> {
        return remoteDataSource.uploadBarcode(couponData)
    }

    fun getGiftList(): Single<List<Gift>> {
        return remoteDataSource.getGiftList()
    }

    // getFilterList, redeemGift and getEglRedemptionHistory all reuse GiftFilter as their request
    // object.
    fun getFilterList(giftFilter: GiftFilter): Single<List<Gift>> {
        return remoteDataSource.getFilterList(giftFilter)
    }

    fun redeemGift(giftFilter: GiftFilter): Single<Status> {
        return remoteDataSource.redeemGift(giftFilter)
    }

    fun uploadCouponList(couponDataList: ArrayList<CouponData>): Single<List<Status>> {
        return remoteDataSource.uploadCouponList(couponDataList)
    }

    // Property getters store nothing: each read calls RemoteDataSource again, so reading a
    // property twice makes two separate calls into the remote layer.
    val banners: Single<List<User>>
        get() = remoteDataSource.getBanners()

    val feeCycles: Single<List<String>>
        get() = remoteDataSource.getFeeCycles()

    val travelTypes: Single<List<String>>
        get() = remoteDataSource.getTravelTypes()

    // lastModified is passed through untouched; this class does not filter the returned states.
    fun getStates(lastModified: Long): Single<List<State>> {
        return remoteDataSource.getStates(lastModified)
    }

    val noOfAdults: Single<List<String>>
        get() = remoteDataSource.getNoOfAdults()

    val noOfDayNights: Single<List<String>>
        get() = remoteDataSource.getNoOfDayNights()

    val travelModes: Single<List<String>>
        get() = remoteDataSource.getTravelModes()

    // Each dream-gift category has its own request model and remote call, and each reports back
    // one Status.
    fun redeemChildEducation(parameters: DreamGiftChildEdu): Single<Status> {
        return remoteDataSource.redeemChildEducation(parameters)
    }

    fun redeemChildMarriage(parameters: DreamGiftChildMarriage): Single<Status> {
        return remoteDataSource.redeemChildMarriage(parameters)
    }

    fun redeemHospitalExpenses(parameters: DreamGiftHospitalExpenses): Single<Status> {
        return remoteDataSource.redeemHospitalExpenses(parameters)
    }

    fun redeemGarageRenovation(parameters: DreamGiftGarageRenovation): Single<Status> {
        return remoteDataSource.redeemGarageRenovation(parameters)
    }

    fun redeemTools(parameters: DreamGiftTools): Single<Status> {
        return remoteDataSource.redeemTools(parameters)
    }

    fun redeemDreamDestination(parameters: DreamGiftDreamDestination): Single<Status> {
        return remoteDataSource.redeemDreamDestination(parameters)
    }

    // Sends a DreamGiftRedemptionDetail and gets a list of the same type back; confirmPayment
    // accepts that type too, so a returned item can be passed on to it.
    fun getDreamGiftRedemptionDetails(parameters: DreamGiftRedemptionDetail): Single<List<DreamGiftRedemptionDetail>> {
        return remoteDataSource.getDreamGiftRedemptionDetails(parameters)
    }

    val giftTypes: Single<List<String>>
        get() = remoteDataSource.getGiftTypes()

    fun confirmPayment(parameters: DreamGiftRedemptionDetail): Single<Status> {
        return remoteDataSource.confirmPayment(parameters)
    }

    val dreamGiftRedemptionHistory: Single<List<DreamGiftRedemptionHistoryDetails>>
        get() = remoteDataSource.getDreamGiftRedemptionHistory()

    fun updateProfile(parameters: UpdateProfile): Single<Status> {
        return remoteDataSource.updateProfile(parameters)
    }

    val profileData: Single<UpdateProfile>
        get() = remoteDataSource.getProfileData()

    val eglPoints: Single<Points>
        get() = remoteDataSource.getEglPoints()

    fun getEglRedemptionHistory(filter: GiftFilter): Single<List<RedemptionOrder>> {
        return remoteDataSource.getEglRedemptionHistory(filter)
    }

    val eglTransactionHistory: Single<List<TransactionHistory>>
        get() = remoteDataSource.getEglTransactionHistory()

    // Bank and Paytm redemptions share the Redemption model and differ only in which remote call
    // receives it.
    fun mechBankRedemption(redemption: Redemption): Single<Status> {
        return remoteDataSource.mechBankRedemption(redemption)
    }

    fun mechPaytmRedemption(redemption: Redemption): Single<Status> {
        return remoteDataSource.mechPaytmRedemption(redemption)
    }

    val userforRedemption: Single<User>
        get() = remoteDataSource.getUserforRedemption()


    val tds: Single<List<TdsModel>>
        get() = remoteDataSource.getTds()

    fun sendDuplicate(coupon: CouponData): Single<Status> {
        return remoteDataSource.sendDuplicate(coupon)
    }

    fun getStatePopUp(): Single<Status> {
        return remoteDataSource.getStatePopUp()
    }
}
