/*
 * Holds a user's profile as plain mutable properties: identity and login data, hierarchy ids,
 * addresses, bank details, app-access flags and point totals. The class has no methods or checks,
 * so any combination of values can be set. Most fields start as null, while a few ids, counters
 * and totals start at zero.
 */
package com.valbelix.eichermechanic.models

class User {
    var id: Long? = null
    var geoLocation: String? = null
    var geoAddress: String? = null
    var userId: String? = null
    var userType: String? = null
    var name: String? = null
    var companyName: String? = null
    var mailId: String? = null
    var email: String? = null
    var mobileNo: String? = null
    var mobileNo2: String? = null
    var whatsapp: String? = null
    var password: String? = null
    var aoId: String? = null
    var aoName: String? = null
    var roId: String? = null
    var roName: String? = null
    var apmId: String? = null
    var apmName: String? = null
    var disId: String? = null
    var outLets: String? = null
    var address: String? = null
    var city: String? = null
    var district: String? = null
    var stateName: String? = null
    var stateId: Int? = null
    var retailerName: String? = null
    var retMobileNo: String? = null
    var active: Int? = null
    var otp: String? = null
    var dtAdded: Long? = null
    var dtEdited: Long? = null
    var location: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var schemeType: String? = null

    // checkIn  0 - not checkin ,1- successfully check in ,2 - tried to login another device
    var checkIn: Int? = null

    var firstLoginLocation: String? = null

    var firstLoginGaragePhoto: String? = null
    /**
     * Stays null until it is assigned, so readers must handle its absence.
     */
    var mechPoints: Points? = null
    /**
     * The egp totals are non-null Doubles that start at 0.0. Nothing here derives one from
     * another, so the balance is not forced to equal the total minus the redeemed points.
     */
    var egpTotalPoints: Double = 0.0
    var egpBalancePoints: Double = 0.0
    var egpReedmedPoints: Double = 0.0
    var mechLevel: String? = null
    var isHaveWhatsApp: Int? = null

    // 0 - cant access app 1- have access
    var validApp: Int? = null

    // 0 - deletd  1- active
    var btDeletedFlag: Boolean? = null
    /**
     * This non-null flag starts as false and is separate from the nullable btDeletedFlag above. No
     * code here keeps the two flags equal.
     */
    var btDelatedFlag = false
    var imeiNumber: String? = null

    var version: String? = null

    var appVersion: String? = null
    /**
     * These totals are Strings that default to "0.00". They are not parsed, checked or linked to
     * the egp Double fields.
     */
    var total = "0.00"
    var balance = "0.00"
    var redeemed = "0.00"
    var isManualLocation: Int? = null
    var sizeBoardPic: String? = null
    var status: String? = null
    var strAttemptStatus: String? = null

    var countryCode: String? = null

    var shopArea: String? = null

    var sizeofBoard: String? = null

    var distributorCode: String? = null

    //0 - UnVerified User/New User , 1-Verified User, 2-Registered/NonActive User
    var isVerified: Int? = null

    var updatedOn: String? = null //LastAccessDate

    var updatedBy: String? = null //LastAccessBy

    var profileImageURI: String? = null

    var lastLoggedIn: String? = null

    var lastLoggedOn: String? = null

    /**
     * Fields prefixed r and g form two separate address groups. Their state ids are plain Ints
     * that default to 0, so an unset state reads as 0 rather than null.
     */
    var rAddress: String? = null

    var rCity: String? = null

    var rDistrict: String? = null

    var rLandmark: String? = null

    var rState: String? = null

    var rStateId: Int = 0

    var rPincode: String? = null

    var gAddress: String? = null

    var gCity: String? = null

    var gLandmark: String? = null

    var gStateId: Int = 0

    var gPincode: String? = null

    var bankName: String? = null

    var accHolderName: String? = null

    var accountNo: String? = null

    var bankCityName: String? = null

    var bankBranchName: String? = null

    var iFSCCode: String? = null
    /**
     * This id defaults to 0, as does transactionsCount below, so an unset value looks the same as
     * a real zero.
     */
    var distributorId = 0

    var disName: String? = null
    var transactionsCount = 0

    var bannerCancelled: String? = null

    var bankDocument: String? = null

    var statusFlag: String? = null

    var disIds: String? = null
}
