/*
 * Source-only annotation pairing a reason with a type; its empty target list means it can only
 * appear nested inside another annotation.
 */
package app.annotations2

@Target()
@Retention(AnnotationRetention.SOURCE)
annotation class ProcessingNote(
    val reason: String,
    val type: String,
)
