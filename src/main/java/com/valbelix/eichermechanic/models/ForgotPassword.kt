/*
 * Carries a mobile number and an OTP; otp reads 0 until it is set.
 */
package com.valbelix.eichermechanic.models

class ForgotPassword {
    var mobileNumber: String? = null
    var otp: Int = 0
}
