/*
 * Member-less annotation kept in class files but not visible through reflection.
 */
package crash.shield

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
public annotation class CrashShieldMarker
