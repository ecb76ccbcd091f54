/*
 * Backs the feed screen: it exposes the all-posts and subscription paged lists, visibility flags
 * for buttons and notices, banners, reminders and one-shot navigation side effects, and turns UI
 * intents into repository calls. Loading starts in init, which runs loadData and then starts the
 * screening, active-media-list and Ably observers. Later, onResume and refresh re-run loadData and
 * refresh the paged listings, and onResume goes through a ten-minute throttle. Screen state lives
 * in two places: feedUiData holds raw inputs such as screening info and creator settings, while
 * uiState is folded from FeedMutation values sent through a channel. Side effects and unlock
 * events stay in StateFlows until the screen clears them through setSideEffectHandled or
 * setPostUnlockUiEventHandled.
 */
package to.valreza.android.ui.feed

import analytics.AnalyticsTracker
import analyticsevents.PostCtaEvent
import postcta.PostCtaType
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import postaction.PostActionOptionsDelegate
import recommendation.follow.FollowRecommendationAction
import recommendation.follow.SubscribeFollowRecommendationAction
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.quareLin.QuareLinState
import to.valreza.android.data.model.feed.FeedListCreatorBirthdayReminderItem
import to.valreza.android.model.AuthUser
import to.valreza.android.model.FeedListItem
import to.valreza.android.model.FeedListing
import to.valreza.android.model.KeyValue
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostEvent
import to.valreza.android.model.PublicAllUsersAblyMessage
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.SubscriptionRecommendedListItem
import to.valreza.android.model.SubscriptionReminder
import to.valreza.android.model.Wallet
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.AlarmRepository
import to.valreza.android.repo.FeedListType
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.repo.quareLin.QuareLinStateSource
import to.valreza.android.repo.gift.BirthdayGiftRepository
import to.valreza.android.ui.delegate.feed.activeMediaList.CreateActiveMediaListStateDelegate
import to.valreza.android.ui.model.post.PostUnlockUiEvent
import to.valreza.android.ui.model.post.feed.FeedItemUi
import to.valreza.android.ui.model.post.feed.FeedMutation
import to.valreza.android.ui.model.post.feed.FeedRecommendedListUiIntentListener
import to.valreza.android.ui.model.post.feed.FeedSideEffect
import to.valreza.android.ui.model.post.feed.FeedUiData
import to.valreza.android.ui.model.post.feed.FeedUiIntent
import to.valreza.android.ui.model.post.feed.FeedUiIntentListener
import to.valreza.android.ui.model.post.feed.FeedUiState
import to.valreza.android.ui.model.post.feed.FeedUnlockUiIntentListener
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListSideEffect
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListState
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListUiIntent
import to.valreza.android.ui.model.post.feed.banners.FeedBannersIntentListener
import to.valreza.android.ui.model.post.feed.banners.FeedBannersUiIntent
import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem
import to.valreza.android.utils.JsonUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.StoredKeyProvider
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable
import to.valreza.android.utils.onChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.ui.model.post.feed.FeedUiEvent
import to.valreza.android.ui.model.post.feed.banners.FeedBannerItem

@HiltViewModel
class FeedViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val alarmRepo: AlarmRepository,
    private val quareLinRepo: QuareLinStateSource,
    private val keyValueRepo: KeyValueRepository,
    private val birthdayGiftRepo: BirthdayGiftRepository,
    internal val getPostActionOptionsDelegate: PostActionOptionsDelegate,
    private val feedActiveMediaListStateDelegate: CreateActiveMediaListStateDelegate,
) : AndroidViewModel(app),
    FeedUiIntentListener,
    FeedUnlockUiIntentListener,
    FeedRecommendedListUiIntentListener,
    FeedBannersIntentListener {
    /**
     * Updated synchronously in setProcessingStatus. processingStatus carries the same value
     * through postValue, so this field can be ahead of the LiveData for a moment.
     */
    var processing = false
        private set

    /**
     * Shared repository singleton. The repositories below are read from it once at construction,
     * except the lazy ones, which are first fetched on use.
     */
    private val valrezaRepository = ValrezaRepository.getInstance()

    internal val feedRepository = valrezaRepository.feedRepository
    private val subscriptionRepository = valrezaRepository.subscriptionRepository
    private val paymentRepository = valrezaRepository.paymentRepository
    private val purchaseRepo: PurchaseRepository by lazy { ValrezaRepository.getInstance().purchaseRepository }
    private val relationshipRepository = valrezaRepository.relationshipRepository
    private val screeningRepository = valrezaRepository.screeningRepository
    internal val settingRepository = valrezaRepository.settingRepository
    internal val profileRepo: ProfileRepository by lazy { ValrezaRepository.getInstance().profileRepository }
    private val ablyRepo: AblyRepository by lazy { ValrezaRepository.getInstance().ablyRepository }

    val authUser: LiveData<AuthUser> = valrezaRepository.authUserLive
    val isLiveCastEnabled: LiveData<Boolean> = valrezaRepository.isLiveCastEnabledLive
    val wallet: LiveData<Wallet> = valrezaRepository.walletLive

    /**
     * Raw inputs for banner computation and app-bar state. It is updated with updateAndGet, so
     * each writer sees a snapshot that already includes the other writers' latest fields.
     */
    private val feedUiData: MutableStateFlow<FeedUiData> = MutableStateFlow(FeedUiData())

    // Folds each mutation into the current UI state.
    private fun reduceState(
        current: FeedUiState,
        mutation: FeedMutation,
    ): FeedUiState =
        when (mutation) {
            is FeedMutation.MutateBanners -> current.copy(banners = mutation.banners)
            is FeedMutation.MutateActiveMediaListVisibility ->
                current.copy(isActiveMediaListVisible = mutation.isVisible)
        }
    /**
     * Rendezvous channel, so each send suspends until the uiState collector takes the mutation. It
     * is the only path into uiState.
     */
    private val feedMutations: Channel<FeedMutation> = Channel()

    // Held from a banner field's write to its banners' send, so the banners built last are sent last.
    private val bannerLock = Mutex()
    /**
     * consumeAsFlow allows a single collector, and stateIn with Eagerly starts that collector at
     * construction. scan emits FeedUiState() first and then one folded state per mutation.
     */
    val uiState: StateFlow<FeedUiState> =
        feedMutations
            .consumeAsFlow()
            .scan(FeedUiState(), ::reduceState)
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                initialValue = FeedUiState()
            )
    /**
     * Holds at most one pending effect, and a new effect overwrites an unhandled one. Because
     * StateFlow drops equal values, setting the same effect again before it is cleared to null
     * does not emit again.
     */
    private val mutableSideEffect: MutableStateFlow<FeedSideEffect?> = MutableStateFlow(null)
    val sideEffect: StateFlow<FeedSideEffect?> = mutableSideEffect.asStateFlow()

    /**
     * Created with viewModelScope, so the delegate's work ends when this ViewModel is cleared.
     */
    val activeMediaListState: ActiveMediaListState =
        feedActiveMediaListStateDelegate(viewModelScope)

    /**
     * mapNotNull holds back emissions until some writer has stored screening info in feedUiData.
     */
    val screeningInfo: LiveData<ScreeningInfo> = feedUiData
        .mapNotNull {
            it.screeningInfo
        }
        .asLiveData(viewModelScope.coroutineContext)
        .onChanged()

    private val isScreened: LiveData<Boolean> = screeningInfo.map {
        it.isScreened
    }.onChanged()

    internal val mutablePostUnlockUiEvent = MutableStateFlow<PostUnlockUiEvent?>(null)
    val postUnlockUiEvent: StateFlow<PostUnlockUiEvent?> = mutablePostUnlockUiEvent.asStateFlow()

    private val mutableSelectedTab = MutableLiveData(FeedTab.ALL)
    val selectedTab: LiveData<FeedTab> = mutableSelectedTab

    /**
     * A new listing with a fresh SupervisorJob is built whenever the joined authUser or isScreened
     * values change. The post-options lambda captures the user from that emission.
     */
    private val allFeedListingLive: LiveData<FeedListing> =
        ValrezaTransformations.joinLiveData(
            authUser,
            isScreened
        ).map { (user, isScreened) ->
            feedRepository.getFeedListing(
                FeedListType.ALL,
                SupervisorJob(),
                isScreened,
                { post -> getPostActionOptionsDelegate.getPostActionOptions(post, user) },
                { refreshSignal.tryEmit(Unit) }
            )
        }

    /**
     * switchMap follows the pagedList of the current listing. A null listing gives no source.
     */
    val allFeedList: LiveData<PagedList<FeedItemUi>> =
        allFeedListingLive.switchMap {
            it.listing?.pagedList
        }
    /**
     * Each status change of the all-posts list also requests the creator birthday reminder.
     */
    val allFeedListStatus: LiveData<ListingStatus> = allFeedListingLive.switchMap {
        it.listingStatus
    }.onChanged {
        getCreatorBirthdayReminder()
    }

    /**
     * Rebuilt only when isScreened changes. Subscription posts get no action options because the
     * options lambda returns an empty list.
     */
    private val subscribedFeedListingLive: LiveData<FeedListing> =
        isScreened.map { isScreened ->
            feedRepository.getFeedListing(
                FeedListType.SUBSCRIPTION,
                SupervisorJob(),
                isScreened,
                { FeedItemUi.of(it, emptyList()) },
                { refreshSignal.tryEmit(Unit) }
            )
        }
    val subscribedFeedList: LiveData<PagedList<FeedItemUi>> =
        subscribedFeedListingLive.switchMap {
            it.listing?.pagedList
        }
    val subscribedFeedListStatus: LiveData<ListingStatus> = subscribedFeedListingLive.switchMap {
        it.listingStatus
    }

    val isFeedTabVisible: LiveData<Boolean> = isScreened.map {
        !it
    }

    private val mutableRecommendedList =
        MutableLiveData<List<SubscriptionRecommendedListItem>>(emptyList())
    val recommendedListLive: LiveData<List<SubscriptionRecommendedListItem>> =
        mutableRecommendedList
    /**
     * The tab-specific listing status is joined only so that the result is recomputed when that
     * status changes; its value is ignored. The button shows only when the user is not screened
     * and live cast is enabled.
     */
    val isFloatingWritPostButtonVisible: LiveData<Boolean> =
        ValrezaTransformations.joinLiveData(
            isScreened,
            isLiveCastEnabled,
            selectedTab.switchMap { tab ->
                when (tab) {
                    FeedTab.ALL -> allFeedListStatus
                    FeedTab.SUBSCRIPTION -> subscribedFeedListStatus
                }
            }
        ).map { (isScreened, isLiveCastEnabled, _) ->
            !isScreened && isLiveCastEnabled
        }

    /**
     * Starts at construction time, so a throttled refresh within ten minutes of creation is
     * skipped.
     */
    private var lastRefreshedTime: Instant = Instant.now()

    val refreshCompleteEvent: LiveData<Unit> = feedRepository.refreshSignalLiveData

    private val allFeedNewFlag: LiveData<Boolean> = feedRepository.hasUnreadFeedItem(false)
    private val subscriptionNewFlag: LiveData<Boolean> = feedRepository.hasUnreadFeedItem(true)

    /**
     * Collected with Dispatchers.IO added to the ViewModel's coroutine context.
     */
    private val hasNewPostLive: LiveData<Boolean> = feedRepository.unreadFeedItemFlow.asLiveData(
        viewModelScope.coroutineContext + Dispatchers.IO
    )
    /**
     * The == comparisons treat a missing or null joined value as false. For example, on the ALL
     * tab with isScreened false, allFeedNewFlag false, subscriptionNewFlag true and hasNewPost
     * null, the notice is visible. On the SUBSCRIPTION tab only subscriptionNewFlag counts.
     */
    val isNewPostNoticeVisible: LiveData<Boolean> =
        ValrezaTransformations.joinLiveData(
            isScreened,
            selectedTab.switchMap { tab ->
                when (tab) {
                    FeedTab.ALL ->
                        ValrezaTransformations.joinLiveData(
                            allFeedListStatus,
                            allFeedNewFlag,
                            subscriptionNewFlag,
                            hasNewPostLive
                        ).map { (_, isAllNew, isSubscriptionNew, hasNewPost) ->
                            isAllNew == true || isSubscriptionNew == true || hasNewPost == true
                        }
                    FeedTab.SUBSCRIPTION ->
                        ValrezaTransformations.joinLiveData(
                            subscribedFeedListStatus,
                            subscriptionNewFlag
                        ).map { (_, isSubscriptionNew) ->
                            isSubscriptionNew == true
                        }
                }
            }
        ).map { (isScreened, isVisible) ->
            isScreened == false && isVisible == true
        }

    val subscriptionReminders: LiveData<List<SubscriptionReminder>> =
        subscriptionRepository.getSubscriptionReminder()

    private val mutablePaymentMethod = MutableLiveData<PaymentMethod?>(null)
    val paymentMethod: LiveData<PaymentMethod?> = mutablePaymentMethod

    private val mutableProcessing = MutableLiveData(false)
    val processingStatus: LiveData<Boolean> = mutableProcessing

    val alarmEnabled: LiveData<Boolean> = alarmRepo.alarmEnabledLive

    private val mutableEmailCardState = MutableLiveData<Boolean>(false)

    val emailCardState: LiveData<Boolean> = mutableEmailCardState

    /**
     * Read once at construction and passed to convertContent in processPostText.
     */
    val storedKey: String = StoredKeyProvider.getInstance().storedKey()

    private val mutablePayErrorMessage = SingleLiveEvent<String?>()
    val payErrorMessage: LiveData<String?> = mutablePayErrorMessage

    private val mutablePostEvent = SingleLiveEvent<PostEvent>()
    val postEvent: LiveData<PostEvent> = mutablePostEvent

    val newPostNoticeFlags: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Replay buffer of one, so tryEmit from the listing callbacks succeeds even when no collector
     * is active.
     */
    internal val refreshSignal = MutableSharedFlow<Unit>(1)

    private val mutableEmailVerificationVisible = MutableLiveData(false)
    val emailVerificationVisible: LiveData<Boolean> = mutableEmailVerificationVisible

    /**
     * The card shows only when emailVerificationVisible is true and there are no subscription
     * reminders. For example, visible true with one reminder gives false. Upstream collection runs
     * only while there are subscribers.
     */
    val isEmailVerificationVisible: StateFlow<Boolean> =
        combine(
            emailVerificationVisible.asFlow(),
            subscriptionReminders.asFlow()
        ) { isVisible, reminders ->
            isVisible && reminders.isEmpty()
        }
            .conflate()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = false
            )

    /**
     * Guards navigateToQuareLinHomeOnce. compareAndSet lets only the first call in this
     * instance emit.
     */
    private var initialized = AtomicBoolean(false)

    init {
        // emailCardState becomes true only after loadData returns. loadData catches its own
        // exceptions, so a failed load still shows the card.
        viewModelScope.valrezaLaunch {
            loadData()
            mutableEmailCardState.postValue(true)
        }
        // Records in SavedStateHandle that this screen state has been initialized, so the flag
        // survives a restore from saved state.
        if (isInitializedFlag != true) markInitialized()

        initScreeningInfoObserver()
        initActiveMediaListSideEffectObserver()
        initActiveMediaListStateObserver()
        initAblyMessageObserver()
    }

    val isLiveCastButtonVisible: LiveData<Boolean> = isLiveCastEnabled.map {
        it
    }

    private val mutableBirthdayReminders = MutableStateFlow<List<FeedListCreatorBirthdayReminderItem>>(
        emptyList()
    )
    val birthdayReminders: StateFlow<List<FeedListCreatorBirthdayReminderItem>> =
        mutableBirthdayReminders.asStateFlow()

    /**
     * Holds the running unlock job, or null when none is held. onClickUnlock stores into it and
     * clears it.
     */
    internal val unlockJob = AtomicReference<Job?>(null)

    suspend fun likePost(postId: String, isLiked: Boolean): Boolean =
        feedRepository.likePost(postId, isLiked)

    fun refresh(isThrottled: Boolean = false, refreshFeedListTypes: List<FeedListType> = listOf((FeedListType.ALL), (FeedListType.SUBSCRIPTION))) {
        viewModelScope.valrezaLaunch { refreshInternal(isThrottled, refreshFeedListTypes) }
    }

    /**
     * Refreshes only the list of the tab being shown, as when its tab is reselected with the list
     * already at the top. With no tab chosen yet, the all-posts list is refreshed.
     */
    fun refreshSelectedFeed() {
        val feedListType = when (selectedTab.value) {
            FeedTab.SUBSCRIPTION -> FeedListType.SUBSCRIPTION
            else -> FeedListType.ALL
        }
        refresh(refreshFeedListTypes = listOf(feedListType))
    }

    /**
     * Emits when another screen asks for the feed to be reloaded (FeedRepository.signalRefresh,
     * e.g. after a post is written).
     */
    val forceToRefreshFeedListing: LiveData<Unit>
        get() = feedRepository.refreshSignalLiveData

    /**
     * Shared by refresh, onResume and a successful pay-post purchase. The purchase path calls it
     * unthrottled with both list types.
     */
    private suspend fun refreshInternal(isThrottled: Boolean = false, refreshFeedListTypes: List<FeedListType> = listOf(FeedListType.ALL, FeedListType.SUBSCRIPTION)) {
        val now = Instant.now()
        // A throttled refresh is skipped when the last one was less than ten minutes ago.
        if (isThrottled && lastRefreshedTime.isAfter(now.minusSeconds(600))) {
            Log.debug(TAG, "refresh throttled, lastRefreshedTime: $lastRefreshedTime")
            return
        }
        loadData()
        // distinctBy on ordinal drops duplicates, so listOf(ALL, ALL) refreshes the all-posts list
        // only once. A listing that has not been built yet is skipped through the null-safe calls.
        for (feedListType in refreshFeedListTypes.distinctBy { it.ordinal }) {
            when (feedListType) {
                FeedListType.ALL -> {
                    allFeedListingLive.value?.listing?.refresh?.invoke()
                }
                FeedListType.SUBSCRIPTION -> {
                    subscribedFeedListingLive.value?.listing?.refresh?.invoke()
                }
                else -> {}
            }
        }
        // Set only after a refresh that was not skipped, so skipped calls do not push the throttle
        // window forward.
        lastRefreshedTime = now
    }

    /**
     * The result is Unit except in the generic failure branch, where it is whatever
     * ValrezaSentry.captureException returns, hence Any?.
     */
    private suspend fun loadData(): Any? =
        withContext(Dispatchers.IO) {
            try {
                // supervisorScope keeps one failing fetch from cancelling its siblings. awaitAll
                // still rethrows the first failure, which skips syncSubscriptionReminders and
                // lands in the catch blocks below.
                supervisorScope {
                    listOf(
                        async { getQuareLinState() },
                        async { syncRecommendedCelebs() },
                        async { getPaymentMethod() }
                    ).awaitAll()
                }
                subscriptionRepository.syncSubscriptionReminders()
                Unit
            } catch (e: CancellationException) {
                Log.info(TAG, "loadData cancelled")
                Unit
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "loadData failed, api", e)
                Unit
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "loadData failed", e)
                ValrezaSentry.capture(e)
            }
        }

    /**
     * Posts the fetched method, which may be null, to paymentMethod.
     */
    internal suspend fun getPaymentMethod() {
        paymentRepository
            .getPaymentMethod()
            .also {
                mutablePaymentMethod.postValue(it)
            }
    }

    suspend fun updateRelationship(uid: String) {
        relationshipRepository.unfollowUser(uid)
    }

    /**
     * Sets the value directly, so it must be called on the main thread, which LiveData.setValue
     * requires.
     */
    fun setTab(tab: FeedTab) {
        mutableSelectedTab.value = tab
    }

    /**
     * Reads the hide-until key that setEmailVerificationCardHideUntil writes, and posts whether
     * the card should be visible now.
     */
    suspend fun checkEmailVerified() {
        this.valrezaRepository
            .isAfterHidingTime("FeedFragment.emailVerification.card.hideUntil")
            .also {
                mutableEmailVerificationVisible.postValue(it)
            }
    }

    fun setEmailVerificationVisible(isVisible: Boolean) {
        mutableEmailVerificationVisible.postValue(isVisible)
    }

    fun setProcessingStatus(isProcessing: Boolean) {
        processing = isProcessing
        mutableProcessing.postValue(isProcessing)
    }

    fun setPostUnlockUiEventHandled() {
        mutablePostUnlockUiEvent.value = null
    }

    suspend fun getLinkCrawledMetadata(link: String) = feedRepository.getLinkMetadata(link)

    /**
     * Runs on Main because it sets the LiveData value directly. A null current tab maps to null,
     * so nothing changes.
     */
    fun toggleTab(): Job =
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            when (mutableSelectedTab.value) {
                FeedTab.ALL -> FeedTab.SUBSCRIPTION
                FeedTab.SUBSCRIPTION -> FeedTab.ALL
                else -> null
            }?.also {
                mutableSelectedTab.value = it
            }
        }

    suspend fun processPostText(content: String) = feedRepository.convertContent(content, storedKey)

    /**
     * An API error posts its description, which may be null. Any other error posts null. The feeds
     * refresh only after a successful purchase, and that refresh runs outside the try block.
     */
    fun purchasePayPost(id: String) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            var isPurchased = false
            try {
                val result =
                    purchaseRepo
                        .purchasePayPost(id)

                // PAY_POST_PURCHASED is a single live event, so an observer sees it once.
                if (result) mutablePostEvent.postValue(PostEvent.PAY_POST_PURCHASED)
                isPurchased = result
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to purchasePayPost, api", e)
                mutablePayErrorMessage.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to purchasePayPost", e)
                mutablePayErrorMessage.postValue(null)
            }
            if (isPurchased) refreshInternal()
        }
    }

    suspend fun removeRelationship(uid: String) {
        relationshipRepository.followUser(
            listOf(uid)
        )
    }

    /**
     * Called concurrently from loadData. After storing the creator setting state, it computes
     * banners from the same snapshot so the screening info written by initScreeningInfoObserver is
     * included.
     */
    private suspend fun getQuareLinState(): QuareLinState {
        val quareLinState = quareLinRepo.loadQuareLinState()
        bannerLock.withLock { feedUiData
            .updateAndGet {
                it.copy(
                    quareLinState = quareLinState
                )
            }
            .also {
                val banners = buildQuareLinBanners(
                    screeningInfo = it.screeningInfo,
                    quareLinState = it.quareLinState
                )
                // Suspends until uiState's collector takes the mutation.
                feedMutations.send(FeedMutation.MutateBanners(banners))
            } }
        return quareLinState
    }

    /**
     * Sends no event if the author profile cannot be loaded, no tab is selected, or the tab has no
     * analytics source.
     */
    fun sendClickPostCtaVerificationMixpanelEvent(authorUid: String, postId: String) {
        viewModelScope.valrezaLaunch {
            val authorProfile = profileRepo.getProfile(authorUid) ?: return@valrezaLaunch
            val tab = selectedTab.value ?: return@valrezaLaunch
            val from = tab.tabType ?: return@valrezaLaunch
            AnalyticsTracker
                .getInstance()
                .track(
                    PostCtaEvent(
                        PostCtaType.VerificationCta,
                        authorProfile,
                        postId,
                        from
                    ).build()
                )
        }
    }

    /**
     * Stores the instant as Moshi JSON under the key that checkEmailVerified reads.
     */
    fun setEmailVerificationCardHideUntil(hideUntil: Instant) {
        viewModelScope.valrezaLaunch {
            valrezaRepository.db.keyValueDao().replaceKeyValue(
                KeyValue(
                    "FeedFragment.emailVerification.card.hideUntil",
                    JsonUtils.moshi.adapter(Instant::class.java).toJson(hideUntil)
                )
            )
        }
    }

    fun hideSubscriptionReminder(item: SubscriptionReminder) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            subscriptionRepository.removeSubscriber(item.id)
        }
    }

    fun hideSubscriptionReminderBySubscriptionInfo(targetUid: String, membershipPlanId: String) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            subscriptionRepository.removeSubscription(targetUid, membershipPlanId)
        }
    }

    /**
     * Mirrors getQuareLinState: whichever of the two writes later rebuilds the banners with
     * both fields present and, under bannerLock, sends them last. The upstream flow runs on ioDispatcher.
     */
    private fun initScreeningInfoObserver() {
        screeningRepository
            .getScreeningInfoFlow()
            .onEach { screeningInfo ->
                bannerLock.withLock { feedUiData
                    .updateAndGet {
                        it.copy(
                            screeningInfo = screeningInfo
                        )
                    }
                    .also {
                        val banners = buildQuareLinBanners(
                            screeningInfo = it.screeningInfo,
                            quareLinState = it.quareLinState
                        )
                        feedMutations.send(FeedMutation.MutateBanners(banners))
                    } }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Replaces the list with a single reminder for the returned creator. A null result leaves the
     * current list unchanged instead of clearing it.
     */
    internal fun getCreatorBirthdayReminder() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            birthdayGiftRepo.loadBirthdayReminderInfo(this)?.let { info ->
                mutableBirthdayReminders.update {
                    listOf(FeedListCreatorBirthdayReminderItem(info.creatorName))
                }
            }
        }
    }

    /**
     * Emits GoToQuareLinHome only on the first call in this instance. Later calls do
     * nothing.
     */
    private fun navigateToQuareLinHomeOnce() {
        if (initialized.compareAndSet(false, true)) {
            mutableSideEffect.value = FeedSideEffect.GoToQuareLinHome
        }
    }

    private fun navigateToQuareLinHome() {
        mutableSideEffect.value = FeedSideEffect.GoToQuareLinHome
    }

    /**
     * Null until markInitialized has run for this saved state.
     */
    private val isInitializedFlag: Boolean?
        get() = savedStateHandle[ISINITIALIZED_KEY]

    private fun markInitialized() {
        savedStateHandle[ISINITIALIZED_KEY] = true
    }

    /**
     * Keeps only recommended creators the user is not already following before posting the list.
     */
    internal suspend fun syncRecommendedCelebs() {
        subscriptionRepository
            .getSubscriptionRecommended()
            .filterNot { it.isFollowing }
            .also { mutableRecommendedList.postValue(it) }
    }

    override fun onFollowingTabRecommendedItemFollowClick(item: SubscriptionRecommendedListItem) {
        AnalyticsTracker.getInstance().track(FollowRecommendationAction(item.celeb).toEvent())
    }

    override fun onSubscriptionTabRecommendedItemFollowClick(item: SubscriptionRecommendedListItem) {
        AnalyticsTracker.getInstance().track(SubscribeFollowRecommendationAction(item.celeb).toEvent())
    }

    /**
     * Checks email visibility and runs a throttled refresh concurrently. A failure in either is
     * logged through runCatching and is not rethrown.
     */
    fun onResume() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            runCatching {
                supervisorScope {
                    listOf(
                        async { checkEmailVerified() },
                        async { refreshInternal(isThrottled = true) }
                    ).awaitAll()
                }
            }.onFailure { it.logThrowable(TAG) }
        }
    }

    /**
     * Share and Edit become side effects for the screen. Delete runs in the background and has no
     * side effect.
     */
    private fun handlePostAction(
        postId: String,
        action: PostActionOptionMenuItem,
    ) {
        when (action) {
            is PostActionOptionMenuItem.Share -> {
                ValrezaUrl
                    .getInstance()
                    ?.buildPostUrl(postId)
                    ?.also {
                        mutableSideEffect.value = FeedSideEffect.ShareLink(it)
                    }
            }
            is PostActionOptionMenuItem.Edit -> {
                mutableSideEffect.value = FeedSideEffect.GoToPostEditor(PostEditorMode.Edit(postId))
            }
            is PostActionOptionMenuItem.Delete -> {
                onDeletePost(postId)
            }
            // Pinning is offered on a creator's wall only, never in the feed.
            is PostActionOptionMenuItem.PostPin, is PostActionOptionMenuItem.PostUnpin -> Unit
        }
    }

    /**
     * Feeds are invalidated only if deletePost returns normally. Failures are logged and not shown
     * to the user.
     */
    private fun onDeletePost(postId: String) {
        viewModelScope.valrezaLaunch {
            try {
                feedRepository.deletePost(postId)
                feedRepository.signalRefresh()
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to delete post", e)
            }
        }
    }

    fun setSideEffectHandled() {
        mutableSideEffect.value = null
    }

    /**
     * Changes feedUiData only. No mutation is sent, so uiState does not change.
     */
    override fun setAppBarLayoutExpanded(isExpanded: Boolean) {
        feedUiData.update {
            it.copy(isAppBarLayoutExpanded = isExpanded)
        }
    }

    /**
     * Only the started, updated and ended live stream messages refresh the active live stream
     * list. Other message types are ignored.
     */
    private fun initAblyMessageObserver() {
        ablyRepo
            .allUsersMessages
            .onEach {
                if (
                    it is PublicAllUsersAblyMessage.UpdatedLiveStreamInfo ||
                    it is PublicAllUsersAblyMessage.StartedLiveStreamInfo ||
                    it is PublicAllUsersAblyMessage.EndedLiveStreamInfo
                ) {
                    activeMediaListState
                        .onIntent(ActiveMediaListUiIntent.RefreshActiveLiveStreamList)
                }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Null values are skipped. The delegate's effect is cleared before forwarding so it is not
     * handled twice, and each active-media effect maps to the matching feed navigation effect.
     */
    private fun initActiveMediaListSideEffectObserver() {
        activeMediaListState
            .sideEffect
            .onEach {
                if (it == null) return@onEach

                activeMediaListState.setSideEffectHandled()

                when (it) {
                    is ActiveMediaListSideEffect.GoToStoryEditor -> {
                        mutableSideEffect.value = FeedSideEffect.GoToStoryEditor
                    }
                    is ActiveMediaListSideEffect.GoToLiveViewer -> {
                        mutableSideEffect.value = FeedSideEffect.GoToLiveViewer(it.targetUid, it.liveId)
                    }
                    is ActiveMediaListSideEffect.GoToStoryViewer -> {
                        mutableSideEffect.value = FeedSideEffect.GoToStoryViewer(it.target)
                    }
                }
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * The active media list counts as visible whenever it has at least one item. Each state
     * emission sends one mutation.
     */
    private fun initActiveMediaListStateObserver() {
        activeMediaListState
            .uiState
            .onEach {
                feedMutations
                    .send(
                        FeedMutation.MutateActiveMediaListVisibility(
                            isVisible = it.items.isNotEmpty()
                        )
                    )
            }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Uses an empty name when no user is loaded.
     */
    override fun onClickFeedListCreatorBirthdayReminder() {
        app
            .getString(
                R.string.birthday_animation_text_me,
                valrezaRepository.authUserLive.value?.displayName ?: ""
            )
            .also {
                mutableSideEffect.value = FeedSideEffect.ShowBirthdayAnimation(it)
            }
    }

    /**
     * Hides the reminder for seven days: for example, if it is closed at noon on some day, the
     * stored instant is noon seven days later. The list is cleared right away.
     */
    override fun onClickFeedListCreatorBirthdayReminderClose() {
        viewModelScope.valrezaLaunch {
            Instant
                .now()
                .plus(Duration.ofDays(7))
                .also {
                    keyValueRepo.setTypedValue(
                        "Feed.BirthdayReminder.hideUntil",
                        it,
                        Instant::class.java
                    )
                }
            mutableBirthdayReminders.update {
                emptyList()
            }
        }
    }

    /**
     * compareAndSet stores the new job only when no job is held. The finally block resets the
     * reference to null when the job ends, whether it completes or is cancelled.
     */
    override fun onClickUnlock(item: FeedListItem.PostItem) {
        // Only the first running unlock job is kept until it clears itself.
        unlockJob.compareAndSet(
            null,
            viewModelScope.valrezaLaunch(Dispatchers.IO) {
                try {
                    // The dialog request waits in postUnlockUiEvent until
                    // setPostUnlockUiEventHandled clears it.
                    mutablePostUnlockUiEvent.value = PostUnlockUiEvent.ShowUnlockDialog(item)
                } finally {
                    unlockJob.set(null)
                }
            }
        )
    }

    /**
     * Refresh and scroll intents go to the active media list. Intents not listed here are ignored.
     */
    override fun onIntent(intent: FeedUiIntent) {
        when (intent) {
            is FeedUiIntent.OnResume -> onResume()
            is FeedUiIntent.OnClickPostActionOption -> handlePostAction(intent.postId, intent.item)
            is FeedUiIntent.OnRefreshOnAllFeed ->
                activeMediaListState.onIntent(ActiveMediaListUiIntent.RefreshWholeList)
            is FeedUiIntent.OnFeedScroll ->
                activeMediaListState.onIntent(ActiveMediaListUiIntent.UpdateFeedScrolled(true))
            else -> {}
        }
    }

    override fun onSearchButtonClick() {
        AnalyticsTracker.getInstance().trackSearchButtonClick()
        viewModelScope.valrezaLaunch(ioDispatcher) {
            // MutableStateFlow accepts writes from any thread, so setting the value from the
            // ioDispatcher coroutine is allowed.
            mutableSideEffect.value = FeedSideEffect.GoToSearchHome
        }
    }

    /**
     * Banner intents other than OnClickQuareLin are ignored. This path always emits, unlike
     * navigateToQuareLinHomeOnce.
     */
    override fun onIntent(intent: FeedBannersUiIntent) {
        if (intent is FeedBannersUiIntent.OnClickQuareLin) {
            navigateToQuareLinHome()
        }
    }

    /** The banners of the feed state. */
    val feedBannersUiState: StateFlow<List<FeedBannerItem>> =
        uiState.map { it.banners }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Whether the email verification card shows (see isEmailVerificationVisible). */
    val emailVerificationUiState: StateFlow<Boolean> = isEmailVerificationVisible

    val creatorBirthdayReminderUiState: StateFlow<List<FeedListCreatorBirthdayReminderItem>> = birthdayReminders

    /** A notice about a screen event; plain state, empty until something posts it. */
    val uiEventNotice: LiveData<String> = MutableLiveData()

    /**
     * The pending side effect in the screen's terms, cleared as it is taken. A share link has no
     * screen event and is only cleared.
     */
    val uiEvent: Flow<FeedUiEvent> = sideEffect.filterNotNull().mapNotNull { effect ->
        setSideEffectHandled()
        when (effect) {
            FeedSideEffect.GoToSearchHome -> FeedUiEvent.GoToSearchHome
            is FeedSideEffect.ShowBirthdayAnimation -> FeedUiEvent.ShowBirthdayAnimation(effect.message)
            FeedSideEffect.GoToQuareLinHome -> FeedUiEvent.GoToQuareLinHome
            is FeedSideEffect.ShareLink -> null
            is FeedSideEffect.GoToPostEditor -> FeedUiEvent.OpenPostEditor(effect.mode)
            FeedSideEffect.GoToStoryEditor -> FeedUiEvent.GoToStoryEditor
            is FeedSideEffect.GoToStoryViewer -> FeedUiEvent.OpenStoryViewer(effect.target)
            is FeedSideEffect.GoToLiveViewer -> FeedUiEvent.OpenLiveStream(effect.targetUid, effect.liveId)
        }
    }

    companion object {
        /**
         * SavedStateHandle key that markInitialized writes and isInitializedFlag reads.
         */
        const val ISINITIALIZED_KEY = "isInitialized"
        const val TAG = "FeedVM"
    }
}
