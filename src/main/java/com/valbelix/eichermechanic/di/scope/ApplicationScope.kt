/*
 * Dagger scope used by every provider in NetworkModule, so each of those objects is created once
 * per scoped component.
 */
package com.valbelix.eichermechanic.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
