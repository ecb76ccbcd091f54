/*
 * Reads a flow of key-value rows as a flow of their decoded values: each row's valueJson is parsed
 * as T with the shared Moshi, and a missing row gives null.
 */
package to.valreza.android.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import to.valreza.android.utils.JsonUtils

inline fun <reified T> Flow<KeyValue?>.getFlowValue(): Flow<T?> =
    map { it?.let { JsonUtils.fromJson2(it.valueJson, T::class.java) } }
