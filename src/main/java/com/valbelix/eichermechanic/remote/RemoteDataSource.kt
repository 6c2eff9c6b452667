/*
 * Wraps ApiService in an injectable class whose methods each forward their arguments unchanged to
 * one endpoint. They return that endpoint's Single without subscribing, scheduling or mapping it,
 * so threading and error handling stay with the caller. The class is open, but its methods are
 * not, so a subclass cannot override them.
 */
package com.valbelix.eichermechanic.remote

import com.valbelix.eichermechanic.models.CouponData
import com.valbelix.eichermechanic.models.DreamGiftChildEdu
import com.valbelix.eichermechanic.models.DreamGiftChildMarriage
import com.valbelix.eichermechanic.models.DreamGiftDreamDestination
import com.valbelix.eichermechanic.models.DreamGiftGarageRenovation
import com.valbelix.eichermechanic.models.DreamGiftHospitalExpenses
import com.valbelix.eichermechanic.models.DreamGiftRedemptionDetail
import com.valbelix.eichermechanic.models.DreamGiftTools
import com.valbelix.eichermechanic.models.ForgotPassword
import com.valbelix.eichermechanic.models.GiftFilter
import com.valbelix.eichermechanic.models.Redemption
import com.valbelix.eichermechanic.models.UpdateProfile

import java.util.ArrayList

import javax.inject.Inject

open class RemoteDataSource @Inject constructor(
    private val apiService: ApiService
) {

    /**
     * Return types are inferred from ApiService, so changing an endpoint's type there changes the
     * signature here as well.
     */
    fun reLogin() = apiService.reLogin()


    /**
     * Pick the Bhutan variant and its verify counterpart together; they share the ForgotPassword
     * body.
     */
    fun sendOTP(user: ForgotPassword) = apiService.sendOTP(user)
    fun sendOTPBhutan(user: ForgotPassword) = apiService.sendOTPBhutan(user)



    fun verifyOTP(user: ForgotPassword) = apiService.verifyOTP(user)
    fun verifyOTPBhutan(user: ForgotPassword) = apiService.verifyOTPBhutan(user)


    /**
     * The id ends up as the last path segment of user/redemption.
     */
    fun getRedemptionList(id: Long) = apiService.getRedemptionList(id)

    /**
     * The header string is passed through untouched as the Authorization value.
     */
    fun authenticateUser(authHeader: String) = apiService.authenticateUser(authHeader)

    /**
     * This method posts a single coupon to coupon/submit. Use uploadCouponList for batches.
     */
    fun uploadBarcode(barcode: CouponData) = apiService.captureSale(barcode)

    /**
     * Maps to ApiService.getTransactions, the egp history; getEglTransactionHistory below reads
     * the egl history instead.
     */
    fun getTransactionHistory(id: Long) = apiService.getTransactions()


    fun getGiftList() = apiService.getGiftList()


    fun getFilterList(filterParameters: GiftFilter) = apiService.getFilterList(filterParameters)


    /**
     * Takes the same GiftFilter model that getFilterList uses for searching.
     */
    fun redeemGift(redemptionParametre: GiftFilter) = apiService.redeemGift(redemptionParametre)
    /**
     * Sends every coupon in one request, unlike uploadBarcode, which sends one coupon per request.
     */
    fun uploadCouponList(couponList: ArrayList<CouponData>) = apiService.uploadCouponList(couponList)

    fun getBanners() = apiService.getBanners()

    fun getFeeCycles() = apiService.getFeeCycles()

    fun getTravelTypes() = apiService.getTravelTypes()

    /**
     * The timestamp is placed in the path, so 5 requests state/all/5.
     */
    fun getStates(lastModified: Long) = apiService.getStates(lastModified)

    fun getNoOfAdults() = apiService.getNoOfAdults()
    fun getNoOfDayNights() = apiService.getNoOfDayNights()
    fun getTravelModes() = apiService.getTravelModes()





    /**
     * Each dream gift redemption posts its own model to its own path and returns a Status.
     */
    fun redeemChildEducation(parameters: DreamGiftChildEdu) = apiService.redeemChildEducation(parameters)
    fun redeemChildMarriage(parameters: DreamGiftChildMarriage) = apiService.redeemChildMarriage(parameters)
    fun redeemHospitalExpenses(parameters: DreamGiftHospitalExpenses) = apiService.redeemHospitalExpenses(parameters)
    fun redeemGarageRenovation(parameters: DreamGiftGarageRenovation) = apiService.redeemGarageRenovation(parameters)
    fun redeemTools(parameters: DreamGiftTools) = apiService.redeemTools(parameters)
    fun redeemDreamDestination(parameters: DreamGiftDreamDestination) = apiService.redeemDreamDestination(parameters)
    /**
     * The same model is both the posted query and each item of the returned list.
     */
    fun getDreamGiftRedemptionDetails(parameters: DreamGiftRedemptionDetail) = apiService.getDreamGiftRedemptionDetails(parameters)
    fun getGiftTypes() = apiService.getGiftTypes()
    fun confirmPayment(parameters: DreamGiftRedemptionDetail) = apiService.confirmPayment(parameters)
    fun getDreamGiftRedemptionHistory() = apiService.getDreamGiftRedemptionHistory()
    fun updateProfile(parameters: UpdateProfile) = apiService.updateProfile(parameters)
    fun getProfileData() = apiService.getProfileData()
    fun getEglPoints() = apiService.getEglPoints()
    /**
     * The filter is posted in the body, not the URL.
     */
    fun getEglRedemptionHistory(filter: GiftFilter) = apiService.getEglRedemptionHistory(filter)

    fun getEglTransactionHistory() = apiService.getEglTransactionHistory()
    /**
     * Both transfers post the same Redemption model; only the endpoint path differs.
     */
    fun mechBankRedemption(redemption: Redemption) = apiService.mechBankRedemption(redemption)
    fun mechPaytmRedemption(redemption: Redemption) = apiService.mechPaytmRedemption(redemption)
    fun getUserforRedemption() = apiService.getUserforRedemption()
    fun getTds() = apiService.getTds()
    /**
     * Posts one coupon to coupon/duplicate rather than coupon/submit.
     */
    fun sendDuplicate(coupon : CouponData) = apiService.sendDuplicate(coupon)
    fun getStatePopUp() = apiService.getStatePopUp()

}
