/*
 * Mutable holder of nullable text fields plus intUserId, which starts at 0.
 */
package com.valbelix.eichermechanic.models

class DreamGiftDreamDestination {
    var points: String? = null
    var intUserId: Long = 0
    /**
     * stateId through cityName start as empty strings rather than null, while the remaining text
     * fields start null.
     */
    var stateId: String? = ""
    var passportProofPhoto: String? = ""
    var stateName: String? = ""
    var cityName: String? = ""
    var mechAndFamGovId: String? = null
    var travelMode: String? = null
    var toDate: String? = null
    var fromDate: String? = null
    var dayNights: String? = null
    var noOfAdults: String? = null
    var travelDetination: String? = null
    var travelType: String? = null
}
