/*
 * Member-less annotation kept in compiled class files but hidden from reflection.
 */
package crash.shield

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
public annotation class CrashShieldAnnotation
