/*
 * Holds one redemption request as plain mutable properties: points, request and transfer details,
 * and retailer, bank, product and status fields. It has no methods, so callers set and read every
 * field directly, and most fields start as null.
 */
package com.valbelix.eichermechanic.models

class RedemptionOrder {
    var id: Long? = null
    var redeemedPoints: String? = null
    var reqDate: String? = null
    var transferNo: String? = null
    var transferDate: String? = null
    var retailerName: String? = null
    var retailerId: Int = 0
    var disId: String? = null
    var productCode: String? = null
    var retailerMobileNo: String? = null
    var mode: String? = null
    var anyRemarks: String? = null
    var bankName: String? = null
    var bankBranchName: String? = null
    var bankCityName: String? = null
    var iFSCCode: String? = null
    var transferBankName: String? = null
    /**
     * Outside code can read holdPoints and rsValue but cannot assign them, because their setters
     * are private to this class.
     */
    var holdPoints: String? = null
        private set
    var rsValue: String? = null
        private set
    var redeemedProductName: String? = null
    var redStatus: String? = null
    var orderId: String? = null
    var status: String? = null
    var strFrom: String? = null
}
