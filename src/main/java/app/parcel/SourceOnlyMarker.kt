/*
 * Annotation for properties that exists only in source and is dropped by the compiler.
 */
package app.parcel

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class SourceOnlyMarker
