/*
 * Data holder with a nullable file name and its description text.
 */
package com.valbelix.eichermechanic.models

class ProductMasterData {
    var fileName: String? = null
    var description: String? = null
}
