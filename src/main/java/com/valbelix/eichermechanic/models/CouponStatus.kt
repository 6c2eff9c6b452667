/*
 * Mutable result holder with four nullable strings and two Int codes that start at zero.
 */
package com.valbelix.eichermechanic.models

class CouponStatus {
    var balance: String? = null
    var currentPoints: String? = null
    var cashPoints: String? = null
    var errorMsg: String? = null
    var statusType: Int = 0
    var errorStatus: Int = 0
}
