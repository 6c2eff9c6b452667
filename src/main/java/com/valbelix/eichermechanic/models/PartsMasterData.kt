/*
 * Data holder pairing a nullable file name with its description.
 */
package com.valbelix.eichermechanic.models

class PartsMasterData {
    var fileName: String? = null
    var description: String? = null
}
