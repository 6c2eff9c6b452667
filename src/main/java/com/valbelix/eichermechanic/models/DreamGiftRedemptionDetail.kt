/*
 * Mutable holder of seventeen nullable text fields that all start null, with no numeric fields.
 */
package com.valbelix.eichermechanic.models

class DreamGiftRedemptionDetail {
    var giftType: String? = null
    /**
     * Unlike intUserId in the request holders, this id is a nullable String.
     */
    var intRedeemId: String? = null
    var feeReceipt: String? = null
    var paymentReceived: String? = null
    var redemDate: String? = null
    var points: String? = null
    /**
     * Four numbered bill slots, each null until set.
     */
    var marraigeBill1: String? = null
    var marraigeBill2: String? = null
    var marraigeBill3: String? = null
    var marraigeBill4: String? = null
    var hospitalBill1: String? = null
    var hospitalBill2: String? = null
    var garageBill1: String? = null
    var brandRenovate: String? = null
    var renovatedGaragePhoto: String? = null
    var renovatedGaragePhoto1: String? = null
    var travelBill: String? = null
}
