/*
 * View model for one post list screen, driven by a target read from saved state: a user's posts, a
 * single post, a user's likes or a user's status. The target is reduced to one id, which keys the
 * feed and store listings and is compared with the signed-in user's uid to decide delete rights,
 * birthday display and the AI twin lookup. Loaded data in uiData flows into uiStateLegacy and then
 * into the profile-derived LiveData. User actions either post a side effect for the UI or launch a
 * repository call, and successful calls then run refreshLists, which invokes the listings' own
 * refresh callbacks.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import postoptions.PostActionOptionsDelegate
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.Media
import to.valreza.android.model.AuthUser
import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.PostListItem
import to.valreza.android.model.PostListing
import to.valreza.android.model.Profile
import to.valreza.android.model.StoreListing
import to.valreza.android.model.TranslationState
import to.valreza.android.model.TranslationStatus
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.FeedRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.gift.BirthdayGiftRepository
import to.valreza.android.repo.post.PostLikeRepository
import to.valreza.android.repo.story.StoryActionRepository
import to.valreza.android.ui.delegate.post.wall.CreateActiveMediaByUidStateDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate2
import to.valreza.android.ui.model.post.PostUnlockUiEvent
import to.valreza.android.ui.model.post.wall.PostListMutation
import to.valreza.android.ui.model.post.wall.PostListSideEffect
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.post.wall.PostListUiData
import to.valreza.android.ui.model.post.wall.PostListUiState
import to.valreza.android.ui.model.post.wall.PostListUiStateLegacy
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.ui.model.post.wall.WallToolbarOptionMenuItem
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logThrowable

/**
 * Hilt-injected view model that also acts as the listener for unlock and store-adapter intents
 * from the list.
 */
@HiltViewModel
class PostListViewModel @Inject constructor(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val giftRepository: BirthdayGiftRepository,
    private val accountRepository: ReportViolationRepository,
    private val postRepository: PostLikeRepository,
    private val analytics: PostActionOptionsDelegate,
    private val chatRepository: DmChatRoomRepository,
    private val storyRepository: StoryActionRepository,
    private val userStateDelegate: LocalUserDelegate2,
    private val activeMediaDelegate: CreateActiveMediaByUidStateDelegate,
) : AndroidViewModel(application),
        PostListUnlockUiIntentListener,
        PostListStoreAdapterIntentListener {
    /**
     * checkNotNull throws IllegalStateException when the "target" key is absent, so the screen
     * cannot be built without a target argument.
     */
    private val target: PostListTarget = checkNotNull(savedStateHandle.get<PostListTarget>("target"))
    /**
     * Every target variant becomes one string: the uid for user-based targets, the post id for
     * Post. Later code compares this value with the current uid and passes it to the listings, so
     * a Post target is compared by its post id.
     */
    private val postId: String = when (target) {
        is PostListTarget.UserPosts -> target.uid.value
        is PostListTarget.Post -> target.postId
        is PostListTarget.UserLike -> target.uid.value
        is PostListTarget.UserStatus -> target.uid.value
    }
    private val valrezaRepository = ValrezaRepository.get()
    private val feedRepository = FeedRepository.get()
    private val blockRepository = BlockRepository.get()

    val authUser: LiveData<AuthUser> = valrezaRepository.currentUserLive
    /**
     * The data field stays null until content has loaded.
     */
    private val uiData = MutableStateFlow(PostListUiData())
    val uiState: StateFlow<PostListUiState> =
        MutableStateFlow(PostListUiState(isLiveButtonVisible = false, liveButtonBadgeRes = null))
    /**
     * Started eagerly in viewModelScope, so mapping begins at construction. Null data maps to
     * Initializing and anything else to Content, which profile below relies on.
     */
    val uiStateLegacy: StateFlow<PostListUiStateLegacy> = uiData
            .map {
                when (val data = it.data) {
                    null -> PostListUiStateLegacy.Initializing
                    else -> PostListUiStateLegacy.Content(data)
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, PostListUiStateLegacy.Initializing)
    /**
     * Holds at most one pending effect, and a new assignment replaces it. As a StateFlow,
     * assigning a value equal to the current one does not emit again.
     */
    private val sideEffects = MutableStateFlow<PostListSideEffect?>(null)
    val unlockEvents: StateFlow<PostUnlockUiEvent?> = MutableStateFlow(null)

    /**
     * True only when the current user's uid equals the screen id, and false when there is no user.
     * asLiveData collects only while observed, so an unobserved value stays null and deletePost
     * then returns early.
     */
    val isDeleteAllowed: LiveData<Boolean> = valrezaRepository.currentUserLive.asFlow().map {
        postId == it?.uid
    }.asLiveData()

    val isScreened: LiveData<Boolean> = MutableLiveData()

    /**
     * Initializing yields a null profile. description2, media and headerText below are all null
     * until a Content state carries a user.
     */
    val profile: LiveData<Profile?> = uiStateLegacy
            .mapLatest { if (it is PostListUiStateLegacy.Content) it.data.user else null }
            .asLiveData()
    val description2: LiveData<String?> = profile.map {
        it?.contentDescription
    }
    val media: LiveData<Media?> = profile.map {
        it?.media
    }
    val headerText: LiveData<String?> = profile.map {
        it?.getSafeName(application)
    }
    /**
     * Both listings are keyed by the screen id. refreshLists reloads them through their
     * refreshData callbacks.
     */
    val listing: LiveData<PostListing?> = feedRepository.postList(postId, false).asLiveData()
    val storeListing: LiveData<StoreListing?> = feedRepository.storeList(postId, false).asLiveData()

    private val misaToCid = MutableStateFlow("")
    private val blockStatus = MutableLiveData<Boolean>()
    val expandedStates = mutableMapOf<String, Boolean>()

    val currentUserId = valrezaRepository.currentUid
    val currentUserName: LiveData<String?> = valrezaRepository.currentUserLive.map {
        it?.getSafeNameWithAge(application)
    }
    val isFlagLive: LiveData<Boolean> = MutableLiveData()

    private val expanded = MutableLiveData(true)
    /**
     * Starts true because expanded does. It stays true only while expanded is set and the screen
     * id equals the current uid, which is read again on each emission.
     */
    val isBirthdayVisible = expanded.map {
        it && postId == valrezaRepository.currentUid
    }

    private val translationStatus = MutableLiveData<TranslationStatus>()
    val translationStatusLive: LiveData<TranslationStatus?> = translationStatus

    val countLive: LiveData<Int> = MutableLiveData()

    /**
     * Does nothing until loaded data has a user. The dialog items only emit side effects for the
     * UI, while the two story items act on the screen id.
     */
    fun onWallToolbarOptionSelected(item: WallToolbarOptionMenuItem) {
        val user = uiData.value.data?.user ?: return
        when (item) {
            is WallToolbarOptionMenuItem.CopyLink -> sideEffects.value = PostListSideEffect.ShowShareLinkDialog(user)
            is WallToolbarOptionMenuItem.HideStory -> hideStoryOf(postId)
            is WallToolbarOptionMenuItem.StopHidingStory -> stopHidingStoryOf(postId)
            is WallToolbarOptionMenuItem.Block -> sideEffects.value = PostListSideEffect.ShowBlockConfirmDialog(user)
            is WallToolbarOptionMenuItem.Unblock -> sideEffects.value = PostListSideEffect.ShowUnblockConfirmDialog(user)
            is WallToolbarOptionMenuItem.Report -> sideEffects.value = PostListSideEffect.ShowReportDialog
        }
    }

    /**
     * Each call returns a new LiveData mapped from blockStatus. That source has no initial value,
     * so nothing is emitted until a block status is set. The checks run in order, so an unblocked
     * StatusItem gets PaidReply and a blocked user with no valid login gets NotAllowed.
     */
    fun checkPostAccessTier(item: PostListItem?): LiveData<PostAccessTier> =
        blockStatus.map { isBlocked ->
            when {
                // A null login-method flag is not equal to false, so it falls through to the later
                // checks.
                userStateDelegate.hasValidLoginMethod == false -> PostAccessTier.NotAllowed
                isBlocked == true -> PostAccessTier.Blocked
                item is PostListItem.StatusItem -> PostAccessTier.PaidReply
                else -> PostAccessTier.FreeReply
            }
        }

    /**
     * Runs on ioDispatcher and refreshes only the post list, and only when the repository call
     * returns true.
     */
    fun pinPost(postId: String) {
        valrezaLaunch(viewModelScope, ioDispatcher) {
            try {
                if (postRepository.unlikePost(postId)) {
                    refreshLists(refreshPostList = true)
                }
            } catch (e: Exception) {
                // For exceptions that are not API errors the safe cast yields null, so the message
                // argument is null.
                showErrorMessage((e as? ValrezaApiErrorException)?.apiError?.desc)
                logThrowable(e, "PostListVM")
            }
        }
    }

    /**
     * For the user's own screen this hands off to showBirthdayAnimation. Otherwise the text uses
     * the profile name, which is null while the profile is still loading.
     */
    fun showBirthdayAnimation2() {
        if (postId == valrezaRepository.currentUid) {
            return showBirthdayAnimation()
        }
        val userName = profile.value?.getSafeName(application.baseContext)
        sideEffects.value = PostListSideEffect.PerformBirthdayAnimation(
                application.getString(R.string.birthday_animation_text_other, userName)
        )
    }

    /**
     * The guard reads the LiveData's current value, so the action only proceeds once
     * isDeleteAllowed has been observed and emitted true.
     */
    fun deletePost(postId: String) {
        if (isDeleteAllowed.value != true) {
            return
        }
        valrezaLaunchWithStart(viewModelScope) {
            try {
                // If the delete throws, neither refresh runs and the failure is only logged.
                feedRepository.deletePost(postId)
                refresh()
                reloadFeed()
            } catch (e: Exception) {
                Log.e("PostListVM", "failed to delete post", e)
            }
        }
    }

    /**
     * The unlocked lookup serves ids that already exist. The synchronized getOrPut makes
     * concurrent first calls for the same id share one LiveData, which starts as NotTranslated.
     */
    private val translationStates = mutableMapOf<String, MutableLiveData<TranslationState>>()
    fun getTranslationState(id: String): LiveData<TranslationState> {
        return translationStates[id]
                ?: synchronized(translationStates) {
                    translationStates.getOrPut(id) { MutableLiveData(TranslationState.NotTranslated) }
                }
    }

    fun purchasePayPost(id: String) {
        // Uses Dispatchers.IO directly rather than the injected ioDispatcher.
        valrezaLaunch(viewModelScope, Dispatchers.IO) {
            var purchased = false
            try {
                val result = purchaseRepository.purchasePayPost(id)
                if (result) {
                    showInfoMessage(application.getString(R.string.text_purchase_pay_post_success))
                }
                purchased = result
            } catch (e: ValrezaApiErrorException) {
                Log.e("PostListVM", "failed to purchasePayPost, api", e)
                errorMessages.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.e("PostListVM", "failed to purchasePayPost", e)
                errorMessages.postValue(null)
            }
            // Runs after the try block, so it only refreshes when the purchase returned true, and
            // the handlers above do not catch failures in the refresh.
            if (purchased) {
                refreshLists(refreshPostList = true)
            }
        }
    }

    fun expandPost(id: String) {
        // Marks the item expanded and hides its more button.
        setOwnerPlanExpanded(id, isExpanded = true, isMoreButtonVisible = false)
    }

    /**
     * Pure reduction: UpdateLiveButton copies both live-button fields and leaves the rest of the
     * state unchanged.
     */
    fun reduce(current: PostListUiState, mutation: PostListMutation): PostListUiState = when (mutation) {
        is PostListMutation.UpdateLiveButton -> current.copy(
                isLiveButtonVisible = mutation.isLiveButtonVisible,
                liveButtonBadgeRes = mutation.liveButtonBadgeRes
        )
    }

    fun expandPostBody(id: String) {
        // Same effect as expandPost, applied to the user plan state.
        setUserPlanExpanded(id, isExpanded = true, isMoreButtonVisible = false)
    }

    fun reloadFeed() {
        // Signals the feed repository, which is separate from the listing callbacks that
        // refreshLists invokes.
        feedRepository.signalRefresh()
    }

    /**
     * Skipped on the user's own screen. Otherwise it loads the DM room with the screen id and
     * stores the AI twin channel's cid, or an empty string when there is no channel.
     */
    private suspend fun fetchMisaToCid() {
        val currentUser = userStateDelegate.currentUser()
        if (currentUser?.uid == postId) {
            return
        }
        val dmChatRoomData = chatRepository.getDmChatRoom(userId = postId, isExtend = false)
        misaToCid.value = dmChatRoomData.misaToChannel?.cid.orEmpty()
    }

    fun refreshLists(refreshPostList: Boolean? = null, refreshStoreList: Boolean? = null) {
        // Passing neither argument refreshes both lists. refreshLists(refreshPostList = true)
        // leaves the store list untouched, and (false, false) refreshes nothing.
        val forceRefreshAll = refreshPostList == null && refreshStoreList == null

        if (refreshPostList == true || forceRefreshAll) {
            // If a listing has not loaded yet, the safe calls skip its refresh silently.
            listing.value?.listing?.refreshData?.invoke()
        }

        if (refreshStoreList == true || forceRefreshAll) {
            storeListing.value?.listing?.refreshData?.invoke()
        }
    }

    companion object
}
