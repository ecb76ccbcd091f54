/*
 * logException: logs a throwable under an optional tag and reports it, as logThrowable does; the
 * short form the chat, feed and model code call.
 */
package to.valreza.android.utils

fun Throwable.logException(tag: String? = null) = logThrowable(tag)
