/*
 * Holds one points transaction for a retailer or user as plain mutable properties with no
 * behaviour. Every field is nullable and starts as null, and point amounts mix String, Int and
 * Double types.
 */
package com.valbelix.eichermechanic.models

class TransactionHistory {
    var id: Long? = null
    var retailerId: Int? = null
    var userId: String? = null
    var retailerName: String? = null
    var retailerMobileNo: String? = null
    var userName: String? = null
    var tdsPoints: String? = null
    var cashPoints: String? = null
    var coupon: String? = null
    var mode: String? = null
    var bonusPoints: Double? = null
    var points: Int? = null
    var addedOn: String? = null
    var strFrom: String? = null
    var intUserId: Int? = null
    var cashStatus: String? = null
}
