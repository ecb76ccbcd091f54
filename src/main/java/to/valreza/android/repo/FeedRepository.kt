/*
 * Serves posts, feeds, store products and purchases to the UI by calling ValrezaApi, mostly on the
 * IO dispatcher, and turning the responses into app models. Each listing method builds a fetch
 * lambda that turns one cursor page into a DataSourceFetchResponse and hands it to
 * OnlyNetworkSourceFactory with a caller-supplied supervisor Job. It then wraps the paged
 * LiveData, the network and refresh states and a combined ListingStatus into a Listing with retry
 * and refresh actions. Link previews go through getLinkMetadata, which checks a time-limited
 * database cache before crawling a page or requesting Vimeo oEmbed data, then stores the result.
 * Refresh requests and the unread-feed flag live in shared signals and a StateFlow that screens
 * observe, and the single instance must be created with getOrCreate before get is used.
 */
package to.valreza.android.repo

import android.app.Application
import android.net.Uri
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.toLiveData
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mapper.StoreProductPriceByCurrencyMapper
import org.threeten.bp.Instant
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.ChatTranslateRequest
import to.valreza.android.api.model.SubmitEditPostRequest
import to.valreza.android.api.model.ValidateMediaLinkRequest
import to.valreza.android.api.model.WriteReplyRequest
import to.valreza.android.model.EditPostRequest
import to.valreza.android.model.FeedListItem
import to.valreza.android.model.FeedListing
import to.valreza.android.model.PostDetailItem
import to.valreza.android.model.PostDetailItemForEditor
import to.valreza.android.model.PostLike
import to.valreza.android.model.PostLinkCrawledMetadata
import to.valreza.android.model.PostListData
import to.valreza.android.model.PostListItem
import to.valreza.android.model.PostListing
import to.valreza.android.model.Profile
import to.valreza.android.model.PurchasedPayPostListItem
import to.valreza.android.model.PurchasedPayPostListing
import to.valreza.android.model.PurchasedProductListItem
import to.valreza.android.model.PurchasedProductListing
import to.valreza.android.model.Reply
import to.valreza.android.model.StoreListItem
import to.valreza.android.model.StoreListing
import to.valreza.android.model.StoreProductStatus
import to.valreza.android.ui.model.post.feed.FeedItemUi
import to.valreza.android.ui.model.post.wall.PostListItemUi
import to.valreza.android.ui.model.wall.StoreProductListData
import to.valreza.android.utils.DataSourceFetchResponse
import to.valreza.android.utils.FrontItemCallback
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.EmptyDataSourceFactory
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.NetworkState
import to.valreza.android.utils.OnlyNetworkSourceFactory
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.createScope
import to.valreza.android.utils.placeholder

/**
 * Process-wide singleton: the constructor is private, so instances come only from the companion's
 * getOrCreate, and every caller shares the signal and unread state held here.
 */
class FeedRepository private constructor(
    private val application: Application,
    internal val valrezaRepository: ValrezaRepository
) {

    /**
     * Resolved on first use rather than at construction, so ProfileRepository.getInstance is not
     * called until a purchased-item listing needs author profiles.
     */
    internal val profileRepository: ProfileRepository by lazy {
        ProfileRepository.getInstance()
    }

    /**
     * Resolved lazily as well; getPost is the only user, for the author's watermark.
     */
    internal val settingRepository: SettingRepository by lazy {
        SettingRepository.getInstance()
    }

    internal val api: ValrezaApi = ValrezaApi.getInstance()

    internal val app: Application get() = application

    /**
     * Runs each command at once on the thread that submits it. It is passed both to
     * OnlyNetworkSourceFactory and as the paging fetchExecutor, so paging work adds no thread of
     * its own.
     */
    private val executor = Executor { command -> command.run() }

    // Refresh signals for post listings, keyed by uid
    private val refreshSignalCache = object : HashMap<String, SingleLiveEvent<Unit>>() {
        // A lookup never misses: an unknown uid gets a new SingleLiveEvent that is stored and
        // returned. Because of this, getRefreshSignalForPost and requestPostListingRefresh always
        // reach the same event for a given uid, whichever of them is called first.
        override fun get(key: String): SingleLiveEvent<Unit>? {
            return super.get(key) ?: SingleLiveEvent<Unit>().also { put(key, it) }
        }
    }

    /**
     * One global refresh event, posted by signalRefresh and exposed read-only through
     * refreshSignalLiveData.
     */
    private val refreshSignal = SingleLiveEvent<Unit>()
    val refreshSignalLiveData: LiveData<Unit> = refreshSignal

    /**
     * Holds whether the feed has unread items. It starts false and is written only through
     * setUnreadState, which resetUnreadState and dismissUnreadState call with false.
     */
    private val unreadFeedItemState = MutableStateFlow(false)
    val unreadFeedItemFlow: StateFlow<Boolean> = unreadFeedItemState.asStateFlow()

    /**
     * A null success field in the response counts as failure, so the caller gets false for both an
     * explicit refusal and a missing answer.
     */
    suspend fun likePost(postId: String, isLiked: Boolean): Boolean {
        return when (isLiked) {
            true -> api.requestLikePost(postId).success ?: false
            false -> api.requestUnlikePost(postId).success ?: false
        }
    }

    /**
     * Moves the blocking crawl of the page's OG tags onto the IO dispatcher and returns whatever
     * top-level crawlOgMetadata yields, including null.
     */
    internal suspend fun crawlOgMetadata(url: String): PostLinkCrawledMetadata? {
        return withContext(Dispatchers.IO) {
            to.valreza.android.repo.crawlOgMetadata(url)
        }
    }

    /**
     * Builds preview metadata from Vimeo's oEmbed response, which is fetched through the app's API
     * origin. Success gives a Valid record, cancellation gives null, and any other exception gives
     * an Invalid record stamped with the same start time.
     */
    private suspend fun getVimeoOEmbed(url: String): PostLinkCrawledMetadata? {
        return withContext(Dispatchers.IO) {
            val createdAt = Instant.now()
            try {
                api.fetchVimeoOEmbed(ValrezaUrl.getInstance().vimeoOEmbedUrl, ValrezaUrl.getInstance().apiOrigin, url).let {
                    // isPrivate is true only when oEmbed gave neither a title nor a
                    // thumbnail, leaving the embed HTML as the only usable content.
                    val metadata = PostLinkCrawledMetadata.Valid(
                        link = url,
                        createdAt = createdAt,
                        title = it.title,
                        imageUrl = it.thumbnailUrl,
                        imageSize = if (
                            it.thumbnailWidth != null && it.thumbnailHeight != null
                        ) {
                            // A size is built only when both dimensions are present. A response
                            // with a width but no height yields a null size, never a partial one.
                            Size(it.thumbnailWidth, it.thumbnailHeight)
                        } else {
                            null
                        },
                        size = if (it.width != null && it.height != null) {
                            Size(it.width, it.height)
                        } else {
                            null
                        },
                        urlHost = "vimeo.com",
                        oEmbedHtml = it.html,
                        isPrivate = it.title == null && it.thumbnailUrl == null
                    )
                    Log.debug("FeedRepository", "getVimeoOEmbed, data: $metadata")
                    metadata
                }
            } catch (e: CancellationException) {
                Log.debug("FeedRepository", "getVimeoOEmbed cancelled, link: $url")
                null
            } catch (e: Exception) {
                Log.errorWithThrowable("FeedRepository", "getVimeoOEmbed failed, link: $url", e)
                ValrezaSentry.capture(e)

                // A failed request still produces a result. getLinkMetadata caches this Invalid
                // entry for its shorter lifetime, which stops the same broken link from being
                // requested on every load.
                val metadata = PostLinkCrawledMetadata.Invalid(
                    link = url,
                    createdAt = createdAt
                )
                Log.debug("FeedRepository", "getVimeoOEmbed, data: $metadata")
                metadata
            }
        }
    }

    /**
     * Fetches the whole post through the same endpoint as getPost but keeps only the author's user
     * key.
     */
    suspend fun getPostAuthor(postId: String): String {
        return withContext(Dispatchers.IO) {
            val response = api.fetchPost(postId)
            response.post.authorUserKey
        }
    }

    /**
     * Combines the post response with the author's watermark setting into one detail model,
     * flagging scheduled posts by comparing createdAt with the current time.
     */
    suspend fun getPost(postId: String): PostDetailItem {
        return withContext(Dispatchers.IO) {
            val response = api.fetchPost(postId)
            val now = Instant.now()
            val postItem = response.post
            val availableLowerLimitMembership = postItem.availableLowerLimitMembership?.toMembershipPlan()
            val watermark = settingRepository.getWatermark(response.post.authorUserKey)

            // A deleted post always reports isLiked false, whatever the server sent. isPurchased
            // turns into true when purchaseData is present and null otherwise, never false. hasMediaLink trusts
            // hasMediaLink and falls back to whether a mediaLink exists. A createdAt one hour
            // ahead of now marks the post as reserved.
            PostDetailItem(
                post = postItem.toPost(application.applicationContext, false),
                isLiked = if (postItem.deleted) false else postItem.liked ?: false,
                isAdultCertificationNeededToAccess = postItem.isAdultCertificationNeededToAccess
                    ?: false,
                isSubscribed = postItem.isSubscribed,
                availableLowerLimitMembership = availableLowerLimitMembership,
                isPurchased = if (postItem.purchaseData != null) true else null,
                hasMediaLink = postItem.hasMediaLink ?: (postItem.mediaLink != null),
                isPinned = postItem.isPinned ?: false,
                isReserved = postItem.createdAt.isAfter(now),
                watermark = watermark,
                hideContent = postItem.hideContent,
                hideReplies = postItem.hideReplies
            )
        }
    }

    suspend fun getPostsCount(uid: String): Int {
        return withContext(Dispatchers.IO) {
            api.fetchPostsCount(uid).count
        }
    }

    suspend fun getPostListData(uid: String): PostListData {
        return withContext(Dispatchers.IO) {
            api.fetchPostListData(uid).toPostListData()
        }
    }

    /**
     * Only the emptiness of the first store page matters here; no products are mapped.
     */
    suspend fun getStoreProductListData(uid: String): StoreProductListData {
        return withContext(Dispatchers.IO) {
            val fetch = api.fetchStoreList(uid)
            StoreProductListData(
                isProductListEmpty = fetch.products.isEmpty()
            )
        }
    }

    /**
     * Builds the paged wall of one user's posts. Each page is mapped through transform before it
     * reaches the paged list.
     */
    fun getPostListing(
        targetUid: String,
        supervisor: Job,
        isScreened: Boolean,
        transform: (PostListItem) -> PostListItemUi.Post
    ): PostListing {
        // Taken from the first page (PostListingFetch fetches the pinned posts with it). Later
        // pages never overwrite it.
        val pinnedPostIds = Ref.ObjectRef<Set<String>?>()
        // Running position shared by every fetch of this listing. It starts at -1 and grows by
        // each page's size. With pages of 10, the first fetch passes -1 and leaves 9, and the
        // second passes 9 and leaves 19.
        val lastIndex = Ref.IntRef().apply { element = -1 }
        val fetch: suspend (String?) -> DataSourceFetchResponse<PostListItem> =
            PostListingFetch(lastIndex, pinnedPostIds, this, targetUid, isScreened)
        // Fetch, executor and supervisor go together, so page loads run under the caller's Job.
        val sourceFactory = OnlyNetworkSourceFactory(fetch, executor, supervisor)
        // Starts as LOADING. zeroLoadedCallback updates it from the paging boundary callback, and
        // retry sets it back to LOADING.
        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)
        // Page size 10. The mapping to UI items happens in the factory, so the paged list holds
        // PostListItemUi.Post values.
        val livePagedList = sourceFactory.map { transform(it) }.toLiveData(
            pageSize = 10,
            boundaryCallback = ZeroLoadedCallback(zeroLoadedStatus),
            fetchExecutor = executor
        )
        // switchMap follows the current data source, so after a refresh the states come from the
        // new source rather than the replaced one.
        val networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
        val refreshState = sourceFactory.sourceLiveData.switchMap { it.refreshState }
        // ListingStatus.from gets both the network state and the zero-loaded state. placeholder
        // supplies LOADING for the combined stream.
        val listingStatus = ValrezaTransformations.joinLiveData(networkState, zeroLoadedStatus)
            .map { ListingStatus.from(it) }
            .placeholder(ListingStatus.LOADING)

        // retry resets the zero-loaded state to LOADING before retrying, so the combined status
        // does not keep an earlier result while the new request runs.
        return PostListing(
            Listing(
                pagedList = livePagedList,
                networkState = networkState,
                refreshState = refreshState,
                retry = {
                    zeroLoadedStatus.value = ListingZeroLoadedStatus.LOADING
                    sourceFactory.retry()
                },
                refresh = {
                    sourceFactory.refresh()
                }
            ),
            listingStatus,
            pinnedPostIds.element
        )
    }

    /**
     * Same paging setup as getPostListing, but over the feed of the given FeedListType, with no
     * pinned-post tracking. The extra FrontItemCallback is passed on to FeedItemZeroLoadedCallback.
     */
    internal fun getFeedListing(
        type: FeedListType,
        supervisor: Job,
        isScreened: Boolean,
        transform: (FeedListItem) -> FeedItemUi,
        callback: FrontItemCallback<FeedItemUi>
    ): FeedListing {
        // Item position carried across pages, as in getPostListing: starts at -1 and grows by each
        // page's size.
        val lastIndex = Ref.IntRef().apply { element = -1 }
        val fetch: suspend (String?) -> DataSourceFetchResponse<FeedListItem> =
            FeedListingFetcher(lastIndex, type, this, isScreened)
        val sourceFactory = OnlyNetworkSourceFactory(fetch, executor, supervisor)
        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)
        val livePagedList = sourceFactory.map { transform(it) }.toLiveData(
            pageSize = 10,
            boundaryCallback = FeedItemZeroLoadedCallback(zeroLoadedStatus, callback),
            fetchExecutor = executor
        )
        val networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
        val refreshState = sourceFactory.sourceLiveData.switchMap { it.refreshState }
        val listingStatus = ValrezaTransformations.joinLiveData(networkState, zeroLoadedStatus)
            .map { ListingStatus.from(it) }
            .placeholder(ListingStatus.LOADING)

        return FeedListing(
            Listing(
                pagedList = livePagedList,
                networkState = networkState,
                refreshState = refreshState,
                retry = {
                    zeroLoadedStatus.value = ListingZeroLoadedStatus.LOADING
                    sourceFactory.retry()
                },
                refresh = {
                    sourceFactory.refresh()
                }
            ),
            listingStatus
        )
    }

    /**
     * The feed view model's form: onFrontItem runs each time a new item reaches the front of the
     * list, and nothing more is done when every page is removed.
     */
    internal fun getFeedListing(
        type: FeedListType,
        supervisor: Job,
        isScreened: Boolean,
        transform: (FeedListItem) -> FeedItemUi,
        onFrontItem: () -> Unit
    ): FeedListing = getFeedListing(type, supervisor, isScreened, transform, object : FrontItemCallback<FeedItemUi> {
        override fun onFrontItem(itemAtFront: FeedItemUi?) {
            onFrontItem()
        }

        override fun onCleared() {}
    })

    /**
     * Lists a user's store products. isCertified is copied onto every item, and isAuthentic
     * decides whether the real items are shown at all.
     */
    fun getStoreListing(
        targetUid: String,
        supervisor: Job,
        isCertified: Boolean,
        isAuthentic: Boolean
    ): StoreListing {
        val storeProductPriceByCurrencyMapper = StoreProductPriceByCurrencyMapper()
        // Every response has a null next-page cursor, so each fetch returns one page only.
        val fetch: suspend (String?) -> DataSourceFetchResponse<StoreListItem> = { cursor ->
            val listResponse = api.fetchStoreList(targetUid, cursor)
            val items = listResponse.products.filter { it.status == StoreProductStatus.PUBLISHED }
                .map {
                    // Cover image comes from the first cover media's thumbnail URL, falling back
                    // to its full URL. Both are null when the product has no cover media.
                    val firstCoverMedia = it.coverMedia?.firstOrNull()
                    // Only PUBLISHED products reach this mapping. Quantity and sold count are
                    // narrowed to Int, and quantity stays null when the product has none.
                    StoreListItem.AuthenticStoreItem(
                        ownerUid = it.uid,
                        id = it.id,
                        status = it.status,
                        title = it.title,
                        salesTarget = it.salesTarget,
                        coverImageUrl = firstCoverMedia?.thumbnailUrl ?: firstCoverMedia?.url,
                        mainCurrency = it.mainCurrency,
                        price = it.price,
                        type = it.toStoreProductType(),
                        isCertified = isCertified,
                        priceByCurrency = storeProductPriceByCurrencyMapper.map(it.priceByCurrencyMap),
                        saleEndOn = it.saleEndOn,
                        quantity = it.quantity?.toInt(),
                        soldCount = it.soldCount.toInt(),
                        temporarilySoldOut = it.temporarilySoldout
                    )
                }
            DataSourceFetchResponse(
                items = if (!isAuthentic && items.isNotEmpty()) {
                    // When the seller is not authentic and at least one product is published, the
                    // whole page becomes this single marker item. With three published products
                    // and isAuthentic false, the list holds one InauthenticStoreItem. An empty
                    // page stays empty either way.
                    listOf(StoreListItem.InauthenticStoreItem)
                } else {
                    items
                },
                cursor = null
            )
        }
        val sourceFactory = OnlyNetworkSourceFactory(fetch, executor, supervisor)
        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)
        val livePagedList = sourceFactory.toLiveData(
            pageSize = 10,
            boundaryCallback = ZeroLoadedCallback(zeroLoadedStatus),
            fetchExecutor = executor
        )
        val networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
        val refreshState = sourceFactory.sourceLiveData.switchMap { it.refreshState }
        val listingStatus = ValrezaTransformations.joinLiveData(networkState, zeroLoadedStatus)
            .map { ListingStatus.from(it) }
            .placeholder(ListingStatus.LOADING)

        return StoreListing(
            Listing(
                pagedList = livePagedList,
                networkState = networkState,
                refreshState = refreshState,
                retry = {
                    zeroLoadedStatus.value = ListingZeroLoadedStatus.LOADING
                    sourceFactory.retry()
                },
                refresh = {
                    sourceFactory.refresh()
                }
            ),
            listingStatus
        )
    }

    /**
     * Lists products the current user has bought, each joined with its seller's profile.
     */
    fun getPurchasedProductListing(
        supervisor: Job
    ): PurchasedProductListing {
        // Profiles for all non-null product uids on a page are fetched in one getProfileMap call.
        // Products that toPurchasedProductListItem turns into null are dropped from the page.
        val fetch: suspend (String?) -> DataSourceFetchResponse<PurchasedProductListItem> = { cursor ->
            api.fetchPurchasedProduct(cursor).let { purchase ->
                val profileMap = profileRepository.getProfileMap(purchase.products.mapNotNull { it.uid })
                DataSourceFetchResponse(
                    items = purchase.products
                        .mapNotNull {
                            it.toPurchasedProductListItem(profileMap as Map<String, Profile>)
                        },
                    cursor = purchase.nextPageCursor
                )
            }
        }
        val sourceFactory = OnlyNetworkSourceFactory(fetch, executor, supervisor)
        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)
        val livePagedList = sourceFactory.toLiveData(
            pageSize = 10,
            boundaryCallback = ZeroLoadedCallback(zeroLoadedStatus),
            fetchExecutor = executor
        )
        val networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
        val refreshState = sourceFactory.sourceLiveData.switchMap { it.refreshState }
        val listingStatus = ValrezaTransformations.joinLiveData(networkState, zeroLoadedStatus)
            .map { ListingStatus.from(it) }
            .placeholder(ListingStatus.LOADING)

        return PurchasedProductListing(
            Listing(
                pagedList = livePagedList,
                networkState = networkState,
                refreshState = refreshState,
                retry = {
                    zeroLoadedStatus.value = ListingZeroLoadedStatus.LOADING
                    sourceFactory.retry()
                },
                refresh = {
                    sourceFactory.refresh()
                }
            ),
            listingStatus
        )
    }

    /**
     * Lists purchased paid posts with author profiles and a thumbnail for each.
     */
    fun getPurchasedPayPostListing(supervisor: Job): PurchasedPayPostListing {
        val fetch: suspend (String?) -> DataSourceFetchResponse<PurchasedPayPostListItem> = { cursor ->
            api.fetchPurchasedPayPost(cursor).let { result ->

                val postList = result.posts.mapNotNull { rawPost ->
                    try {
                        // A post that fails to convert is logged, sent to ValrezaSentry and dropped
                        // through the null below, so one bad post does not fail the whole page.
                        rawPost.toPost(application.applicationContext, true)
                    } catch (e: Exception) {
                        Log.errorWithThrowable(
                            "FeedRepository",
                            "getPurchasedPayPostListing invalid item, postId: ${rawPost.id}",
                            e
                        )
                        ValrezaSentry.capture(e)

                        null
                    }
                }

                // One profile request covers every author on the page. An author missing from the
                // map leaves author null.
                val profileMap = profileRepository.getProfileMap(
                    postList.map { it.authorUid }
                )

                // Metadata is looked up for each post with a media link, one after another,
                // through the cached getLinkMetadata. Only Valid results are kept, keyed by post
                // id.
                val metadataMap = withContext(Dispatchers.IO) {
                    postList.mapNotNull { post ->
                        val mediaLink = post.mediaLink ?: return@mapNotNull null
                        val metadata = getLinkMetadata(mediaLink) as? PostLinkCrawledMetadata.Valid
                        metadata?.let { post.id to it }
                    }.toMap()
                }
                val items = postList
                    .map { post ->
                        val author = profileMap[post.authorUid]
                        // Posts with a media link take the preview image from the link metadata,
                        // which may be null. All other posts use the first attachment's thumbnail.
                        val thumbnail = if (post.mediaLink != null) {
                            metadataMap[post.id]?.imageUrl
                        } else {
                            post.attachments.firstOrNull()?.thumbnailUrl
                        }

                        PurchasedPayPostListItem(
                            postId = post.id,
                            author = author,
                            thumbnailUrl = thumbnail,
                            post = post
                        )
                    }

                DataSourceFetchResponse(
                    items = items,
                    cursor = result.nextPageCursor
                )
            }
        }
        val sourceFactory = OnlyNetworkSourceFactory(fetch, executor, supervisor)
        val zeroLoadedStatus = MutableLiveData(ListingZeroLoadedStatus.LOADING)
        val livePagedList = sourceFactory.toLiveData(
            pageSize = 10,
            boundaryCallback = ZeroLoadedCallback(zeroLoadedStatus),
            fetchExecutor = executor
        )
        val networkState = sourceFactory.sourceLiveData.switchMap { it.networkState }
        val refreshState = sourceFactory.sourceLiveData.switchMap { it.refreshState }
        val listingStatus = ValrezaTransformations.joinLiveData(networkState, zeroLoadedStatus)
            .map { ListingStatus.from(it) }
            .placeholder(ListingStatus.LOADING)

        return PurchasedPayPostListing(
            Listing(
                pagedList = livePagedList,
                networkState = networkState,
                refreshState = refreshState,
                retry = {
                    zeroLoadedStatus.value = ListingZeroLoadedStatus.LOADING
                    sourceFactory.retry()
                },
                refresh = {
                    sourceFactory.refresh()
                }
            ),
            listingStatus
        )
    }

    /**
     * Static empty wall with nothing to load: both states stay SUCCESS, retry and refresh do
     * nothing, and the status is fixed at SUCCESS_NOT_EMPTY.
     */
    fun getEmptyPostListing(): PostListing {
        val livePagedList = EmptyDataSourceFactory(emptyList<PostListItemUi.Post>()).toLiveData(pageSize = 1)
        val listing = Listing(
            pagedList = livePagedList,
            networkState = MutableLiveData(NetworkState.SUCCESS),
            refreshState = MutableLiveData(NetworkState.SUCCESS),
            retry = {},
            refresh = {}
        )
        return PostListing(listing, MutableLiveData(ListingStatus.SUCCESS_NOT_EMPTY))
    }

    /**
     * Store counterpart of getEmptyPostListing, with the same fixed states, no-op actions and
     * status.
     */
    fun getEmptyStoreListing(): StoreListing {
        val livePagedList = EmptyDataSourceFactory(emptyList<StoreListItem>()).toLiveData(pageSize = 1)
        val listing = Listing(
            pagedList = livePagedList,
            networkState = MutableLiveData(NetworkState.SUCCESS),
            refreshState = MutableLiveData(NetworkState.SUCCESS),
            retry = {},
            refresh = {}
        )
        return StoreListing(listing, MutableLiveData(ListingStatus.SUCCESS_NOT_EMPTY))
    }

    /**
     * True while the DAO's subscribedUnread query, for the given subscription filter, returns at
     * least one row. It updates as that query emits.
     */
    fun hasUnreadFeedItem(isSubscribed: Boolean): LiveData<Boolean> {
        return valrezaRepository.db.feedDao().subscribedUnread(isSubscribed).map {
            it.isNotEmpty()
        }
    }

    /**
     * Sets the unread StateFlow to false, the same as dismissUnreadState.
     */
    fun resetUnreadState() {
        setUnreadState(false)
    }

    /**
     * Returns cached preview metadata when a fresh entry exists. Otherwise it fetches from Vimeo
     * oEmbed or by crawling the page, and stores the result unless caching is disabled.
     */
    suspend fun getLinkMetadata(
        link: String,
        isCacheEnabled: Boolean = true
    ): PostLinkCrawledMetadata? {
        return withContext(Dispatchers.IO) {

            // The normalised link, not the raw input, is the cache key and the URL that gets
            // fetched, so different spellings of the same link can share one entry.
            val parsedUri = parseUri(link)
            val parsedLink = parsedUri.toString()

            // With isCacheEnabled false the cache is neither read here nor written below.
            val cachedMetadata = if (isCacheEnabled) {
                valrezaRepository.db.feedDao().getLinkMetadata(parsedLink)?.let { cached ->
                    val now = Instant.now()
                    // Valid metadata is cached for 3 days, invalid metadata for 1 day
                    val isValid = if (cached.isValid) {
                        // A Valid entry created two days ago is still used. An Invalid entry of
                        // the same age has expired, so the link is fetched again.
                        cached.createdAt.plusSeconds(259200L).isAfter(now)
                    } else {
                        cached.createdAt.plusSeconds(86400L).isAfter(now)
                    }
                    Log.debug(
                        "FeedRepository",
                        "getLinkMetadata, link: $parsedLink, isValid: $isValid"
                    )
                    // An expired entry gives null and falls through to a fresh fetch; it is not
                    // deleted here.
                    if (isValid) cached.toPostLinkCrawledMetadata() else null
                }
            } else {
                null
            }
            if (cachedMetadata != null) {
                return@withContext cachedMetadata
            }

            // Only these three hosts take the oEmbed path. Any other host, subdomains included, is
            // crawled for OG tags. A null result returns at once without caching.
            val metadata = if (parsedUri.host in listOf("vimeo.com", "player.vimeo.com", "www.vimeo.com")) {
                getVimeoOEmbed(parsedLink)
            } else {
                crawlOgMetadata(parsedLink)
            } ?: return@withContext null

            // Without caching, the fresh result goes back to the caller and nothing is written.
            if (!isCacheEnabled) {
                return@withContext metadata
            }
            // Valid and Invalid results are both stored, and the read side gives each its own
            // lifetime.
            valrezaRepository.db.feedDao().insertLinkMetadata(listOf(metadata.toLinkMetadata()))
            Log.debug("FeedRepository", "insertLinkMetadata, link: $parsedLink")
            metadata
        }
    }

    /**
     * A missing success flag counts as false, as in likePost.
     */
    suspend fun deletePost(postId: String): Boolean {
        return withContext(Dispatchers.IO) {
            api.deletePost(postId).success ?: false
        }
    }

    suspend fun deleteReply(replyId: String): Boolean {
        return withContext(Dispatchers.IO) {
            api.deleteReply(replyId).success ?: false
        }
    }

    /**
     * Copies every editable field onto the API request. The edit counts as successful only when
     * the response includes the updated post.
     */
    suspend fun editPost(postId: String, request: EditPostRequest): Boolean {
        return withContext(Dispatchers.IO) {
            api.editPost(
                postId, SubmitEditPostRequest(
                    content = request.content,
                    link = request.link,
                    isPublic = request.isPublic,
                    lowerLimitMembershipId = request.lowerLimitMembershipId,
                    reservedAt = request.reservedAt,
                    isPublishImmediately = request.isPublishImmediately,
                    hideContent = request.hideContent,
                    hideReplies = request.hideReplies,
                    price = request.price
                )
            ).let {
                it.updatedPost != null
            }
        }
    }

    /**
     * Returns the refresh event for this uid, creating it if needed, for a post listing to
     * observe.
     */
    fun getRefreshSignalForPost(uid: String): LiveData<Unit>? {
        Log.debug("FeedRepository", "forceToRefreshPostListing, get, uid: $uid")
        val livaData = refreshSignalCache[uid]
        if (livaData == null) {
            Log.warn("FeedRepository", "failed to get forceToRefreshPostListing, null cache value")
        }
        return livaData
    }

    /**
     * Same effect as resetUnreadState: the unread flag becomes false.
     */
    fun dismissUnreadState() {
        setUnreadState(false)
    }

    /**
     * Posts to the uid's refresh event. postValue hands the value to the main thread, so this may
     * be called from any thread.
     */
    fun requestPostListingRefresh(uid: String) {
        Log.debug("FeedRepository", "forceToRefreshPostListing, set, uid: $uid")

        val signal = refreshSignalCache[uid]
        if (signal != null) {
            signal.postValue(Unit)
        } else {
            Log.warn("FeedRepository", "failed to get forceToRefreshPostListing, null cache value")
        }
    }

    private fun parseUri(link: String): Uri {
        val parsed = Uri.parse(link)
        // A link without a scheme is parsed as a bare path, so the scheme is prefixed before parsing
        if (parsed.scheme == null) {
            return Uri.parse("https://$link")
        }
        // Links that already have a scheme are rebuilt through buildUpon, so both branches return
        // a Uri built the same way.
        return parsed.buildUpon().build()
    }

    /**
     * Loads the editable form of a post and copies its hidden-content and hidden-replies flags
     * alongside it.
     */
    suspend fun getPostForEditor(postId: String): PostDetailItemForEditor {
        return withContext(Dispatchers.IO) {
            api.fetchPostForEditor(postId).let {
                PostDetailItemForEditor(
                    post = it.toPost(application.applicationContext, true),
                    hideContent = it.hideContent,
                    hideReplies = it.hideReplies
                )
            }
        }
    }

    /**
     * Wraps each liking user's profile with the post id.
     */
    suspend fun getPostLikeList(postId: String): List<PostLike> {
        return withContext(Dispatchers.IO) {
            api.fetchPostLikeList(postId).users.map {
                PostLike(
                    postId = postId,
                    uid = it
                )
            }
        }
    }

    /**
     * Signals every observer of refreshSignalLiveData. postValue makes it callable from any
     * thread.
     */
    fun signalRefresh() {
        refreshSignal.postValue(Unit)
    }

    /**
     * Sends the content as a one-element list and returns the first translated text, or null when
     * none comes back. Unlike most methods here it does not switch to the IO dispatcher.
     */
    /**
     * The feed's name for translatePostContent: the post text into the stored language key.
     */
    suspend fun convertContent(content: String, targetLanguage: String): String? =
        translatePostContent(content, targetLanguage)

    suspend fun translatePostContent(content: String, targetLanguage: String): String? {
        return api.fetchTranslatedTexts(
            ChatTranslateRequest(
                listOf(content),
                targetLanguage
            )
        ).firstOrNull()
    }

    /**
     * The server's isValidLink answer is returned as it comes.
     */
    suspend fun validateMediaLink(link: String): Boolean {
        return withContext(Dispatchers.IO) {
            api.validateMediaLink(ValidateMediaLinkRequest(link)).isValidLink
        }
    }

    /**
     * Posts the reply and converts the returned post into a Reply model.
     */
    suspend fun writeReply(request: WriteReplyRequest): Reply {
        return withContext(Dispatchers.IO) {
            api.writeReply(request).post.toReply(false)!!
        }
    }

    companion object {

        /**
         * Log tag used by the unread-clearing methods.
         */
        const val TAG = "FeedRepository"

        @Volatile
        private var instance: FeedRepository? = null

        /**
         * Throws IllegalStateException until getOrCreate has run once.
         */
        fun getInstance(): FeedRepository {
            return instance ?: throw IllegalStateException("repository not initialized")
        }

        /**
         * Arguments are used only on the first call. Later calls return the existing instance and
         * ignore them.
         */
        fun getOrCreate(
            app: Application,
            valrezaRepo: ValrezaRepository
        ): FeedRepository {
            // Double-checked creation: the second null check inside the lock stops two threads
            // that both saw null from building two instances.
            return instance ?: synchronized(this) {
                instance ?: FeedRepository(app, valrezaRepo).also {
                    instance = it
                }
            }
        }

    }

    /**
     * The StateFlow keeps only the latest value, so setting the same value twice leaves collectors
     * with nothing new.
     */
    fun setUnreadState(isUpdated: Boolean) {
        unreadFeedItemState.value = isUpdated
    }

    /**
     * Clears all feed rows in a coroutine on a new IO scope and returns at once, before the rows
     * are gone.
     */
    fun clearAllUnreadFeedItems() {
        try {
            Log.info(TAG, "clearAllUnreadFeedItems")
            // The try around this call covers the creation of the scope and the launch.
            createScope(Dispatchers.IO).launch {
                valrezaRepository.db.feedDao().clearAllFeed()
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "failed to clearAllUnreadFeedItems", e)
        }
    }

    /**
     * Like clearAllUnreadFeedItems, but runs only the DAO's clearSubscribedFeed, in the
     * background, and returns before it finishes.
     */
    fun clearSubscribedUnreadFeedItems() {
        try {
            Log.info(TAG, "clearSubscribedUnreadFeedItems")
            createScope(Dispatchers.IO).launch {
                valrezaRepository.db.feedDao().clearSubscribedFeed()
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "failed to clearSubscribedUnreadFeedItems", e)
        }
    }
}
