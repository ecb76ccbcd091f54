/*
 * Source-only container for an array of ProcessingNote, applicable to classes and annotation
 * classes.
 */
package app.annotations2

import kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS
import kotlin.annotation.AnnotationTarget.CLASS

@Target(
    CLASS,
    ANNOTATION_CLASS,
)
@Retention(AnnotationRetention.SOURCE)
annotation class ProcessingNotes(
    val value: Array<ProcessingNote>,
)
