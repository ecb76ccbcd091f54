/*
 * Declares an opt-in marker: code that uses a marked API without opting in gets a compiler
 * warning, not an error.
 */
package annotation

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
)
@kotlin.SinceKotlin("1.4")
annotation class ExperimentalApi
