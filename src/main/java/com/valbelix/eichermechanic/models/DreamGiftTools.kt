/*
 * Mutable holder of two nullable text fields that start null, plus intUserId, which starts at 0.
 */
package com.valbelix.eichermechanic.models

class DreamGiftTools {
    var productCode: String? = null
    var intUserId: Long = 0
    var points: String? = null
}
