/*
 * Log tag of any object: the simple name of its class, so code inside a class can log with `tag`.
 */
package to.valreza.android.utils

val Any.tag: String
    get() = javaClass.simpleName
