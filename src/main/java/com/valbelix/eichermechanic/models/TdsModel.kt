package com.valbelix.eichermechanic.models

/**
 * A TDS certificate: its date and the URL of its PDF.
 */
class TdsModel {
    var date: String? = null
    /**
     * Both fields are nullable text. The date is not parsed here.
     */
    var imagePath: String? = null
}
