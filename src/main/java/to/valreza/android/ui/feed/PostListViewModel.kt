/*
 * Declares the state holder behind a screen that lists a user's posts alongside store products,
 * profile details, membership plans, subscription and block status, translation and upload flags.
 * Each piece of state is usually a private mutable holder (MutableLiveData or MutableStateFlow)
 * with a read-only LiveData or StateFlow view for the UI, so only the view model itself can write
 * it. Coroutine state mixes a channel that can queue PostListMutation values, a mutable
 * PostListUiData flow and a read-only PostListUiState flow, while paged posts and store items sit
 * in LiveData of PagedList. Dispatchers and most repositories come in through the constructor, and
 * a few dependencies arrive as Lazy values that are built only on first access.
 */
package to.valreza.android.ui.feed

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagedList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import postoptions.PostActionOptionsDelegate
import to.valreza.android.api.model.Media
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.inAppEvent.EnterBrinoVikEvent
import to.valreza.android.model.AuthUser
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanAdditionalDataType
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.PostListMembershipPlanListOwnerItem
import to.valreza.android.model.PostListMembershipPlanListUserItem
import to.valreza.android.model.PostListing
import to.valreza.android.model.Profile
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.StoreListItem
import to.valreza.android.model.StoreListing
import to.valreza.android.model.SubscriptionInfo
import to.valreza.android.model.TranslationState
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
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.model.post.PostUnlockUiEvent
import to.valreza.android.ui.model.post.wall.PostListItemUi
import to.valreza.android.ui.model.post.wall.PostListMutation
import to.valreza.android.ui.model.post.wall.PostListSideEffect
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.post.wall.PostListUiData
import to.valreza.android.ui.model.post.wall.PostListUiState
import to.valreza.android.ui.model.post.wall.PostListUiStateLegacy
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemState
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.SingleLiveEvent

/**
 * Extends AndroidViewModel, so the Application is passed to the superclass and outlives any single
 * screen. It also implements the unlock and store adapter listener interfaces, so adapters can
 * pass user intents straight to this object.
 */
@StabilityInferred(parameters = 0)
@dagger.hilt.android.lifecycle.HiltViewModel
class PostListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val valrezaRepository: ValrezaRepository,
    private val feedRepository: FeedRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val screeningRepository: ScreeningRepository,
    private val profileRepository: ProfileRepository,
    private val profileImageRepository: ProfileImageRepository,
    private val settingRepository: SettingRepository,
    private val blockRepository: BlockRepository,
    private val ablyRepo: Lazy<Any>,
    private val blockRepositoryLazy: Lazy<Any>,
    private val lazyRouletteState: Lazy<Any>,
    private val databaseLazy: Lazy<Any>,
    private val relationshipRepository: RelationshipRepository,
    private val application: Application,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val giftRepository: BirthdayGiftRepository,
    private val accountRepository: ReportViolationRepository,
    private val postRepository: PostLikeRepository,
    private val analytics: PostActionOptionsDelegate,
    private val chatRepository: DmChatRoomRepository,
    private val storyRepository: StoryActionRepository,
    private val storyMediaRepository: StoryHideRepository,
    private val paymentRepository: PaymentRepository,
    private val userStateDelegate: LocalUserDelegate,
    private val activeMediaDelegate: CreateActiveMediaByUidStateDelegate,
) : AndroidViewModel(application), PostListUnlockUiIntentListener, PostListStoreAdapterIntentListener {

    // Holds the log tag and the keys under which values are stored in or read from the
    // SavedStateHandle.
    companion object {
        const val TAG = "PostListVM"
        /**
         * Key for the PostListTarget in the SavedStateHandle. Reading and writing must use the
         * same string, or the value saved before process death will not be found after restore.
         */
        const val KEY_TARGET = "target"
        const val KEY_IS_INITIALIZED = "isInitialized"
    }

    // Public and writable, so code outside the class can read or change it. KEY_IS_INITIALIZED
    // names a matching SavedStateHandle entry for the same idea.
    var initialized = false

    private val target: PostListTarget
    private val postId: String

    private val authUser: LiveData<AuthUser>
    private val wallet: LiveData<Wallet>

    // Mutable source data behind the screen. mutationChannel can queue PostListMutation values for
    // a single consumer in the order they were sent.
    private val uiData: MutableStateFlow<PostListUiData>
    private val mutationChannel: Channel<PostListMutation>
    // Read-only and always holds a current value, so a new collector gets the latest
    // PostListUiState at once instead of waiting for the next change.
    private val uiState: StateFlow<PostListUiState>

    // Private mutable flow with a public read-only twin, so only this class can push new legacy
    // states.
    private val legacyUiStateFlow: MutableStateFlow<PostListUiStateLegacy>
    val legacyUiState: StateFlow<PostListUiStateLegacy>

    // StateFlow conflates by equality. If the same side effect is set twice in a row, collectors
    // see it only once, and a fast sequence of effects may show only the last one.
    private val _sideEffects: MutableStateFlow<PostListSideEffect>
    val sideEffects: StateFlow<PostListSideEffect>
    // Has the same conflation rule as sideEffects. An unlock event equal to the current value is
    // not delivered again.
    private val _unlockEventFlow: MutableStateFlow<PostUnlockUiEvent>
    val unlockEventFlow: StateFlow<PostUnlockUiEvent>
    private val _messageEvents: MutableStateFlow<DefaultUiStateMessageEvent>
    val messageEvents: StateFlow<DefaultUiStateMessageEvent>

    private val activeMediaItemState: ActiveMediaItemState
    private val isPremiumLive: LiveData<Boolean>
    // The private MutableLiveData is written here and exposed as currentSubscriptionInfo, so
    // observers cannot post values themselves.
    private val subscriptionInfo: MutableLiveData<SubscriptionInfo>
    val currentSubscriptionInfo: LiveData<SubscriptionInfo>

    private val isSubscribed: LiveData<Boolean>

    val screeningInfo: LiveData<ScreeningInfo>
    val isBlocked: LiveData<Boolean>
    val isBlocking: LiveData<Boolean>
    val profile: LiveData<Profile>
    val description: LiveData<String>
    val profileMedia: LiveData<Media>
    val conversationId: LiveData<String>
    // This is the writable count. Observers get the read-only followCountData view.
    private val followCount: MutableLiveData<Int>
    val followCountData: LiveData<Int>

    /**
     * Page tab to show
     */
    private val tab: LiveData<PostListTab>

    /**
     * Listing object for posts
     */
    private val listing: LiveData<PostListing>

    /**
     * The [LiveData] of the actual [PagedList] for posts
     */
    private val pagedList: LiveData<PagedList<PostListItemUi.Post>>

    /**
     * Listing status
     */
    private val listingStatus: LiveData<ListingStatus>

    /**
     * Listing object for store products
     */
    private val storeListing: LiveData<StoreListing>
    // Store products are paged on their own, separate from the post PagedList, with their own
    // listing status below. Each list can load or fail independently.
    private val storeList: LiveData<PagedList<StoreListItem>>

    /**
     * Listing status for store products
     */
    private val storeListingStatus: LiveData<ListingStatus>

    /**
     * Post count
     */
    private val postCount: MutableLiveData<Int>
    // Exposed only as LiveData, so no one outside can write it. Observers get the last value
    // posted when they start observing.
    private val scrollPosition: LiveData<Int>

    // Unlike most state in this class, these are coroutine flows rather than LiveData, so they are
    // collected from a coroutine and not observed with a lifecycle owner.
    private val hasMisaTo: MutableStateFlow<Boolean>
    private val descriptionExpanded: StateFlow<Boolean>
    private val misaToCid: MutableStateFlow<String>
    val query: StateFlow<String>
    private val commentCount: MutableLiveData<Int>
    val commentCountData: LiveData<Int>
    private val isMenuOpen: MutableLiveData<Boolean>
    private val menuOpen: LiveData<Boolean>
    private val pendingAction: MutableLiveData<Boolean>
    val hasError: LiveData<Boolean>
    private val blockStatus: MutableLiveData<Boolean>
    private val paymentMethod: MutableLiveData<PaymentMethod>
    val selectedPaymentMethod: LiveData<PaymentMethod>

    // Membership
    private val isProcessing: MutableLiveData<Boolean>
    private val isLoadingMore: LiveData<Boolean>
    private val cancelFlow: MutableLiveData<Boolean>
    private val isAdditionalDataRequiredLive: LiveData<Boolean>
    private val followFlow: MutableLiveData<Boolean>
    private val isFollowing: LiveData<Boolean>
    private val _membershipPlans: MutableLiveData<List<MembershipPlan>>
    val membershipPlans: LiveData<List<MembershipPlan>>

    private val _ownerPlanItems: MutableLiveData<List<PostListMembershipPlanListOwnerItem>>
    val ownerPlanItems: LiveData<List<PostListMembershipPlanListOwnerItem>>
    private val _userPlanItems: MutableLiveData<List<PostListMembershipPlanListUserItem>>
    val userPlanItems: LiveData<List<PostListMembershipPlanListUserItem>>
    // Holds a Set, so each MembershipPlanAdditionalDataType appears at most once however many
    // times it is added.
    private val additionalDataEvent: MutableLiveData<Set<MembershipPlanAdditionalDataType>>
    val additionalDataTypes: LiveData<Set<MembershipPlanAdditionalDataType>>

    val ownerName: LiveData<String>
    val canSubscribe: LiveData<Boolean>
    val canTip: LiveData<Boolean>
    val canMessage: LiveData<Boolean>
    val canShare: LiveData<Boolean>
    val canReport: LiveData<Boolean>
    val canBlock: LiveData<Boolean>

    // Typed as a read-only Map keyed by String. Callers can only look up entries, and a missing
    // key gives null rather than false.
    private val expandedStates: Map<String, Boolean>
    val currentUserId: String
    val currentUserName: LiveData<String>

    private val isFlagLive: LiveData<Boolean>
    private val expanded: MutableLiveData<Boolean>
    val isBirthdayVisible: LiveData<Boolean>
    private val blockedState: MutableLiveData<Boolean>
    private val hasAccessFlag: LiveData<Boolean>
    private val translationStatus: MutableLiveData<TranslationStatus>
    private val translationStatusLive: LiveData<TranslationStatus>
    private val _currentTitle: MutableLiveData<String>
    private val currentTitle: LiveData<String>
    private val birthdayAnimationVisible: LiveData<Boolean>
    private val isReady: LiveData<Boolean>
    private val hasRoulette: LiveData<Boolean>
    private val rouletteConfig: MutableLiveData<RouletteConfig>
    val rouletteConfigData: LiveData<RouletteConfig>
    // Error text travels through a project SingleLiveEvent, with errorMessage as the LiveData that
    // observers see.
    private val errorMessages: SingleLiveEvent<String>
    private val errorMessage: LiveData<String>

    private val eventsFlow: Flow<EnterBrinoVikEvent>
    // Nullable, so observers must handle null before attaching.
    private val navigationEvent: LiveData<Unit>?

    private val translationStates: Map<String, MutableLiveData<TranslationState>>

    private val navigationUri: SingleLiveEvent<Uri>
    private val mediaUri: LiveData<Uri>
    private val _isUploading: MutableLiveData<Boolean>
    val isUploading: LiveData<Boolean>
    // Public and mutable, so any holder of the view model can post to it, unlike the read-only
    // views around it.
    val hasMoreFlag: MutableLiveData<Boolean>
    val isPosting: LiveData<Boolean>
    // Private writable source. The UI reads it through isCreatorLive.
    private val _isCreatorLive: MutableLiveData<Boolean>
    val isCreatorLive: LiveData<Boolean>
    private val _isEditing: MutableLiveData<Boolean>
    val isEditing: LiveData<Boolean>

    private val adsVisible: LiveData<Boolean>
    val badgeCount: LiveData<Int>
    // Holds at most one Job reference at a time. getAndSet or compareAndSet let a caller swap in a
    // new Job and get back the previous one in a single atomic step, even when several threads
    // race.
    private val loadJob: AtomicReference<Job>
}
