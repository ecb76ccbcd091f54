/*
 * Typed key-value store for small settings and flags (tooltips seen, mute state, last fetch
 * cursors). Values are kept per key with their class so they read back as the same type;
 * KeyValueRepositoryImpl keeps them as JSON in the app database.
 */
package keyvalue

import kotlinx.coroutines.flow.Flow

interface KeyValueRepository {
    /** Emits the current value of the key and every later change; null while it is unset. */
    fun <T : Any> getFlowValueOfType(key: String, clazz: Class<T>): Flow<T?>

    suspend fun <T : Any> getValue(key: String, clazz: Class<T>): T?

    suspend fun <T> setTypedValue(key: String, value: T?, clazz: Class<T>)
}
