/*
 * Mutable holder of five nullable text fields that start null, plus intUserId, which starts at 0.
 */
package com.valbelix.eichermechanic.models

class DreamGiftGarageRenovation {
    var points: String? = null
    var intUserId: Long = 0
    var quote: String? = null
    var garagePhotot2: String? = null
    var garagePhoto1: String? = null
    var mechGovId: String? = null
}
