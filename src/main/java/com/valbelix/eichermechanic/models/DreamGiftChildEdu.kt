/*
 * Mutable holder whose seven text fields are nullable and start null, with a non-null intUserId.
 */
package com.valbelix.eichermechanic.models

class DreamGiftChildEdu {
    var points: String? = null
    /**
     * This is the only non-null field here, and it reads 0 if never set.
     */
    var intUserId: Long = 0
    var feeCycle: String? = null
    var feeReceiptPhoto: String? = null
    var paymentReceived: String? = null
    var childIDPhoto: String? = null
    var parentIDPhoto: String? = null
    var schoolCataloguePhoto: String? = null
}
