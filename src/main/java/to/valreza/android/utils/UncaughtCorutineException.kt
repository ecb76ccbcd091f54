/*
 * An Exception that carries both a message and its underlying cause.
 */
package to.valreza.android.utils

class UncaughtCorutineException(message: String, cause: Throwable): Exception(message, cause)
