/*
 * Stores typed values as JSON under string keys, passing every read and write to the key-value DAO
 * of the shared ValrezaRepository database.
 */
package to.valreza.android.repo.keyValue

import app.di.factory.DefaultDispatcher
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import to.valreza.android.db.KeyValueDao
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.JsonUtils

class KeyValueRepositoryImpl @Inject constructor(
    @DefaultDispatcher val defaultDispatcher: CoroutineDispatcher,
) : KeyValueRepository {
    override fun <T : Any> getFlowValueOfType(
        key: String,
        clazz: Class<T>,
    ): Flow<T?> {
        return daoOf().getFlowValueOfType(key, clazz)
    }

    override suspend fun <T : Any> getValue(
        key: String,
        clazz: Class<T>,
    ): T? {
        // Lookup and JSON parsing run on the default dispatcher; a missing key yields null without
        // parsing.
        return withContext(defaultDispatcher) {
            val dao = daoOf()
            val value = dao.findKeyValue(key)
            if (value != null) {
                JsonUtils.fromJson2(value.valueJson, clazz)
            } else {
                null
            }
        }
    }

    override suspend fun <T> setTypedValue(
        key: String,
        value: T?,
        clazz: Class<T>,
    ) {
        // The DAO takes the class before the value, unlike this method's parameter order.
        daoOf().setTypedValue(key, clazz, value)
    }

    /**
     * Resolved on each call rather than held in a field.
     */
    private fun daoOf(): KeyValueDao = ValrezaRepository.getInstance().db.keyValueDao()
}
