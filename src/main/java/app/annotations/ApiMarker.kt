/*
 * Source-only marker for functions whose result depends on the platform API level, such as the
 * MediaFormat readers that take a different path before API 29. It is dropped at compilation.
 */
package app.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiMarker
