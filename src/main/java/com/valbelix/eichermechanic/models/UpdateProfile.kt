package com.valbelix.eichermechanic.models

/**
 * The part of the mechanic's profile that the mechanic edits; dates are "yyyy-MM-dd".
 */
class UpdateProfile {
    var whatsAppNo: String? = null
    /**
     * Dates are strings. Parse them as yyyy-MM-dd, and treat null as unset.
     */
    var dateOfBirth: String? = null
    var anniversaryDate: String? = null
    var accountNo: String? = null
    var ifscCode: String? = null
    var bankName: String? = null
    var accountHolderName: String? = null
}
