/*
 * Plain data holder for a gift: code, name and points, all nullable strings.
 */
package com.valbelix.eichermechanic.models

class Gift {
    var code: String? = null
    var name: String? = null
    var points: String? = null
}
