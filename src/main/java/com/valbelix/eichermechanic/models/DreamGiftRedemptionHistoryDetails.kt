/*
 * Mutable holder of five nullable text fields, all starting null.
 */
package com.valbelix.eichermechanic.models

class DreamGiftRedemptionHistoryDetails {
    var orderId: String? = null
    var giftType: String? = null
    var status: String? = null
    var points: String? = null
    var redeemDate: String? = null
}
