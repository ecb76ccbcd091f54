/*
 * Class annotation stored in compiled class files but invisible to runtime reflection.
 */
package app.parcel

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassOnlyMarker
