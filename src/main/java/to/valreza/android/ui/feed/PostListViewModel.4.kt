/*
 * Holds the state and one-off events for a post list screen. Birthday and roulette lookups update
 * a MutableStateFlow of legacy UI state by copying it. A second MutableStateFlow carries side
 * effects that the UI collects for navigation, dialogs and sharing. LiveData views expose the
 * birthday animation flag, roulette config, screening info, tab, store list and listing status.
 * Network work runs in viewModelScope and catches API errors apart from other exceptions, so API
 * descriptions reach the user or a callback while unexpected failures also go to Sentry.
 */
package to.valreza.android.ui.feed

import android.app.Application
import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import postoptions.PostActionOptionsDelegate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.StoreListItem
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.FeedRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.repo.RouletteRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.gift.BirthdayGiftRepository
import to.valreza.android.repo.post.PostLikeRepository
import to.valreza.android.ui.delegate.post.wall.CreateActiveMediaByUidStateDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate2
import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem
import to.valreza.android.ui.model.post.wall.PostListSideEffect
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.post.wall.PostListUiStateLegacy
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemState
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUi
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUiIntent
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchOn

@dagger.hilt.android.lifecycle.HiltViewModel
class PostListViewModel(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val mainDispatcher: CoroutineDispatcher,
    private val birthdayGiftRepository: BirthdayGiftRepository,
    private val reportViolationRepository: ReportViolationRepository,
    private val postLikeRepository: PostLikeRepository,
    private val postActionOptionsDelegate: PostActionOptionsDelegate,
    private val chatRepository: DmChatRoomRepository,
    private val userStateDelegate: LocalUserDelegate2,
    private val activeMediaDelegate: CreateActiveMediaByUidStateDelegate,
    private val target: PostListTarget,
    private val postId: String,
    private val valrezaRepository: ValrezaRepository,
    private val feedRepository: FeedRepository,
    private val blockRepository: BlockRepository,
    private val purchaseRepositoryLazy: Lazy<PurchaseRepository>,
    private val profileRepository: ProfileRepository,
    private val rouletteRepositoryLazy: Lazy<RouletteRepository>
) : androidx.lifecycle.AndroidViewModel(application),
    PostListUnlockUiIntentListener,
    PostListStoreAdapterIntentListener {

    /**
     * Resolved on first access, so the purchase repository is only built when something actually
     * reads it.
     */
    private val purchaseRepository: PurchaseRepository
        get() = purchaseRepositoryLazy.value

    /**
     * Same lazy resolution as the purchase repository; the first getRouletteConfig call builds it.
     */
    private val rouletteRepository: RouletteRepository
        get() = rouletteRepositoryLazy.value

    /**
     * Single source for legacy UI state; every writer uses update with copy, so concurrent changes
     * to different fields are not lost.
     */
    private val legacyUiStateFlow = MutableStateFlow(PostListUiStateLegacy.DEFAULT)
    /**
     * Read-only view that starts sharing on the first collector and stays active for the scope's
     * life, holding DEFAULT until then.
     */
    val uiStateLegacy: StateFlow<PostListUiStateLegacy> = legacyUiStateFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, PostListUiStateLegacy.DEFAULT)

    //side effects
    val sideEffects = MutableStateFlow<PostListSideEffect>(PostListSideEffect.Idle)

    //active medias
    val activeMediaItemState: ActiveMediaItemState = activeMediaDelegate.execute(this) {
        // Screening info reported by the active media delegate is pushed into the holder that
        // screeningInfo exposes.
        _screeningInfo.value = it
    }
    /**
     * Derived from the shared state, so the flag follows every update; asLiveData only collects
     * while the LiveData is observed.
     */
    val birthdayAnimationVisible: LiveData<Boolean> = legacyUiStateFlow.map { it.showBirthdayAnim }.asLiveData()

    fun getReceivedBirthdayGiftCount() {
        viewModelScope.valrezaLaunch {
            try {
                // The animation shows only when there is no pending reminder: hasReminder true
                // gives showBirthdayAnim false.
                val hasReminder = birthdayGiftRepository.hasBirthdayGiftReminder()
                legacyUiStateFlow.update {
                    it.copy(showBirthdayAnim = !hasReminder)
                }
            } catch (e: ValrezaApiErrorException) {
                Log.e("PostListVM", "failed to getReceivedBirthdayGiftCount, api", e)
                // API errors surface their description, while other failures pass null and are
                // also captured to Sentry.
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.e("PostListVM", "failed to getReceivedBirthdayGiftCount", e)
                ValrezaSentry.capture(e)
                showErrorMessage(null)
            }
        }
    }

    /**
     * Returns whatever the repository reports for the like or unlike; no UI state is changed here.
     */
    suspend fun setPostLiked(postId: String, isLiked: Boolean): Boolean {
        return feedRepository.likePost(postId, isLiked)
    }

    /**
     * Runs each loader concurrently on the main thread and waits for all of them; with one loader
     * the result is a single-element list of Unit.
     */
    private suspend fun loadData(): List<Unit> = coroutineScope {
        withContext(Dispatchers.Main) {
            listOf(
                async { getRouletteConfig() }
            ).awaitAll()
        }
    }

    private val _rouletteConfig = MutableLiveData<RouletteConfig>()
    val rouletteConfig: LiveData<RouletteConfig> = _rouletteConfig

    /**
     * Loads the roulette config for postId and publishes it to both the LiveData and the legacy
     * state; on failure it only logs, so both keep their previous value.
     */
    private suspend fun getRouletteConfig() {
        try {
            val config = rouletteRepository.getRouletteConfigByUser(postId)
            // postValue allows this to run off the main thread, and the value is delivered to
            // observers on main later.
            _rouletteConfig.postValue(config)
            legacyUiStateFlow.update {
                it.copy(rouletteConfig = config)
            }
        } catch (e: CancellationException) {
            // Cancellation is logged as a warning and, unlike unexpected errors, is not captured
            // to Sentry.
            Log.w("PostListVM", "getRouletteConfig canceled", e)
        } catch (e: ValrezaApiErrorException) {
            Log.e("PostListVM", "getRouletteConfig failed, api", e)
        } catch (e: Exception) {
            Log.e("PostListVM", "getRouletteConfig failed", e)
            ValrezaSentry.capture(e)
        }
    }


    /**
     * Unblocks uid and calls back on the main dispatcher, so the callbacks may touch views;
     * onError receives the API description, or null for unexpected errors.
     */
    fun onBlockCancelled(uid: String, onFinished: () -> Unit, onError: (String?) -> Unit) {
        viewModelScope.valrezaLaunchOn(Dispatchers.Main) {
            try {
                blockRepository.unBlockUser(uid)
                onFinished()
            } catch (e: ValrezaApiErrorException) {
                Log.e("PostListVM", "unblock failed, api", e)
                onError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.e("PostListVM", "unblock failed", e)
                ValrezaSentry.capture(e)
                onError(null)
            }
        }
    }


    fun trackBrinoVikFollowClick() {
        // Tracks only when the current state holds follow analytics data; when that data is null,
        // no event is sent.
        uiStateLegacy.value.clickBrinoVikFollowAnalyticsData?.also {
            AnalyticsTracker.getInstance().track(it.createEvent())
        }
    }

    val screeningInfo: LiveData<ScreeningInfo> = _screeningInfo


    /**
     * Acts only when the current active media item is a live, and does nothing for other kinds;
     * the join is tracked before the navigation effect is emitted.
     */
    fun openLiveViewer() {
        (activeMediaItemState.uiState.value.item as? ActiveMediaItemUi.Live)?.also { liveAd ->
            AnalyticsTracker.getInstance().trackLiveStreamJoin(liveAd.liveId, liveAd.uid)
            // sideEffects is a StateFlow, so an effect equal to the current value is not delivered
            // to collectors again.
            sideEffects.value = PostListSideEffect.GoToLiveViewer(
                liveUid = liveAd.uid,
                liveId = liveAd.liveId
            )
        }
    }


    val tab: LiveData<PostListTab> = _tab

    /**
     * Maps a chosen option menu item to a side effect: pin and unpin go through confirmation
     * dialogs, share builds the post URL, edit opens the editor in Edit mode, delete runs at once,
     * and other items are ignored.
     */
    private fun handlePostAction(postId: String, item: PostActionOptionMenuItem) {
        when (item) {
            is PostActionOptionMenuItem.PostPin -> {
                sideEffects.value = PostListSideEffect.ShowPinPostConfirmDialog(postId)
            }

            is PostActionOptionMenuItem.PostUnpin -> {
                sideEffects.value = PostListSideEffect.ShowUnpinPostConfirmDialog(postId)
            }

            is PostActionOptionMenuItem.Share -> {
                val url = ValrezaUrl.getInstance().buildPostUrl(postId)
                sideEffects.value = PostListSideEffect.ShareLink(url)
            }

            is PostActionOptionMenuItem.Edit -> {
                sideEffects.value = PostListSideEffect.GoToPostEditor(PostEditorMode.Edit(postId = postId))
            }

            is PostActionOptionMenuItem.Delete -> {
                deletePost(postId)
            }

            else -> {}
        }
    }



    // 스토어
    val storeList: LiveData<PagedList<StoreListItem>> = _storeList
    /**
     * Passed straight through from the repository, so every observer sees the same listing status.
     */
    val listingStatus2: LiveData<ListingStatus> = valrezaRepository.listingStatus2


    /**
     * A click on a live item records a leave event for that live before the intent goes to the
     * active media state; default and story items are only forwarded.
     */
    private fun onActiveMediaItemClicked(item: ActiveMediaItemUi) {
        when (item) {
            is ActiveMediaItemUi.Live -> AnalyticsTracker.getInstance().trackLiveStreamLeave(item.liveId, item.uid)
            is ActiveMediaItemUi.Default,
            is ActiveMediaItemUi.Story -> {}
        }
        activeMediaItemState.onIntent(ActiveMediaItemUiIntent.OnClickItem(item))
    }

    companion object {
        /**
         * Key names for entries in the saved state handle.
         */
        const val KEY_TARGET = "target"
        const val KEY_IS_INITIALIZED = "isInitialized"
    }
}
