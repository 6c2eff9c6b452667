/*
 * Mutable holder of four nullable text fields that start null, plus intUserId, which starts at 0.
 */
package com.valbelix.eichermechanic.models

class DreamGiftChildMarriage {
    var points: String? = null
    var intUserId: Long = 0
    var quotePhoto: String? = null
    var mechanicGovIDPhoto: String? = null
    var validGovIDBrideGroomPhoto: String? = null
}
