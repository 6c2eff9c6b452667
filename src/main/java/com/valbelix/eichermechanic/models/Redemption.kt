/*
 * Nullable strings sit beside status 0 and balance 0.0 defaults, so an unset value reads the same
 * as zero.
 */
package com.valbelix.eichermechanic.models

class Redemption {
    var cash: String? = null
    var redeemType: String? = null
    var status: Int = 0
    var balance: Double = 0.0
    var errorMsg: String? = null
    var selectedUserId: String? = null
}
