/*
 * Mutable holder of four nullable text fields for a coupon, each starting null.
 */
package com.valbelix.eichermechanic.models

class CouponData {
    var coupon: String? = null
    var partNum: String? = null
    var disCode: String? = null
    var validType: String? = null
}
