package com.valbelix.eichermechanic.models

/**
 * Where the garage photo was taken: coordinates as text and the joined address.
 */
class LocationData {
    /**
     * Coordinates are strings, so no number format is enforced here.
     */
    var latitude: String? = null
    var longitude: String? = null
    var location: String? = null
}
