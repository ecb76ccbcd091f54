/*
 * Short forms that chat, feed and model code call: toCommaFormat groups a whole number by
 * thousands (1234567 -> "1,234,567"), and logTag names the receiver's class for log lines.
 */
package to.valreza.android.utils

fun Int.toCommaFormat(): String = formatInt()

val Any.logTag: String
    get() = javaClass.simpleName

fun Any.logTag(): String = javaClass.simpleName
