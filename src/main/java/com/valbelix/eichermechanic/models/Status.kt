package com.valbelix.eichermechanic.models

/**
 * Server answer: code "200" means success and message is shown to the user. `object` carries the
 * free-form payload (point totals for a coupon), couponCode the coupon it is about.
 */
class Status(var code: String? = null, var message: String? = null) {
    /**
     * Backticks are needed because object is a Kotlin keyword. Its runtime type varies by call.
     */
    var `object`: Any? = null
    var couponCode: String? = null
    var cashForMechanic: String? = null
}
