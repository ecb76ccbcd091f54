/*
 * Data behind the home (explore) screen: the creator categories in the order and on/off state the
 * user chose, saving a new choice, a bucket and its items (as one list or paged), the paged explore
 * fan list, and the user's filter for that list, which is kept on the device. refreshSignal ticks
 * when the session's state is reset, so the home screen loads again for the next user.
 */
package to.valreza.android.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.toLiveData
import app.profile.mapper.ProfileMapper
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.ProfileImageInfoMapper
import to.valreza.android.api.model.FetchFansListResponseItem
import to.valreza.android.api.model.GetItemsByBucketIdBucketItemResponse
import to.valreza.android.api.model.CustomizedCategoryListResponse
import to.valreza.android.api.model.SetCustomizedCategoryRequest
import to.valreza.android.model.Bucket
import to.valreza.android.model.BucketImageBannerSize
import to.valreza.android.model.BucketItem
import to.valreza.android.model.BucketItemList
import to.valreza.android.model.BucketItemListing
import to.valreza.android.model.BucketType
import to.valreza.android.model.Category
import to.valreza.android.model.CategoryConfigDataList
import to.valreza.android.model.CategoryData
import to.valreza.android.model.ExploreFanListing
import to.valreza.android.model.ExploreFanFilterItem
import to.valreza.android.model.ExploreFanListingFilterConfig
import to.valreza.android.model.ExploreFanOrderType
import to.valreza.android.model.KeyValue
import to.valreza.android.utils.DataSourceFetchResponse
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkSourceFactory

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
     * The stored filter, or recommended order with no region chosen; its regions are the server's
     * region types, keeping the ones chosen before. Errors of the region request reach the caller.
     */
    suspend fun fetchFanListingFilterConfig(): ExploreFanListingFilterConfig = withContext(Dispatchers.IO) {
        val stored = JsonUtils.fromJson2(
            valrezaRepository.db.keyValueDao().findKeyValue(FAN_FILTER_KEY)?.valueJson,
            ExploreFanListingFilterConfig::class.java
        ) ?: ExploreFanListingFilterConfig(ExploreFanOrderType.RECOMMEND, emptyList())
        val chosen = stored.filterItems.filter { it.isSelected }.map { it.region }
        stored.copy(filterItems = api.fetchRegionTypeList().regionTypeList.map { ExploreFanFilterItem(it.type, it.text, it.type in chosen) })
    }

    suspend fun saveFanListingFilterConfig(config: ExploreFanListingFilterConfig) = withContext(Dispatchers.IO) {
        val json = JsonUtils.moshi.adapter(ExploreFanListingFilterConfig::class.java).toJson(config)
        valrezaRepository.db.keyValueDao().replaceKeyValue(KeyValue(FAN_FILTER_KEY, json))
    }

    /** Runs paging loads on the submitting thread, as the other repositories' listings do. */
    private val executor = Executor { command -> command.run() }

    /** The bucket with the name of the category it belongs to. */
    suspend fun getBucket(bucketId: String): Bucket = withContext(Dispatchers.IO) {
        val bucket = api.fetchCelebCategoryBucket(bucketId).bucket
        bucket.toBucket(api.getCategoryByCategoryId(bucket.categoryId).category.name)
    }

    /** The first page of a bucket's items; errors reach the caller. */
    suspend fun fetchBucketItems(
        context: Context,
        categoryName: String,
        categoryId: String,
        bucketId: String,
        bucketType: BucketType,
        bucketImageBannerSize: BucketImageBannerSize?
    ): List<BucketItem> = withContext(Dispatchers.IO) {
        api.getItemsByBucketId(bucketId).items.map {
            it.toBucketItem(categoryName, categoryId, bucketType, bucketImageBannerSize)
        }
    }

    /**
     * A bucket's items as one list; fetch loads it again (see fetchBucketItemsAttempt), and
     * onRefresh does so in the given scope.
     */
    fun fetchBucketItemList(
        context: Context,
        categoryName: String,
        categoryId: String,
        bucketId: String,
        bucketType: BucketType,
        bucketImageBannerSize: BucketImageBannerSize?,
        scope: CoroutineScope
    ): BucketItemList {
        val list = MutableLiveData<List<BucketItem>>()
        val listingStatus = MutableLiveData(ListingStatus.LOADING)
        val fetch: suspend () -> Unit = {
            fetchBucketItemsAttempt(
                list, listingStatus, context, categoryName, categoryId, bucketId, bucketType,
                bucketImageBannerSize ?: BucketImageBannerSize.IMAGE_BANNER_SMALL
            )
        }
        return BucketItemList(fetch, list, listingStatus) { scope.launch { fetchBucketItemsListSuspend(fetch) } }
    }

    /** A bucket's items paged by the server's cursor, with their load status. */
    fun fetchBucketListing(
        context: Context,
        categoryName: String,
        categoryId: String,
        bucketId: String,
        bucketType: BucketType,
        supervisor: Job
    ): BucketItemListing {
        val fetch: suspend (String?) -> DataSourceFetchResponse<BucketItem> = { cursor ->
            val response = api.getItemsByBucketId(bucketId, cursor)
            DataSourceFetchResponse(
                response.items.map { it.toBucketItem(categoryName, categoryId, bucketType, null) },
                response.nextCursor
            )
        }
        val sourceFactory = OnlyNetworkSourceFactory(fetch, executor, supervisor)
        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)
        val pagedList = sourceFactory.toLiveData(
            pageSize = 20,
            boundaryCallback = BucketItemZeroLoadedCallback(zeroLoadedStatus),
            fetchExecutor = executor
        )
        val networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
        val refreshState = sourceFactory.sourceLiveData.switchMap { it.refreshState }
        @Suppress("UNCHECKED_CAST")
        val listingStatus = CombinedBucketStatusLiveData(listOf(networkState, zeroLoadedStatus))
            .map { ListingStatus.from(it as Pair<NetworkState, ListingZeroLoadedStatus>) }
        return BucketItemListing(
            Listing(
                pagedList, networkState, refreshState,
                RetryListingAction(sourceFactory), RefreshListingAction(zeroLoadedStatus, sourceFactory)
            ),
            listingStatus
        )
    }

    /**
     * The explore fan list paged by the server's cursor, filtered by the config's filterMap
     * (order and regionTypeList query values; null gives the recommended order for every region).
     */
    fun fetchFanListingSourceFactory(supervisor: Job, filterMap: Map<String, Any>?): ExploreFanListing {
        val order = filterMap?.get("order") as? String ?: ExploreFanOrderType.RECOMMEND.order
        val regions = (filterMap?.get("regionTypeList") as? List<*>)?.filterIsInstance<String>().orEmpty()
        val fetch: suspend (String?) -> DataSourceFetchResponse<FetchFansListResponseItem> = { cursor ->
            val response = api.fetchFansList(order, regions, cursor = cursor)
            DataSourceFetchResponse(response.users, response.nextPageCursor)
        }
        val sourceFactory = OnlyNetworkSourceFactory(fetch, executor, supervisor)
        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)
        val pagedList = sourceFactory.map(FanItemMapper).toLiveData(
            pageSize = 20,
            boundaryCallback = ExploreFanZeroLoadedCallback(zeroLoadedStatus),
            fetchExecutor = executor
        )
        val networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
        val refreshState = sourceFactory.sourceLiveData.switchMap { it.refreshState }
        @Suppress("UNCHECKED_CAST")
        val listingStatus = ExploreStatusLiveData(listOf(networkState, zeroLoadedStatus))
            .map { ListingStatus.from(it as Pair<NetworkState, ListingZeroLoadedStatus>) }
        return ExploreFanListing(
            Listing(
                pagedList, networkState, refreshState,
                HomeRepositoryRetryAction(sourceFactory), HomeRepositoryRefreshAction(zeroLoadedStatus, sourceFactory)
            ),
            listingStatus
        )
    }

    /** One item of a bucket in the model its type shows: banner, live stream or profile. */
    private fun GetItemsByBucketIdBucketItemResponse.toBucketItem(
        categoryName: String,
        categoryId: String,
        bucketType: BucketType,
        bannerSize: BucketImageBannerSize?
    ): BucketItem {
        val profileImageInfo = user?.let { ProfileImageInfoMapper().map(ProfileMapper().toProfile(it)) }
        val isTargetAdult = liveStreamInfo?.needAdultConfirm ?: user?.isSexualCeleb
        return when (bucketType) {
            BucketType.BIG_BANNER -> BucketItem.BucketBannerItem.BucketBigBannerItem(
                id, bucketId, categoryId, categoryName, targetId, targetUrl, isTargetAdult, imageUrl,
                title, description, user?.displayName, user?.description,
                gradationStyle?.let { it != 0 }, chips?.map { it.text }
            )
            BucketType.IMAGE_BANNER -> BucketItem.BucketBannerItem.BucketImageBannerItem(
                id, bucketId, categoryId, categoryName, targetId, targetUrl, isTargetAdult, imageUrl, bannerSize
            )
            BucketType.LIVE_STREAM -> liveStreamInfo!!.toLiveStreamInfo().let { live ->
                BucketItem.BucketLiveStreamItem(
                    id, bucketId, categoryId, categoryName, targetUrl, isTargetAdult,
                    live.liveId, live.uid, user?.displayName ?: "", profileImageInfo, live.state
                )
            }
            // Popular creators show with a follow button; the response gives no follower count or
            // follow state, so 0 and false.
            BucketType.POPULAR_CREATORS -> BucketItem.BucketProfileFollowItem(
                id, bucketId, bucketType, categoryId, categoryName, targetId, targetUrl, isTargetAdult,
                user?.displayName, profileImageInfo, 0, false
            )
            else -> BucketItem.BucketProfileItem(
                id, bucketId, bucketType, categoryId, categoryName, targetId, targetUrl, isTargetAdult,
                user?.displayName, user?.description, profileImageInfo
            )
        }
    }
}
