/*
 * Data holder for a state: nullable numeric id and name.
 */
package com.valbelix.eichermechanic.models

class State {
    var id: Int? = null
    var name: String? = null
}
