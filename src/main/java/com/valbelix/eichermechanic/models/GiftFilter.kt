/*
 * Mutable filter fields; all are nullable except the point bounds, which default to 0.0, and dates
 * are held as strings.
 */
package com.valbelix.eichermechanic.models

class GiftFilter {
    var productCode: String? = null
    var qty: String? = null
    var minPoints: Double = 0.0
    var maxPoints: Double = 0.0
    var fromDate: String? = null
    var toDate: String? = null
    var loginUserId: Long? = null
    var orderStatus: String? = null
}
