/*
 * Holds the state for a screen showing one user's posts and store items, along with toolbar,
 * membership plan, screening and translation state, for the uid in the saved "target" argument.
 * Repository LiveData and flows feed derived LiveData. The current tab decides whether a real post
 * or store listing is built or an empty one is used, and switchMap lets consumers follow whichever
 * listing is current. Typed mutations sent to a channel are folded by reduce into uiState. The
 * legacy state flow is merged with screening info and is the source of currentTab. A
 * PostListTarget must be stored under "target" before construction, because every per-user source
 * is keyed on its uid.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import dagger.hilt.android.lifecycle.HiltViewModel
import delegate.PostActionOptionsDelegate
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import to.valreza.android.R
import to.valreza.android.api.model.Media
import to.valreza.android.model.AuthUser
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.MembershipPlanAdditionalDataType
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.PostListing
import to.valreza.android.model.Profile
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.StoreListItem
import to.valreza.android.model.StoreListing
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
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.post.wall.PostListUiData
import to.valreza.android.ui.model.post.wall.PostListUiState
import to.valreza.android.ui.model.post.wall.PostListUiStateLegacy
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemState
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.onChanged
import java.util.concurrent.atomic.AtomicReference

/**
 * Hilt creates this through the injected constructor. The class also acts as the unlock and
 * store-adapter intent listener, so those callbacks arrive here rather than in the fragment.
 */
@HiltViewModel
class PostListViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val birthdayRepo: BirthdayGiftRepository,
    private val reportRepo: ReportViolationRepository,
    private val postPinRepo: PostLikeRepository,
    private val getPostActionOptionsDelegate: PostActionOptionsDelegate,
    private val chatRoomDataRepository: DmChatRoomRepository,
    private val aliveUserStoriesRepo: StoryActionRepository,
    private val storyConfigRepo: StoryHideRepository,
    localUserDelegate: LocalUserDelegate2,
    private val createActiveMediaByUidStateDelegate: CreateActiveMediaByUidStateDelegate
) : AndroidViewModel(app), PostListUnlockUiIntentListener, PostListStoreAdapterIntentListener {

    /**
     * The constructor parameter is not declared as a val, so this line is what keeps the delegate
     * reachable from outside the class.
     */
    val localUserDelegate = localUserDelegate

    /**
     * The non-null assertion throws during construction if no PostListTarget was saved under
     * "target". Every property that uses targetUserId depends on this value.
     */
    private val target = savedStateHandle.get<PostListTarget>("target")!!

    private val targetUserId: String = target.uid
    /**
     * These repositories come from the ValrezaRepository singleton instead of Hilt. The lazy ones
     * below are only resolved when they are first read.
     */
    private val valrezaRepo: ValrezaRepository = ValrezaRepository.getInstance()
    private val feedRepo: FeedRepository = valrezaRepo.feedRepository()
    private val subscriptionRepo: SubscriptionRepository = valrezaRepo.subscriptionRepository()
    private val blockRepo: BlockRepository = valrezaRepo.blockRepository()
    private val paymentRepo: PaymentRepository = valrezaRepo.paymentRepository()
    private val purchaseRepo by lazy { ValrezaRepository.getInstance().purchaseRepository() }
    private val relationshipRepo: RelationshipRepository = valrezaRepo.relationshipRepository()
    private val profileRepo: ProfileRepository = valrezaRepo.profileRepository()
    private val profileImageRepo: ProfileImageRepository = valrezaRepo.profileImageRepository()
    private val screeningRepo: ScreeningRepository = valrezaRepo.screeningRepository()
    private val settingRepo: SettingRepository = valrezaRepo.settingRepository()
    private val eventRepo by lazy { ValrezaRepository.getInstance().eventRepository() }
    private val rouletteRepo by lazy { ValrezaRepository.getInstance().rouletteRepository() }
    private val ablyRepo by lazy { ValrezaRepository.getInstance().ablyRepository() }

    val authUser: LiveData<AuthUser> = valrezaRepo.authUserLiveData()
    val wallet: LiveData<Wallet> = valrezaRepo.walletLiveData()

    //region ui state
    private val _uiData: MutableStateFlow<PostListUiData> = MutableStateFlow(PostListUiData())
    /**
     * Channel() with no capacity is a rendezvous channel, so each sender suspends until uiState's
     * collector takes the mutation.
     */
    private val _mutations: Channel<PostListMutation> = Channel()
    /**
     * SharingStarted.Eagerly starts collecting in viewModelScope right away, so mutations sent
     * before any UI subscribes are still received. scan folds each mutation into the running
     * state, starting from a fresh PostListUiState.
     */
    val uiState: StateFlow<PostListUiState> = _mutations
        .receiveAsFlow()
        .scan(PostListUiState()) { state, mutation -> reduce(state, mutation) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PostListUiState()
        )
    //endregion

    //region ui state (legacy)
    private val _uiStateLegacy: MutableStateFlow<PostListUiStateLegacy> =
        MutableStateFlow(
            PostListUiStateLegacy(
                target = target,
                initialTab = target.tab ?: PostListTab.POST,
            )
        )
    /**
     * The local legacy state is re-emitted with the latest screening info copied in.
     * WhileSubscribed collects the two sources only while someone observes. The initial value must
     * match _uiStateLegacy's seed, and it falls back to the POST tab when target.tab is null.
     */
    val uiStateLegacy: StateFlow<PostListUiStateLegacy> =
        combine(_uiStateLegacy, screeningRepo.screeningInfoFlow) { legacy, screeningInfo ->
            legacy.copy(screeningInfo = screeningInfo)
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = PostListUiStateLegacy(
                    target = target,
                    initialTab = target.tab ?: PostListTab.POST,
                )
            )
    //endregion

    //region single time event
    private val _sideEffect = MutableStateFlow<PostListSideEffect?>(null)
    /**
     * These one-time events sit in nullable StateFlows. A StateFlow drops a value equal to the
     * current one, so the same event sent twice in a row reaches observers once unless the flow is
     * set back to null in between.
     */
    val sideEffect = _sideEffect.asStateFlow()

    private val _unlockUiEvent = MutableStateFlow<PostUnlockUiEvent?>(null)
    val unlockUiEvent = _unlockUiEvent.asStateFlow()

    private val _unlockedResult = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val unlockedResult = _unlockedResult.asStateFlow()
    //endregion

    //region active media
    val stateOfActiveMedia: ActiveMediaItemState =
        createActiveMediaByUidStateDelegate.createState(viewModelScope, targetUserId)
    //endregion

    //region profile
    val isOwner: LiveData<Boolean> =
        authUser.map { it.uid == targetUserId }
    //endregion

    //region subscription
    private val _subscriptionInfo = MutableLiveData<SubscriptionInfo?>(null)
    val subscriptionInfo: LiveData<SubscriptionInfo?> = _subscriptionInfo
    /**
     * Null subscription info counts as expired. For example, no subscription gives true, and a
     * subscription whose isExpired is false gives false.
     */
    val isSubscriptionExpired: LiveData<Boolean> = subscriptionInfo.map { it == null || it.isExpired }
    //endregion

    //region screening
    val screeningInfo: LiveData<ScreeningInfo?> = screeningRepo.screeningInfoLive
    /**
     * A null screening info or a null isScreened maps to false.
     */
    val isScreened: LiveData<Boolean> = screeningInfo.map { it?.isScreened == true }.onChanged()
    val isAuthentic: LiveData<Boolean> = screeningInfo.map { it?.isAuthentic == true }
    //endregion

    //region toolbar
    private val profile: LiveData<Profile> = profileRepo.getLiveProfile(targetUserId)
    val description: LiveData<String?> = profile.map { it?.description }.onChanged()
    val backgroundImage: LiveData<Media?> = profileImageRepo.getProfileImageLiveData(targetUserId)
        .map { it?.media }
    val toolbarTitle: LiveData<String?> = ValrezaTransformations.ignoreNull(profile).map { it.nickname }
    //endregion

    //region tabs
    private val _currentTabIndex = MutableLiveData<Int?>(null)
    val currentTabIndex: LiveData<Int?> = _currentTabIndex

    /**
     * asLiveData collects uiStateLegacy only while this LiveData has active observers. That in
     * turn decides when the WhileSubscribed upstream and the screening flow run.
     */
    val currentTab: LiveData<PostListTab> = uiStateLegacy
        .map { it.currentTab }
        .asLiveData(viewModelScope.coroutineContext)
        .onChanged()
    //endregion

    //region post
    val postListingLive: LiveData<PostListing> =
        joinLiveData(authUser, isScreened, currentTab).map { (user, screened, tab) ->
            if (tab == PostListTab.POST) {
                // Each new (user, screened, tab) combination builds a fresh listing with its own
                // SupervisorJob, and each post is mapped with toPostItemUi for the current user.
                // Any other tab gets the empty listing, so postList and postListStatus follow it
                // too.
                feedRepo.getPostListing(targetUserId, SupervisorJob(), screened) { post -> toPostItemUi(post, user) }
            } else {
                feedRepo.emptyPostListing()
            }
        }
    /**
     * switchMap moves to the data of whichever listing postListingLive last produced, dropping the
     * previous one.
     */
    val postList: LiveData<PagedList<PostListItemUi.Post>> = postListingLive.switchMap { it.data }
    /**
     * currentTab is joined only so that a tab change re-emits. Its value is thrown away and the
     * listing status is passed through.
     */
    val postListStatus: LiveData<ListingStatus> =
        joinLiveData(currentTab, postListingLive.switchMap { it.status }).map { (_, status) -> status }
    //endregion

    //region store
    val storeListingLive: LiveData<StoreListing> =
        joinLiveData(isAuthentic, authUser, ValrezaTransformations.ignoreNull(profile), currentTab)
            .map { (authentic, user, userProfile, tab) ->
                if (tab == PostListTab.STORE) {
                    // The third argument is only restricted for profiles flagged isSexualCeleb.
                    // For those, it is true only if the viewer's sensualContentsAllowed is exactly
                    // true, and null counts as false. Every other profile passes true.
                    feedRepo.getStoreListing(
                        targetUserId,
                        SupervisorJob(),
                        if (userProfile.isSexualCeleb) user.sensualContentsAllowed == true else true,
                        authentic
                    )
                } else {
                    feedRepo.emptyStoreListing()
                }
            }
    /**
     * As with postList, this follows the data of the newest store listing.
     */
    val storeList: LiveData<PagedList<StoreListItem>> = storeListingLive.switchMap { it.data }
    /**
     * Here too currentTab only triggers a re-emission, and the store status is what comes out.
     */
    val storeListStatus: LiveData<ListingStatus> =
        joinLiveData(currentTab, storeListingLive.switchMap { it.status }).map { (_, status) -> status }
    //endregion

    private val _groupId = MutableLiveData<Int?>(null)
    val groupId: LiveData<Int?> = _groupId

    private val _showProgress = MutableStateFlow(false)
    val showProgress = _showProgress.asStateFlow()

    private val _itemId = MutableStateFlow("")
    val itemId = _itemId.asStateFlow()

    //region membership plan
    private val _membershipPlanId = MutableLiveData<Int?>(null)
    val membershipPlanId: LiveData<Int?> = _membershipPlanId

    private val _isProcessing = MutableLiveData<Boolean>(false)
    val isProcessing: LiveData<Boolean> = _isProcessing

    private val _isButtonGroupEnabled = MutableLiveData<Boolean?>(null)
    val isButtonGroupEnabled: LiveData<Boolean?> = _isButtonGroupEnabled

    private val _needAdditionalUserData = MutableLiveData<Boolean?>(null)

    private val _paymentMethod = MutableLiveData<PaymentMethod?>(null)
    val paymentMethod: LiveData<PaymentMethod?> = _paymentMethod

    private val _isMembershipLoading = MutableLiveData<Boolean>(false)
    val isMembershipLoading: LiveData<Boolean> = _isMembershipLoading

    private val _isButtonGroupLoading = MutableLiveData<Boolean>(false)
    val isButtonGroupLoading: LiveData<Boolean> = _isButtonGroupLoading

    private val _hasEverClickedAdditionalUserDataInput = MutableLiveData<Boolean>(false)
    val hasEverClickedAdditionalUserDataInput: LiveData<Boolean> = _hasEverClickedAdditionalUserDataInput

    private val _minimumTokenCount = MutableLiveData<Int?>(null)
    val minimumTokenCount: LiveData<Int?> = _minimumTokenCount

    private val _mainMembershipPlans = MutableLiveData<List<Any>?>(null)
    val mainMembershipPlans: LiveData<List<Any>?> = _mainMembershipPlans

    private val _subMembershipPlans = MutableLiveData<List<Any>?>(null)
    val subMembershipPlans: LiveData<List<Any>?> = _subMembershipPlans

    private val _membershipPlanAdditionalDataTypeSet = MutableLiveData<Set<MembershipPlanAdditionalDataType>?>(null)
    val membershipPlanAdditionalDataTypeSet: LiveData<Set<MembershipPlanAdditionalDataType>?> =
        _membershipPlanAdditionalDataTypeSet

    // A single requested data type gets its own label, anything else falls back to the reward label
    val memberhipPlanAdditionalDataInputButtonTextBinding: LiveData<String> =
        membershipPlanAdditionalDataTypeSet.map { types ->
            val type = types?.firstOrNull()
            // Only a one-element set gets a specific label. For example, {HOME_ADDRESS} gives the
            // home-address text, while {EMAIL, HOME_ADDRESS}, an empty set or null all fall
            // through to the reward text.
            val text = if (type != null && types.size == 1) {
                // This when is used as an expression over the enum, so it must stay exhaustive,
                // and adding a constant to MembershipPlanAdditionalDataType requires a branch
                // here.
                when (type) {
                    // EMAIL and GMAIL share the same email label.
                    MembershipPlanAdditionalDataType.EMAIL,
                    MembershipPlanAdditionalDataType.GMAIL ->
                        app.getString(R.string.post_list_additional_info_input_button_email)
                    MembershipPlanAdditionalDataType.HOME_ADDRESS ->
                        app.getString(R.string.post_list_additional_info_input_button_home_address)
                }
            } else {
                // Null means no single-type label applies, and the elvis operator below turns it
                // into the reward label.
                null
            }
            text ?: app.getString(R.string.post_list_additional_info_input_button_reward)
        }

    /**
     * isOwner only triggers recomputation and its value is ignored. The list counts as empty only
     * when both plan lists are null or empty.
     */
    val isMembershipPlanListEmpty: LiveData<Boolean> =
        joinLiveData(isOwner, mainMembershipPlans, subMembershipPlans).map { (_, mainPlans, subPlans) ->
            mainPlans.isNullOrEmpty() && subPlans.isNullOrEmpty()
        }
    //endregion

    val isListEmpty: LiveData<Boolean> =
        joinLiveData(currentTab, postListStatus, isMembershipPlanListEmpty, storeListStatus)
            .map { (tab, postStatus, isPlanListEmpty, storeStatus) ->
                when (tab) {
                    // On the POST tab, the screen is empty only if the post listing reports EMPTY
                    // and there are no membership plans. For example, zero posts with one main
                    // plan is not empty. Every other tab looks only at the store status.
                    PostListTab.POST -> postStatus == ListingStatus.EMPTY && isPlanListEmpty
                    else -> storeStatus == ListingStatus.EMPTY
                }
            }

    /**
     * The tab bar is hidden while the profile is screened.
     */
    val isTabLayoutVisible: LiveData<Boolean> = isScreened.map { !it }

    /**
     * All four conditions must hold: the viewer is not the owner, the POST tab is showing, the
     * subscription is not expired, and at least one additional data type is requested.
     */
    val isAdditionalDataInputLayoutVisible: LiveData<Boolean> =
        joinLiveData(isOwner, currentTab, isSubscriptionExpired, membershipPlanAdditionalDataTypeSet)
            .map { (owner, tab, expired, types) ->
                !owner && tab == PostListTab.POST && !expired && !types.isNullOrEmpty()
            }

    /**
     * The inner flag covers a non-owner on the POST tab with an expired or missing subscription.
     * The button also needs screening info with isScreened true and the button group not loading.
     */
    val isFloatingSubscribeButtonVisible: LiveData<Boolean> = joinLiveData(
        screeningInfo,
        isButtonGroupLoading,
        joinLiveData(isOwner, currentTab, isSubscriptionExpired)
            .map { (owner, tab, expired) -> !owner && tab == PostListTab.POST && expired }
            .onChanged()
    ).map { (info, buttonGroupLoading, visible) ->
        info?.isScreened == true && !buttonGroupLoading && visible
    }

    /**
     * Membership loading shows the loader on any tab. Otherwise only the active tab's listing
     * status counts, so a loading store list does not show a spinner on the POST tab.
     */
    val isLoading: LiveData<Boolean> = joinLiveData(
        currentTab,
        isMembershipLoading,
        postListStatus.map { it == ListingStatus.LOADING },
        storeListStatus.map { it == ListingStatus.LOADING }
    ).map { (tab, membershipLoading, postLoading, storeLoading) ->
        membershipLoading || if (tab == PostListTab.POST) postLoading else storeLoading
    }

    //region translation
    private val isTranslationAccepted = mutableMapOf<String, Boolean>()
    /**
     * This is read once at construction, so a language change only takes effect in a new
     * ViewModel.
     */
    val appLanguage: String = LocaleUtil.getInstance().appLanguage()
    val authorLanguage: LiveData<String?> = ValrezaTransformations.ignoreNull(profile).map { it.language }
    /**
     * A null author language never requires translation. An author language equal to the app
     * language, such as "en" for both, also gives false.
     */
    val isTranslationRequired: LiveData<Boolean> = authorLanguage.map { it != null && appLanguage != it }

    private val _isTranslationLayoutVisible = MutableLiveData<Boolean>(false)
    val isTranslationLayoutVisible: LiveData<Boolean> = _isTranslationLayoutVisible

    private val _isTranslationApiRunning = MutableLiveData<Boolean>(false)
    val isTranslationApiRunning: LiveData<Boolean> = _isTranslationApiRunning

    private val _translationStatus = MutableLiveData<TranslationStatus>(TranslationStatus.READY_TO_TRANSLATION)
    val translationStatus: LiveData<TranslationStatus> = _translationStatus

    private val _translatedPost = MutableLiveData<String?>(null)
    val translatedPost: LiveData<String?> = _translatedPost
    //endregion

    val isButtonGroupVisible: LiveData<Boolean> = isButtonGroupEnabled.map { it == true }
    /**
     * Owners do not see the chat button on their own page.
     */
    val isChatButtonVisible: LiveData<Boolean> = isOwner.map { !it }
    val isMyPage: LiveData<Boolean> = isOwner

    private val _postUnlockResult = MutableLiveData<DefaultUiStateMessageEvent?>(null)
    val postUnlockResult: LiveData<DefaultUiStateMessageEvent?> = _postUnlockResult

    private val _message = SingleLiveEvent<String>()
    val message: LiveData<String> = _message

    /**
     * Only real tab changes are emitted, not every legacy state update.
     */
    val currentTabFlow: Flow<PostListTab> = uiStateLegacy.map { it.currentTab }.distinctUntilChanged()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. These calls can use
     * every property declared above, but refreshSignal and the fields declared after this block
     * are still unset while they run.
     */
    init {
        observeSubscription()
        observeMembershipPlans()
        observeScreening()
        observeUnlockEvents()
    }

    /**
     * This is keyed on the same target uid as the listings.
     */
    val refreshSignal = feedRepo.refreshSignalFor(targetUserId)
    private val userDetailIDMap = HashMap<Int, String>()

    private val _onChatButtonClick = SingleLiveEvent<Any>()
    val onChatButtonClick: LiveData<Any> = _onChatButtonClick

    private val _isGiftSending = MutableLiveData<Boolean>(false)
    val isGiftSending: LiveData<Boolean> = _isGiftSending

    private val _isCallRequesting = MutableLiveData<Boolean>(false)
    val isCallRequesting: LiveData<Boolean> = _isCallRequesting

    private val _isRouletteRunning = MutableLiveData<Boolean>(false)
    val isRouletteRunning: LiveData<Boolean> = _isRouletteRunning

    private val _isEventJoining = MutableLiveData<Boolean>(false)
    val isEventJoining: LiveData<Boolean> = _isEventJoining

    val isMyProfile: LiveData<Boolean> = isMyPage

    // Base padding of 48dp plus 44dp for each of the two flags that is set
    val toolbarTitlePadding: LiveData<Int> = joinLiveData(
        uiState.map { it.isBackButtonVisible }.asLiveData(),
        isMyProfile
    ).map { (first, second) ->
        ValrezaGlide.dpToPx(app, (if (first) 44 else 0) + 48f + (if (second) 44 else 0)).toInt()
    }

    /**
     * The value starts as null, so "not decided yet" can be told apart from false. AtomicReference
     * lets any thread read or write it.
     */
    val buttonGroupVisible: AtomicReference<Boolean?> = AtomicReference(null)
}
