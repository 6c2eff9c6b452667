/*
 * Dagger scope annotation: bindings that carry it are shared within a component that declares this
 * scope.
 */
package com.valbelix.eichermechanic.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
