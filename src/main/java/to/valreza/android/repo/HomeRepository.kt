/*
 * Data behind the home (explore) screen: the creator categories in the order and on/off state the
 * user chose, saving a new choice, and the user's filter for the explore fan list, which is kept
 * on the device. refreshSignal ticks when the session's state is reset, so the home screen loads
 * again for the next user.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.api.model.CustomizedCategoryListResponse
import to.valreza.android.api.model.SetCustomizedCategoryRequest
import to.valreza.android.model.Category
import to.valreza.android.model.CategoryConfigDataList
import to.valreza.android.model.CategoryData
import to.valreza.android.model.ExploreFanListingFilterConfig
import to.valreza.android.model.ExploreFanOrderType
import to.valreza.android.model.KeyValue
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log

class HomeRepository private constructor(private val valrezaRepository: ValrezaRepository) {

    companion object {
        private const val TAG = "HomeRepository"
        private const val FAN_FILTER_KEY = "Home.fanListingFilterConfig"

        @Volatile
        private var instance: HomeRepository? = null

        fun getInstance(): HomeRepository =
            instance ?: throw IllegalStateException("Repository Not Initialized")

        fun getOrCreate(valrezaRepo: ValrezaRepository): HomeRepository =
            instance ?: synchronized(this) {
                instance ?: HomeRepository(valrezaRepo).also { instance = it }
            }
    }

    private val api
        get() = valrezaRepository.api

    private val mutableRefreshSignal = MutableLiveData<Unit>()

    val refreshSignal: LiveData<Unit> = mutableRefreshSignal

    fun reset() {
        mutableRefreshSignal.postValue(Unit)
    }

    /**
     * The categories the user turned on, in the chosen order and with the buckets shown in the
     * user's country, and those turned off. Null when the request fails.
     */
    suspend fun fetchCategories(): CategoryData? = withContext(Dispatchers.IO) {
        try {
            val response = api.fetchCelebCategories()
            val region = valrezaRepository.authUserLiveData.value?.country
            val byId = response.categories.associateBy { it.id }
            CategoryData(
                response.customizedCategoryList.categoryIdsEnabled.mapNotNull { byId[it]?.toEnabledCategory(region) },
                response.customizedCategoryList.categoryIdsDisabled.mapNotNull { id ->
                    byId[id]?.let { Category.DisabledCategory(it.id, it.name, it.nameDecoration != null) }
                },
            )
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "fetchCategories failed", e)
            null
        }
    }

    /**
     * Sends the order and on/off state of the categories; errors reach the caller.
     */
    suspend fun saveCategoryConfig(config: CategoryConfigDataList) = withContext(Dispatchers.IO) {
        val (enabled, disabled) = config.itemList.partition { it.isActive }
        api.setCustomizedCategory(
            SetCustomizedCategoryRequest(
                CustomizedCategoryListResponse(enabled.map { it.id }, disabled.map { it.id })
            )
        )
    }

    /**
     * The stored filter, or recommended order with no region chosen.
     */
    suspend fun fetchFanListingFilterConfig(): ExploreFanListingFilterConfig = withContext(Dispatchers.IO) {
        JsonUtils.fromJson2(
            valrezaRepository.db.keyValueDao().findKeyValue(FAN_FILTER_KEY)?.valueJson,
            ExploreFanListingFilterConfig::class.java
        ) ?: ExploreFanListingFilterConfig(ExploreFanOrderType.RECOMMEND, emptyList())
    }

    suspend fun saveFanListingFilterConfig(config: ExploreFanListingFilterConfig) = withContext(Dispatchers.IO) {
        val json = JsonUtils.moshi.adapter(ExploreFanListingFilterConfig::class.java).toJson(config)
        valrezaRepository.db.keyValueDao().replaceKeyValue(KeyValue(FAN_FILTER_KEY, json))
    }
}
