/*
 * Log tag of any object: the simple name of its class, so code inside a class can log with `tag`.
 */
package to.valreza.android.utils

import kotlinx.coroutines.CoroutineScope

val Any.tag: String
    get() = javaClass.simpleName

// Log tag of a coroutine scope, for code that logs under the scope it runs in
val CoroutineScope.TAG: String
    get() = tag
