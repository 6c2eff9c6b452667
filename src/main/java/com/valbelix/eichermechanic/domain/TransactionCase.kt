package com.valbelix.eichermechanic.domain

/**
 * A use case that is run for an id, such as the logged-in user's id.
 */
abstract class TransactionCase<P, R> {

    /**
     * Subclasses receive only the id and return R, here a Single.
     */
    abstract fun execute(id: Long): R
}
