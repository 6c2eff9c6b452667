/*
 * Holds nine point and TDS figures, each a nullable String, so any arithmetic needs a null check
 * and parsing first.
 */
package com.valbelix.eichermechanic.models

class Points {
    var holdTds: String? = null
    var paidTds: String? = null
    var releaseTds: String? = null
    var balance: String? = null
    var aprTojune: String? = null
    var tillMarch: String? = null
    var frmJuly: String? = null
    var accumulated: String? = null
    var redeemed: String? = null
}
