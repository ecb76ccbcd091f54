/*
 * Lists the exception classes that a function, accessor or constructor may throw, as source-only
 * notes that never reach the bytecode.
 */
package app.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@Retention(AnnotationRetention.SOURCE)
@Target(
  AnnotationTarget.FUNCTION,
  AnnotationTarget.PROPERTY_GETTER,
  AnnotationTarget.PROPERTY_SETTER,
  AnnotationTarget.CONSTRUCTOR,
)
/**
 * Takes any number of exception classes, including none.
 */
annotation class ThrowsMarker(vararg val exceptionClasses: KClass<out Throwable>)
