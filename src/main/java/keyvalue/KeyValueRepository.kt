/*
 * Typed key-value store for small settings and flags (tooltips seen, mute state, last fetch
 * cursors). Values are kept per key with their class so they read back as the same type;
 * KeyValueRepositoryImpl keeps them as JSON in the app database. The short names (get, put, set,
 * update, observe, flow) all go to the three typed operations.
 */
package keyvalue

import kotlinx.coroutines.flow.Flow

interface KeyValueRepository {
    /** Emits the current value of the key and every later change; null while it is unset. */
    fun <T : Any> getFlowValueOfType(key: String, clazz: Class<T>): Flow<T?>

    suspend fun <T : Any> getValue(key: String, clazz: Class<T>): T?

    suspend fun <T> setTypedValue(key: String, value: T?, clazz: Class<T>)

    fun <T : Any> observe(key: String, clazz: Class<T>): Flow<T?> = getFlowValueOfType(key, clazz)

    fun <T : Any> flow(key: String, clazz: Class<T>): Flow<T?> = getFlowValueOfType(key, clazz)

    suspend fun <T : Any> get(key: String, clazz: Class<T>): T? = getValue(key, clazz)

    suspend fun <T> put(key: String, value: T?, valueClass: Class<T>) = setTypedValue(key, value, valueClass)

    suspend fun <T> set(key: String, value: T?, valueClass: Class<T>) = setTypedValue(key, value, valueClass)

    /** Stores the value under the class of the value itself. */
    suspend fun <T : Any> update(key: String, value: T) = setTypedValue(key, value, value.javaClass)
}
