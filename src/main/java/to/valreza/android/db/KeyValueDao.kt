/*
 * Stores values as JSON strings under text keys in the Room table kvstore. Every typed read goes
 * through findKeyValue, observeKeyValue or observeLiveKeyValue, then decodes valueJson with
 * JsonUtils.fromJson into the requested class. Results come back as one-shot suspend results, Flow
 * or LiveData, and a missing row gives null or a fallback. Writes replace the whole row.
 */
package to.valreza.android.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.Instant
import to.valreza.android.model.KeyValue
import to.valreza.android.utils.JsonUtils

@Dao
abstract class KeyValueDao {
    /**
     * Matches the key exactly and emits null while no row exists.
     */
    @Query("SELECT * FROM kvstore WHERE `key` = :key LIMIT 1")
    abstract fun observeKeyValue(key: String) : Flow<KeyValue?>
    @Query("SELECT * FROM kvstore WHERE `key` = :key LIMIT 1")
    abstract fun observeLiveKeyValue(key: String) : LiveData<KeyValue?>
    @Query("SELECT * FROM kvstore WHERE `key` = :key LIMIT 1")
    abstract suspend fun findKeyValue(key: String) : KeyValue?

    @Query("SELECT * FROM kvstore WHERE `key` IN(:keys)")
    abstract suspend fun findKeyValues(keys: List<String>) : List<KeyValue>?


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertKeyValueIgnoring(keyValue: KeyValue)
    /**
     * REPLACE removes any row with a conflicting key before inserting, so both setters overwrite
     * silently.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun replaceKeyValue(keyValue: KeyValue)

    /**
     * Reified T supplies T::class.java at the call site, so type arguments such as List<String>
     * are erased to the raw class.
     */
    suspend inline fun <reified T> getAnyValue(key: String) : T? =
        JsonUtils.fromJson2(findKeyValue(key)?.valueJson, T::class.java)

    suspend fun <T> getValue(key: String, clazz: Class<T>) : T? =
        JsonUtils.fromJson2(findKeyValue(key)?.valueJson, clazz)

    inline fun <reified T> getFlowValue(key: String) : Flow<T?> =
        observeKeyValue(key).map { it?.let { JsonUtils.fromJson2(it.valueJson, T::class.java) } }

    fun <T> getFlowValueOfType(key: String, clazz: Class<T>): Flow<T?> =
        observeKeyValue(key).map { it?.let { JsonUtils.fromJson2(it.valueJson, clazz) } }


    inline fun <reified T> getLiveValue(key: String) : LiveData<T?> =
        observeLiveKeyValue(key).map { it?.let { JsonUtils.fromJson2(it.valueJson, T::class.java) } }

    /**
     * The default covers both a missing row and a decode that yields null.
     */
    inline fun <reified T> getLiveValueOrDefault(key: String, default: T) : LiveData<T> =
        observeLiveKeyValue(key).map { it?.let { JsonUtils.fromJson2(it.valueJson, T::class.java) } ?: default }

    /**
     * f runs again on every emission lacking a decoded value; nothing caches its result.
     */
    inline fun <reified T> getLiveValueOrCompute(key: String, crossinline f: () -> T) : LiveData<T> =
        observeLiveKeyValue(key).map { it?.let { JsonUtils.fromJson2(it.valueJson, T::class.java) } ?: f() }


    /**
     * The second element is null only when no row exists.
     */
    inline fun <reified T> getLive(key: String, crossinline f: () -> T) : LiveData<Pair<T, Instant?>> =
        observeLiveKeyValue(key).map {
            (it?.let { JsonUtils.fromJson2(it.valueJson, T::class.java) } ?: f()) to it?.updatedAt
        }


    /**
     * A missing row returns null itself, while a row that decodes to null gives Pair(null,
     * updatedAt).
     */
    suspend inline fun <reified T> getValueWithTimestamp(key: String): Pair<T?, Instant?>? =
        findKeyValue(key)?.let {
            JsonUtils.fromJson2(it.valueJson, T::class.java) to it.updatedAt
        }


    // Serializes the value with the shared Moshi instance; updatedAt keeps its default.
    suspend inline fun <reified T> setValue(key: String, value: T?) =
        replaceKeyValue(KeyValue(key, JsonUtils.moshi.adapter(T::class.java).toJson(value)))

    /**
     * Serialization is left to KeyValue.create, unlike setValue, which builds the JSON here.
     */
    suspend fun <T> setTypedValue(key: String, clazz: Class<T>, value: T?) =
        replaceKeyValue(KeyValue.create(key, value, clazz))
}
