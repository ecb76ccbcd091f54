/*
 * Source-only annotation that may appear several times on one class or property.
 */
package app.parcel

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableMarker
