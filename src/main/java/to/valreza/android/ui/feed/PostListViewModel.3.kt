/*
 * Backs a screen that lists posts together with a user's profile, membership plans and store
 * items. Each state holder is a private mutable LiveData or MutableStateFlow, and callers only get
 * its read-only twin, so the screen can observe state but not write it. Translation requests pass
 * the current user's id to the feed and profile repositories. Plan expand and "more" flags are
 * changed by copying list items and posting the new list. Background work runs in viewModelScope
 * on the io dispatcher, so it is cancelled when the ViewModel is cleared, and results reach
 * observers through postValue.
 */
package to.valreza.android.ui.feed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import options.PostActionOptionsDelegate
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.AuthUser
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.PostListMembershipPlanListOwnerItem
import to.valreza.android.model.PostListMembershipPlanListUserItem
import to.valreza.android.model.Profile
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.StoreListItem
import to.valreza.android.model.SubscriptionInfo
import to.valreza.android.model.TranslationStatus
import to.valreza.android.model.Wallet
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.FeedRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.repo.ProfileImageRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.RelationshipRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.ScreeningRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.gift.BirthdayGiftRepository
import to.valreza.android.repo.post.PostLikeRepository
import to.valreza.android.repo.story.StoryActionRepository
import to.valreza.android.repo.story.StoryHideRepository
import to.valreza.android.ui.delegate.post.wall.CreateActiveMediaByUidStateDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate2
import to.valreza.android.ui.model.post.PostUnlockUiEvent
import to.valreza.android.ui.model.post.wall.PostListItemUi
import to.valreza.android.ui.model.post.wall.PostListMutation
import to.valreza.android.ui.model.post.wall.PostListSideEffect
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.post.wall.PostListUiData
import to.valreza.android.ui.model.post.wall.PostListUiState
import to.valreza.android.ui.model.post.wall.PostListUiStateLegacy
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemState
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logThrowable

/**
 * All collaborators, plus target and postId, come in through the constructor, so they stay fixed
 * for the life of this ViewModel. Showing a different list needs a new instance. The class also
 * implements the unlock and store intent listener interfaces, so adapters can call into it
 * directly.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class PostListViewModel(
    private val app: Application,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val giftRepository: BirthdayGiftRepository,
    private val accountRepository: ReportViolationRepository,
    private val postRepository: PostLikeRepository,
    private val postActionOptionsDelegate: PostActionOptionsDelegate,
    private val chatRepository: DmChatRoomRepository,
    private val storyRepository: StoryActionRepository,
    private val storyMediaRepository: StoryHideRepository,
    private val userStateDelegate: LocalUserDelegate2,
    private val activeMediaDelegate: CreateActiveMediaByUidStateDelegate,
    private val target: PostListTarget,
    private val postId: String,
    private val valrezaRepository: ValrezaRepository,
    private val feedRepository: FeedRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val blockRepository: BlockRepository,
    private val paymentRepository: PaymentRepository,
    private val blockRepositoryLazy: kotlin.Lazy<BlockRepository>,
    private val relationshipRepository: RelationshipRepository,
    private val profileRepository: ProfileRepository,
    private val profileImageRepository: ProfileImageRepository,
    private val screeningRepository: ScreeningRepository,
    private val settingRepository: SettingRepository,
) : AndroidViewModel(app), PostListUnlockUiIntentListener, PostListStoreAdapterIntentListener {

    // Starts false and is exposed read-only through isFirstLoadDone.
    private var initialized: Boolean = false

    private val authUser: LiveData<AuthUser>
    private val wallet: LiveData<Wallet>
    private val uiData: MutableStateFlow<PostListUiData>
    private val mutations: Channel<PostListMutation>
    private val uiState: StateFlow<PostListUiState>
    // Each underscore-prefixed holder is written only inside this class, and its unprefixed
    // partner is the same state seen through a read-only type.
    private val _uiStateLegacy: MutableStateFlow<PostListUiStateLegacy>
    private val uiStateLegacy: StateFlow<PostListUiStateLegacy>
    private val _sideEffect: MutableStateFlow<PostListSideEffect>
    private val sideEffect: StateFlow<PostListSideEffect>
    private val _unlockUiEvent: MutableStateFlow<PostUnlockUiEvent>
    private val unlockUiEvent: StateFlow<PostUnlockUiEvent>
    private val _messageEvent: MutableStateFlow<DefaultUiStateMessageEvent>
    private val messageEvent: StateFlow<DefaultUiStateMessageEvent>
    private val activeMediaItemState: ActiveMediaItemState
    private val isRefreshing: LiveData<Boolean>
    private val _subscriptionInfo: MutableLiveData<SubscriptionInfo>
    private val subscriptionInfo: LiveData<SubscriptionInfo>
    private val screeningInfo: LiveData<ScreeningInfo>
    private val adsVisible: LiveData<Boolean>
    private val isCreatorLive: LiveData<Boolean>
    private val profile: LiveData<Profile>
    private val statusMessage: LiveData<String>
    private val followCount: MutableLiveData<Int>
    private val storePagedList: LiveData<PagedList<StoreListItem>>
    private val storeListingStatus: LiveData<ListingStatus>
    private val postCount: LiveData<Int>
    private val isMuted: MutableLiveData<Boolean>
    private val paymentMethod2: LiveData<PaymentMethod?>
    private val _cancelFlow: MutableLiveData<Boolean>
    private val cancelFlow: LiveData<Boolean>
    private val _isPurchasing: MutableLiveData<Boolean>
    private val isPurchasing: LiveData<Boolean>
    private val membershipPlans: LiveData<List<MembershipPlan>>
    // The owner and user plan rows are kept as separate lists, so changing one view's expand state
    // never touches the other.
    private val ownerPlanItems: MutableLiveData<List<PostListMembershipPlanListOwnerItem>>
    private val userPlanItems: MutableLiveData<List<PostListMembershipPlanListUserItem>>
    private val isMembershipVisible: LiveData<Boolean>
    private val isStoreVisible: LiveData<Boolean>

    // Passed to the translation calls together with the text to translate.
    private val currentUserId: String
    private val isFollowCompleted: LiveData<Boolean>
    private val isBlockedByUser: LiveData<Boolean>
    private val busyFlag: LiveData<Boolean>
    private val toastMessage: SingleLiveEvent<String>
    private val openUriEvent: SingleLiveEvent<Uri>
    private val isDeleting: MutableLiveData<Boolean>
    private val isReporting: MutableLiveData<Boolean>
    private val _blockStatus: MutableLiveData<Boolean>
    private val blockStatus: LiveData<Boolean>
    private val _isHidden: MutableLiveData<Boolean>
    private val isHidden: LiveData<Boolean>
    private val isEmpty: LiveData<Boolean>
    // Holds a Job reference that can be read or swapped atomically from any thread.
    private val currentJob: AtomicReference<Job>

    companion object

    // Getters return LiveData rather than MutableLiveData, so observers cannot post into the
    // holders behind them.
    fun getMembershipPlanList(): LiveData<List<MembershipPlan>> = membershipPlans

    fun isFollowCompleted(): LiveData<Boolean> = isFollowCompleted

    fun isBusy(): LiveData<Boolean> = busyFlag

    fun getBlockStatusLive(): LiveData<Boolean> {
        return blockStatus
    }

    /** 利用可能な支払い方法を返す。 */
    fun getPaymentMethodLive(): LiveData<PaymentMethod?> {
        return paymentMethod2
    }

    fun isCanceled(): LiveData<Boolean> {
        return cancelFlow
    }

    fun getPostCountLive(): LiveData<Int> = postCount

    fun getPostPagedList(): LiveData<PagedList<PostListItemUi.Post>> = postPagedList

    fun getLanguageLive(): LiveData<String> = language

    fun isFollowingLive(): LiveData<Boolean> = isFollowing

    fun getTranslationStatusLive(): LiveData<TranslationStatus> = translationStatusLive

    fun canMessageLive(): LiveData<Boolean> = canMessage

    // The map is returned through the read-only Map type, so callers holding this reference cannot
    // add or remove entries through it.
    fun getSeenMap(): Map<String, Boolean> {
        return expandedStates
    }

    fun getLoadingState(): LiveData<Boolean> {
        return isLoadingMore
    }

    // Applies no dispatcher of its own and runs on the caller's coroutine context. The result is
    // nullable, so callers must handle null.
    suspend fun translatePostContent(content: String): String? {
        return feedRepository.translate(content, currentUserId)
    }

    suspend fun translateProfileDescription(): String? {
        // Returns null without calling the repository if the profile has not arrived yet or has no
        // description. For example, a call made before the first profile emission returns null at
        // once.
        val description = profile.value?.description ?: return null
        return profileRepository.translateProfileDescription(description, currentUserId)
    }

    // The repository call runs first; pendingAction is posted false only after it returns. If it
    // throws, nothing is posted and the exception reaches the caller.
    suspend fun unfollowUser() {
        relationshipRepository.unfollowUser(postId)
        pendingAction.postValue(false)
    }

    // The parameter postId shadows the constructor's postId inside this method. The work is
    // launched on the io dispatcher, so the method returns at once and the caller is never
    // suspended.
    fun unpinPost(postId: String) {
        valrezaLaunch(viewModelScope, ioDispatcher) {
            try {
                // The lists are refreshed, with isPosting = true, only when the repository returns
                // true. A false result leaves the displayed lists as they are.
                if (postRepository.likePost(postId)) {
                    refreshLists(isPosting = true)
                }
            } catch (e: Exception) {
                // Only ValrezaApiErrorException carries an apiError description. Any other exception
                // passes null to showErrorMessage, and every exception is logged under the
                // PostListVM tag.
                showErrorMessage((e as? ValrezaApiErrorException)?.apiError?.desc)
                logThrowable(e, "PostListVM")
            }
        }
    }

    /** フィード読み込みの状態。 */
    fun getListingStatus(): LiveData<ListingStatus> {
        return postListingStatus
    }

    // A derived read-only view of initialized with no backing field of its own.
    val isFirstLoadDone: Boolean
        get() = initialized

    /**
     * メンバーシッププランの表示状態を更新。
     *
     * @param id 対象のID。
     * @param isExpanded 展開状態。null の場合は現在の値のまま。
     * @param isMoreButtonVisible もっとみるボタンの表示状態。null の場合は現在の値のまま。
     */
    fun setOwnerPlanExpanded(
        id: String,
        isExpanded: Boolean? = null,
        isMoreButtonVisible: Boolean? = null,
    ) {
        // If ownerPlanItems has no value yet, the log and the map are both skipped and null is
        // posted. Otherwise a new list is posted, even when nothing changed.
        ownerPlanItems.postValue(
            ownerPlanItems.value?.also { Log.debug("PostListVM", "updateMembershipPlanOwnerListItem, id: $id, isExpanded: $isExpanded, isMoreButtonVisible: $isMoreButtonVisible") }?.map { item ->
                if (item.plan.id != id || (isExpanded == null && isMoreButtonVisible == null)) {
                    item
                } else {
                    // A null flag keeps the item's current value. Example: item "a" has isExpanded
                    // = false and isMoreButtonVisible = true. Calling setOwnerPlanExpanded("a",
                    // isExpanded = true) yields isExpanded = true with the more button still
                    // visible, and copy keeps the item's other fields.
                    item.copy(
                        isExpanded = isExpanded ?: item.isExpanded,
                        isMoreButtonVisible = isMoreButtonVisible ?: item.isMoreButtonVisible,
                    )
                }
            },
        )
    }

    /**
     * メンバーシッププランの表示状態を更新。
     *
     * @param id 対象のID。
     * @param isExpanded 展開状態。null の場合は現在の値のまま。
     * @param isMoreButtonVisible もっとみるボタンの表示状態。null の場合は現在の値のまま。
     */
    fun setUserPlanExpanded(
        id: String,
        isExpanded: Boolean? = null,
        isMoreButtonVisible: Boolean? = null,
    ) {
        // Works the same way as setOwnerPlanExpanded but on userPlanItems. A null current value
        // posts null, and a non-matching id or two null flags leave the item as it is.
        userPlanItems.postValue(
            userPlanItems.value?.also { Log.debug("PostListVM", "updateMembershipPlanUserListItem, id: $id, isExpanded: $isExpanded, isMoreButtonVisible: $isMoreButtonVisible") }?.map { item ->
                if (item.plan.id != id || (isExpanded == null && isMoreButtonVisible == null)) {
                    item
                } else {
                    // Only the flags that were passed change. For example, isMoreButtonVisible =
                    // false on an expanded item hides the button and keeps it expanded.
                    item.copy(
                        isExpanded = isExpanded ?: item.isExpanded,
                        isMoreButtonVisible = isMoreButtonVisible ?: item.isMoreButtonVisible,
                    )
                }
            },
        )
    }
}
