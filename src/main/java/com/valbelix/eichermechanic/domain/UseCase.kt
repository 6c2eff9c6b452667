package com.valbelix.eichermechanic.domain

/**
 * A use case takes one parameter and returns its result, usually a Single that runs on subscribe.
 */
abstract class UseCase<P, R> {

    /**
     * R is fixed by each subclass. The subclasses here all return a Single.
     */
    abstract fun execute(parameters: P): R
}
