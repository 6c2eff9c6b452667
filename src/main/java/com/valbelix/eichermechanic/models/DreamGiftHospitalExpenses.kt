/*
 * Mutable holder of five nullable text fields that start null, plus intUserId, which starts at 0.
 */
package com.valbelix.eichermechanic.models

class DreamGiftHospitalExpenses {
    var points: String? = null
    var intUserId: Long = 0
    var quote: String? = null
    var hosPrescription: String? = null
    var mechGovId: String? = null
    var govIdAdmitPerson: String? = null
}
