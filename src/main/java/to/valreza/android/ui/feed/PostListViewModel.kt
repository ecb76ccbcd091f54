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

import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.Glide
import android.util.Size
import android.graphics.Bitmap
import analytics.AnalyticsTracker
import analyticsevents.PostCtaEvent
import android.app.Application
import android.net.Uri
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
import app.brinovik.events.CelebMembershipResubsEventFactory
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import postaction.PostActionOptionsDelegate
import postcta.PostCtaFrom
import postcta.PostCtaType
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.Media
import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.data.model.ReportViolationSection
import to.valreza.android.data.model.postList.WallEventType
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.inAppEvent.EnterBrinoVikEvent
import to.valreza.android.model.AuthUser
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.KeyValue
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanAdditionalDataType
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostLinkCrawledMetadata
import to.valreza.android.model.PostListItem
import to.valreza.android.model.PostListMembershipPlanListOwnerItem
import to.valreza.android.model.PostListMembershipPlanListUserItem
import to.valreza.android.model.PostListing
import to.valreza.android.model.Profile
import to.valreza.android.model.PublicAllUsersAblyMessage
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.StoreListItem
import to.valreza.android.model.StoreListing
import to.valreza.android.model.SubscriptionInfo
import to.valreza.android.model.SubscriptionState
import to.valreza.android.model.TranslationState
import to.valreza.android.model.TranslationStatus
import to.valreza.android.model.Wallet
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.EventRepository
import to.valreza.android.repo.FeedRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.repo.ProfileImageRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.RelationshipRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.ScreeningRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.gift.BirthdayGiftRepository
import to.valreza.android.repo.post.PostLikeRepository
import to.valreza.android.repo.story.StoryActionRepository
import to.valreza.android.repo.story.StoryHideRepository
import to.valreza.android.ui.delegate.post.wall.CreateActiveMediaByUidStateDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem
import to.valreza.android.ui.model.post.PostUnlockUiEvent
import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem
import to.valreza.android.ui.model.post.wall.PostListItemUi
import to.valreza.android.ui.model.post.wall.PostListMutation
import to.valreza.android.ui.model.post.wall.PostListSideEffect
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.ui.model.post.wall.PostListUiData
import to.valreza.android.ui.model.post.wall.PostListUiIntent
import to.valreza.android.ui.model.post.wall.PostListUiState
import to.valreza.android.ui.model.post.wall.PostListUiStateLegacy
import to.valreza.android.ui.model.post.wall.PostListUnlockUiIntentListener
import to.valreza.android.ui.model.post.wall.WallToolbarOptionMenuItem
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemSideEffect
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemState
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUi
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUiIntent
import to.valreza.android.ui.model.profile.LiveBadgeType
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ListingStatus
import java.util.Locale
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.logThrowable
import to.valreza.android.utils.onChanged
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithStart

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
    localUserDelegate: LocalUserDelegate,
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
    internal val target = savedStateHandle.get<PostListTarget>("target")!!

    internal val targetUserId: String = target.uid
    /**
     * These repositories come from the ValrezaRepository singleton instead of Hilt. The lazy ones
     * below are only resolved when they are first read.
     */
    private val valrezaRepo: ValrezaRepository = ValrezaRepository.getInstance()
    private val feedRepo: FeedRepository = valrezaRepo.feedRepository
    private val subscriptionRepo: SubscriptionRepository = valrezaRepo.subscriptionRepository
    private val blockRepo: BlockRepository = valrezaRepo.blockRepository
    private val paymentRepo: PaymentRepository = valrezaRepo.paymentRepository
    private val purchaseRepo by lazy { ValrezaRepository.getInstance().purchaseRepository }
    private val relationshipRepo: RelationshipRepository = valrezaRepo.relationshipRepository
    internal val profileRepo: ProfileRepository = valrezaRepo.profileRepository
    private val profileImageRepo: ProfileImageRepository = valrezaRepo.profileImageRepository
    private val screeningRepo: ScreeningRepository = valrezaRepo.screeningRepository
    internal val settingRepo: SettingRepository = valrezaRepo.settingRepository
    private val eventRepo by lazy { ValrezaRepository.getInstance().eventRepository }
    private val rouletteRepo by lazy { ValrezaRepository.getInstance().rouletteRepository }
    private val ablyRepo by lazy { ValrezaRepository.getInstance().ablyRepository }

    val authUser: LiveData<AuthUser> = valrezaRepo.authUserLive
    val wallet: LiveData<Wallet> = valrezaRepo.walletLive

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
                selectedTab = target.tab ?: PostListTab.POST,
            )
        )
    /**
     * The local legacy state is re-emitted with the latest screening info copied in.
     * WhileSubscribed collects the two sources only while someone observes. The initial value must
     * match _uiStateLegacy's seed, and it falls back to the POST tab when target.tab is null.
     */
    val uiStateLegacy: StateFlow<PostListUiStateLegacy> =
        combine(_uiStateLegacy, screeningRepo.getScreeningInfoFlow()) { legacy, screeningInfo ->
            legacy.copy(screeningInfo = screeningInfo)
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = PostListUiStateLegacy(
                    target = target,
                    selectedTab = target.tab ?: PostListTab.POST,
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

    internal val _unlockUiEvent = MutableStateFlow<PostUnlockUiEvent?>(null)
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
    val isSubscriptionExpired: LiveData<Boolean> = subscriptionInfo.map { it?.subscription == null || it.subscription.isSubscriptionExpired() }
    /** The viewer holds a running membership of this creator, so the plan rows' subscribe buttons are disabled. */
    val isPremium: LiveData<Boolean> = isSubscriptionExpired.map { !it }
    //endregion

    //region screening
    val screeningInfo: LiveData<ScreeningInfo> = screeningRepo.getScreeningInfoLive()
    /**
     * A null screening info or a null isScreened maps to false.
     */
    val isScreened: LiveData<Boolean> = screeningInfo.map { it?.isScreened == true }.onChanged()
    val isAuthentic: LiveData<Boolean> = screeningInfo.map { it?.isAuthentic == true }
    //endregion

    //region toolbar
    val profile: LiveData<Profile?> = profileRepo.getLiveProfile(targetUserId)
    val description: LiveData<String?> = profile.map { it?.description }.onChanged()
    val backgroundImage: LiveData<Media?> = profileImageRepo.getProfileImageLiveData(targetUserId)
        .map { it?.background }
    val toolbarTitle: LiveData<String?> = ValrezaTransformations.ignoreNull(profile).map { it?.name }
    /** The wall's owner is a creator; false until the profile has loaded. */
    val isCreatorLive: LiveData<Boolean> = profile.map { it?.isCeleb == true }
    //endregion

    //region tabs
    private val _currentTabIndex = MutableLiveData<Int?>(null)
    val currentTabIndex: LiveData<Int?> = _currentTabIndex

    /**
     * asLiveData collects uiStateLegacy only while this LiveData has active observers. That in
     * turn decides when the WhileSubscribed upstream and the screening flow run.
     */
    val currentTab: LiveData<PostListTab> = uiStateLegacy
        .map { it.selectedTab }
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
                feedRepo.getPostListing(targetUserId, SupervisorJob(), screened) { post -> getPostActionOptionsDelegate.getPostActionOptions(post, user) }
            } else {
                feedRepo.getEmptyPostListing()
            }
        }
    /**
     * switchMap moves to the data of whichever listing postListingLive last produced, dropping the
     * previous one.
     */
    val postList: LiveData<PagedList<PostListItemUi.Post>> = postListingLive.switchMap { it.listing.pagedList }
    /**
     * currentTab is joined only so that a tab change re-emits. Its value is thrown away and the
     * listing status is passed through.
     */
    val postListStatus: LiveData<ListingStatus> =
        joinLiveData(currentTab, postListingLive.switchMap { it.listingStatus }).map { (_, status) -> status }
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
                        if (userProfile?.isSexualCeleb == true) user.sensualContentsAllowed == true else true,
                        authentic
                    )
                } else {
                    feedRepo.getEmptyStoreListing()
                }
            }
    /**
     * As with postList, this follows the data of the newest store listing.
     */
    val storeList: LiveData<PagedList<StoreListItem>> = storeListingLive.switchMap { it.listing.pagedList }
    /**
     * Here too currentTab only triggers a re-emission, and the store status is what comes out.
     */
    val storeListStatus: LiveData<ListingStatus> =
        joinLiveData(currentTab, storeListingLive.switchMap { it.listingStatus }).map { (_, status) -> status }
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
                    PostListTab.POST -> postStatus == ListingStatus.SUCCESS_EMPTY && isPlanListEmpty
                    else -> storeStatus == ListingStatus.SUCCESS_EMPTY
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
    val appLanguage: String = Locale.getDefault().language
    val authorLanguage: LiveData<String?> = ValrezaTransformations.ignoreNull(profile).map { it?.locale?.let { locale -> LocaleUtil.parseLocale(locale)?.languageCode } }
    /**
     * A null author language never requires translation. An author language equal to the app
     * language, such as "en" for both, also gives false.
     */
    val isTranslationRequired: LiveData<Boolean> = authorLanguage.map { it != null && appLanguage != it }

    /** The translation flag of the wall's texts: the author writes in another language than the app's. */
    fun getFlagLive(): LiveData<Boolean> = isTranslationRequired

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
    val currentTabFlow: Flow<PostListTab> = uiStateLegacy.map { it.selectedTab }.distinctUntilChanged()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. These calls can use
     * every property declared above, but refreshSignal and the fields declared after this block
     * are still unset while they run.
     */
    init {
        observeActiveMediaItemState()
        observeActiveMediaItemSideEffects()
        observeAblyMessages()
    }

    /**
     * This is keyed on the same target uid as the listings.
     */
    val refreshSignal = feedRepo.getRefreshSignalForPost(targetUserId)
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
        uiState.map { it.isLiveButtonVisible }.asLiveData(),
        isMyProfile
    ).map { (first, second) ->
        ValrezaGlide.dpToPx(app, (if (first) 44 else 0) + 48f + (if (second) 44 else 0)).toInt()
    }

    /**
     * The value starts as null, so "not decided yet" can be told apart from false. AtomicReference
     * lets any thread read or write it.
     */
    val buttonGroupVisible: AtomicReference<Boolean?> = AtomicReference(null)

    //region load state
    /**
     * Public and writable. It mirrors the KEY_IS_INITIALIZED entry of the saved state, which
     * markInitialized writes.
     */
    var initialized: Boolean = savedStateHandle.get<Boolean>(KEY_IS_INITIALIZED) == true

    /**
     * Holds the running unlock job, so only the first click starts one until it finishes and the
     * unlock clears it.
     */
    internal val loadJob = AtomicReference<Job?>(null)

    // Error text travels through a SingleLiveEvent, with errorMessage as the LiveData observers see.
    private val errorMessages = SingleLiveEvent<String?>()
    val errorMessage: LiveData<String?> = errorMessages

    internal val navigationUri = SingleLiveEvent<Uri>()
    val navigationUriData: LiveData<Uri> = navigationUri

    private val busyFlag = MutableLiveData<Boolean>(false)
    internal val isLoadingMore = MutableLiveData<Boolean>(false)
    private val isRefreshing = MutableLiveData<Boolean>(false)
    val isRefreshingData: LiveData<Boolean> = isRefreshing

    /**
     * Each nullable flow holds at most one pending message and null means nothing is waiting;
     * clearing to null after handling lets an equal message be delivered again.
     */
    private val messageEventFlow = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = messageEventFlow.asStateFlow()
    //endregion

    //region wall
    private val followCount = MutableLiveData<Int>()
    val subscriberCountLiveData: LiveData<Int> = followCount
    private val followersCount = MutableLiveData<Int>()
    val followersCountData: LiveData<Int> = followersCount
    val postCount = MutableLiveData<Int>()
    private val hasMisaTo = MutableStateFlow(false)
    internal val misaToCid = MutableStateFlow("")
    /** Follow state of the wall, written after a follow, an unfollow or a wall load. */
    private val pendingAction = MutableLiveData<Boolean>()
    val isFollowing: LiveData<Boolean> = pendingAction

    private val blockStatus = MutableLiveData<Boolean>()
    val blockedState = MutableLiveData<Boolean>(false)
    val isBlocked: LiveData<Boolean> = blockedState

    private val _birthdayAnimationVisible = MutableLiveData<Boolean>(false)
    val birthdayAnimationVisible: LiveData<Boolean> = _birthdayAnimationVisible

    private val _rouletteConfig = MutableLiveData<RouletteConfig>()
    val rouletteConfig: LiveData<RouletteConfig> = _rouletteConfig
    //endregion

    //region membership plan items
    private val membershipPlans = MutableLiveData<List<MembershipPlan>>()
    // The owner and user plan rows are kept as separate lists, so changing one view's expand state
    // never touches the other.
    private val ownerPlanItems = MutableLiveData<List<PostListMembershipPlanListOwnerItem>>()
    val ownerPlanItemsData: LiveData<List<PostListMembershipPlanListOwnerItem>> = ownerPlanItems
    private val userPlanItems = MutableLiveData<List<PostListMembershipPlanListUserItem>>()
    val userPlanItemsData: LiveData<List<PostListMembershipPlanListUserItem>> = userPlanItems
    val hasUserPlans: LiveData<Boolean> = userPlanItems.map { it.isNotEmpty() }
    //endregion

    //region description and translation
    internal val descriptionExpanded = MutableStateFlow(false)
    private val expanded = MutableLiveData(true)
    /**
     * Starts true because expanded does. It stays true only while expanded is set and the wall
     * belongs to the current user.
     */
    val isBirthdayVisible: LiveData<Boolean> = expanded.map {
        it && targetUserId == valrezaRepo.currentUid
    }
    private val descriptionTranslated = MutableLiveData<String?>()
    val descriptionTranslatedData: LiveData<String?> = descriptionTranslated
    private val translationLoading = MutableLiveData<Boolean>(false)
    // Keyed by post id; a missing key means the post body was never expanded. The post rows write
    // it when a body is expanded.
    val seenMap = mutableMapOf<String, Boolean>()
    /**
     * Keyed by content id, with one LiveData per translatable item, so several items can
     * translate independently.
     */
    private val translationStates = mutableMapOf<String, MutableLiveData<TranslationState>>()
    //endregion

    //region accessors
    fun getMembershipPlanList(): LiveData<List<MembershipPlan>> = membershipPlans

    fun isBusy(): LiveData<Boolean> = busyFlag

    fun getBlockStatusLive(): LiveData<Boolean> = blockStatus

    fun getPostPagedList(): LiveData<PagedList<PostListItemUi.Post>> = postList

    fun getLanguageLive(): LiveData<String?> = authorLanguage

    fun getLoadingState(): LiveData<Boolean> = isLoadingMore

    fun getListingStatus(): LiveData<ListingStatus> = postListStatus

    // A derived read-only view of initialized with no backing field of its own.
    val isFirstLoadDone: Boolean
        get() = initialized

    fun getDescriptionExpanded(): LiveData<Boolean> = descriptionExpanded.asLiveData()

    fun getTranslationLoadingData(): LiveData<Boolean> = translationLoading

    fun getFollowerCount(): LiveData<Int> = followersCountData

    fun getSubscriberCount(): LiveData<Int> = subscriberCountLiveData

    @JvmName("isCreatorLiveData")
    fun isCreatorLive(): LiveData<Boolean> = isCreatorLive

    fun isCreator(): Boolean = profile.value?.isCeleb == true

    fun getProfileName(): String = profile.value?.name.orEmpty()

    fun getBusyFlag(): LiveData<Boolean> = busyFlag

    fun getTranslationStatusLive(): LiveData<TranslationStatus> = translationStatus

    /** The wall's creator has an AI twin to chat with. */
    fun hasMisaToTraining(): LiveData<Boolean> = hasMisaTo.asLiveData()

    /** Whether the viewer looks at their own wall and whether its owner is live now. */
    data class AccessFlag(val isSelf: Boolean, val isLive: Boolean)

    fun getAccessFlag(): LiveData<AccessFlag> = joinLiveData(
        isOwner,
        stateOfActiveMedia.uiState.map { it.item is ActiveMediaItemUi.Live }.asLiveData()
    ).map { (isSelf, isLive) -> AccessFlag(isSelf == true, isLive == true) }

    /** The sensitive-setting button is for the creator on their own wall. */
    fun getVisibility(): LiveData<Boolean> =
        joinLiveData(isOwner, isCreatorLive).map { (isSelf, isCreator) -> isSelf == true && isCreator == true }

    /** A viewer of a creator's wall without a running membership can still subscribe. */
    fun getCanSubscribe(): LiveData<Boolean> =
        joinLiveData(isCreatorLive, isOwner, isSubscriptionExpired)
            .map { (isCreator, isSelf, expired) -> isCreator == true && isSelf != true && expired == true }

    /** The profile has a description to expand or translate. */
    fun getHasMore(): LiveData<Boolean> = description.map { !it.isNullOrEmpty() }

    fun getSubscriptionStatus(): LiveData<Boolean> = isPremium

    /** Locked posts can be unlocked by subscribing to this wall. */
    val canUnlock: LiveData<Boolean> = getCanSubscribe()

    private val _blurredHeader = MutableStateFlow<Bitmap?>(null)
    /** The wall's header image, blurred, for the collapsed toolbar. */
    val blurredHeader: StateFlow<Bitmap?> = _blurredHeader.asStateFlow()

    suspend fun loadBlurredHeader(url: String, size: Size) = withContext(ioDispatcher) {
        _blurredHeader.value = Glide.with(app).asBitmap().load(url)
            .override(size.width, size.height)
            .transform(BlurTransformation(64, 4))
            .submit().get()
    }

    /** Marks the user plan with this id selected and every other plan not. */
    fun selectMembershipPlan(id: String) {
        userPlanItems.postValue(userPlanItems.value?.map { it.copy(isSelected = it.plan.id == id) })
    }

    /** The roulette is spinning. */
    val isRoulette: Flow<Boolean> = isRouletteRunning.asFlow()

    /** Coins one spin of the wall's roulette costs; 0 without a roulette. */
    val rouletteBrinoVikCount: Flow<Int> = rouletteConfig.asFlow().map { (it as? RouletteConfig.Valid)?.price ?: 0 }

    /** The wall has a roulette to show in the name row. */
    fun isBrinoVikInSharedLoading(): Boolean = rouletteConfig.value is RouletteConfig.Valid

    /**
     * Translates the profile description: the translated text is shown as TRANSLATED, and a
     * failure goes back to READY_TO_TRANSLATION.
     */
    suspend fun translate() {
        try {
            setDescriptionTranslated(translateProfileDescription())
            setTranslationStatus(TranslationStatus.TRANSLATED)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "translate failed", e)
            setTranslationStatus(TranslationStatus.READY_TO_TRANSLATION)
        }
    }

    /**
     * Reads the flag from saved state and returns null when it was never stored, for example on a
     * first start with nothing to restore.
     */
    fun getInitialized(): Boolean? = savedStateHandle.get<Boolean>(KEY_IS_INITIALIZED)

    fun getMediaUri(): LiveData<Uri> = navigationUri

    fun getAnimationVisible(): LiveData<Boolean> = birthdayAnimationVisible

    fun getEventRepository(): EventRepository = eventRepo

    /**
     * The enter event of the wall, once the viewer, the profile and the roulette config are all
     * loaded.
     */
    val eventsFlow: Flow<EnterBrinoVikEvent> = uiStateLegacy.mapNotNull { it.enterBrinoVikMixpanelEvent }

    val birthDayAnimationEvent: Flow<EnterBrinoVikEvent>
        get() = eventsFlow
    //endregion

    //region messages
    fun showErrorMessage(message: String?) {
        // Assigning replaces any event not yet handled, so when two messages arrive before the UI
        // reacts, only the later one is shown.
        messageEventFlow.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun showInfoMessage(message: String) {
        messageEventFlow.value = DefaultUiStateMessageEvent.Info(message)
    }

    /**
     * Called after the UI has shown the message, so the same event is not shown again when it
     * collects the flow again.
     */
    fun setMessageEventHandled() {
        messageEventFlow.value = null
    }

    fun setSideEffectHandled() {
        _sideEffect.value = null
    }

    /**
     * Clears the pending unlock event after the UI consumes it, in the same way as the message and
     * side-effect flows.
     */
    fun clearUnlockEvent() {
        _unlockUiEvent.value = null
    }
    //endregion

    //region loading
    fun initialize() {
        initAuthUserObserver()
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            // Only a successful load marks the wall as followed or not. An API error posts its
            // description, which may be null. Any other exception posts null and is also reported
            // to Sentry.
            try {
                loadInitialData()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to initialize, api", e)
                errorMessages.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to initialize", e)
                errorMessages.postValue(null)
                ValrezaSentry.capture(e)
            }
        }
        // This runs as soon as the coroutine is launched, not after the load finishes, so the flag
        // is set even when loading later fails.
        if (!initialized) markInitialized()
    }

    /**
     * Runs each loader of the wall concurrently and waits for all of them.
     */
    suspend fun loadInitialData(): List<Unit> = coroutineScope {
        listOf(
            async { fetchWallInfo() },
            async { getBlockStatus() },
            async { getSubscribersCount() },
            async { getStoreProductListData() },
            async { getPaymentMethod() },
            async { fetchMisaToCid() },
            async { getMembershipPlans() },
            async { getReceivedBirthdayGiftCount() },
        ).awaitAll() + loadData()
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

    fun markInitialized() {
        // The key lives in the SavedStateHandle, so the flag is kept along with the rest of this
        // saved state.
        initialized = true
        savedStateHandle[KEY_IS_INITIALIZED] = true
    }

    /**
     * Copies every emission of the repository's auth user into the legacy UI state. The collection
     * lasts as long as viewModelScope, so each extra call adds another collector.
     */
    fun initAuthUserObserver() {
        valrezaRepo.authUserLiveData.asFlow().onEach { user ->
            _uiStateLegacy.update { it.copy(me = user) }
        }.valrezaLaunchIn(viewModelScope)
    }

    fun setRefreshing(value: Boolean) {
        isRefreshing.value = value
    }

    /**
     * A plain copy of the processing flag beside isProcessing, so the screen can read and set it
     * synchronously while a subscription check runs.
     */
    var isSubscriptionProcessing: Boolean = false

    fun setProcessing(isProcessing: Boolean) {
        isSubscriptionProcessing = isProcessing
        _isProcessing.postValue(isProcessing)
    }

    /**
     * The launched block runs on its own, so the calls after it run before the membership lists
     * have finished loading.
     */
    fun refresh() {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                getMembershipPlans()
            } catch (err: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to refresh, api", err)
                errorMessages.postValue(err.apiError?.desc)
            } catch (err: Exception) {
                Log.errorWithThrowable(TAG, "failed to refresh", err)
                ValrezaSentry.capture(err)
                errorMessages.postValue(null)
            }
        }
        refreshLists()
        stateOfActiveMedia.onIntent(ActiveMediaItemUiIntent.RefreshAll)
    }

    fun refreshLists(refreshPostList: Boolean? = null, refreshStoreList: Boolean? = null) {
        // Passing neither argument refreshes both lists. refreshLists(refreshPostList = true)
        // leaves the store list untouched, and (false, false) refreshes nothing.
        val forceRefreshAll = refreshPostList == null && refreshStoreList == null

        if (refreshPostList == true || forceRefreshAll) {
            // If a listing has not loaded yet, the safe calls skip its refresh silently.
            postListingLive.value?.listing?.refresh?.invoke()
        }

        if (refreshStoreList == true || forceRefreshAll) {
            storeListingLive.value?.listing?.refresh?.invoke()
        }
    }

    /** Fetches the viewer's wallet again, so wallet observers get the current balance. */
    suspend fun loadWallet() {
        valrezaRepo.syncWallet()
    }

    fun refreshStores() = refreshLists(refreshStoreList = true)

    /** Loads the wall again from its first page: every loader of the first load. */
    suspend fun reloadFirstPage() {
        loadInitialData()
    }

    fun triggerRefresh() = refresh()

    fun reloadFeed() {
        // Signals the feed repository, which is separate from the listing callbacks that
        // refreshLists invokes.
        feedRepo.signalRefresh()
    }

    /**
     * Every output falls back when the wall is missing: the follow flag and AI-twin flag become
     * false and both counts become 0.
     */
    private suspend fun fetchWallInfo() {
        val wall = feedRepo.getPostListData(targetUserId)
        pendingAction.postValue(wall.isFollowing)
        followersCount.postValue(wall.followersCount)
        postCount.postValue(wall.postCount)
        hasMisaTo.value = wall.hasMisaTo

        _uiData.update { it.copy(data = wall) }
        stateOfActiveMedia.onIntent(ActiveMediaItemUiIntent.UpdateTargetProfile(wall.user))
        // Only the first wall event is considered, and the access check runs only when one exists.
        val eventItem = wall.wallEventList.firstOrNull()
        val eventVisible = eventItem?.let { checkWallEventItem(it.id) } ?: false
        _uiStateLegacy.update {
            it.copy(
                targetProfile = wall.user,
                wallStickerEventItem = eventItem,
                wallStickerEventItemVisibility = eventVisible,
            )
        }
    }

    /**
     * The sticker visibility is checked for this wall's user paired with the given event id.
     */
    private suspend fun checkWallEventItem(wallEventItemId: String): Boolean =
        eventRepo.getWalEventStickerVisibility(targetUserId, wallEventItemId)

    /**
     * Merges both block flags into one value: true if either isBlocked or isBlocking is set,
     * otherwise false. postValue lets this suspend function run on any dispatcher.
     */
    suspend fun getBlockStatus() {
        val block = blockRepo.getBlock(targetUserId)
        if (block.isBlocked || block.isBlocking) {
            blockStatus.postValue(true)
            return
        }
        blockStatus.postValue(false)
    }

    /**
     * postValue is used because this suspending function may run off the main thread.
     */
    private suspend fun getSubscribersCount() {
        followCount.postValue(subscriptionRepo.fetchSubscribersCount(targetUserId))
    }

    /**
     * Only the emptiness of the store product list is kept, as a flag in the legacy UI state.
     */
    private suspend fun getStoreProductListData() {
        val data = feedRepo.getStoreProductListData(targetUserId)
        _uiStateLegacy.update {
            it.copy(isStoreProductListEmpty = data.isProductListEmpty)
        }
    }

    /**
     * Suspends until the repository answers; postValue then hands the result to the main thread
     * for observers.
     */
    suspend fun getPaymentMethod() {
        _paymentMethod.postValue(paymentRepo.getPaymentMethod())
    }

    /**
     * Skipped on the user's own wall. Otherwise it loads the DM room with the wall's user and
     * stores the AI twin channel's cid, or an empty string when there is no channel.
     */
    private suspend fun fetchMisaToCid() {
        val currentUser = localUserDelegate.currentUser()
        if (currentUser?.uid == targetUserId) {
            return
        }
        val dmChatRoomData = chatRoomDataRepository.getDmChatRoom(otherUid = targetUserId, isMisaTo = false)
        misaToCid.value = dmChatRoomData.misaToChannel?.cid.orEmpty()
    }

    fun getReceivedBirthdayGiftCount() {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                // The animation shows only when there is no pending reminder.
                val hasReminder = birthdayRepo.hasBirthdayGiftReminder()
                _birthdayAnimationVisible.postValue(!hasReminder)
                _uiStateLegacy.update { it.copy(hasReceivedBirthdayGift = hasReminder) }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to getReceivedBirthdayGiftCount, api", e)
                // API errors surface their description, while other failures pass null and are
                // also captured to Sentry.
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to getReceivedBirthdayGiftCount", e)
                ValrezaSentry.capture(e)
                showErrorMessage(null)
            }
        }
    }

    /**
     * Loads the roulette config for the wall's user and publishes it to both the LiveData and the
     * legacy state; on failure it only logs, so both keep their previous value.
     */
    private suspend fun getRouletteConfig() {
        try {
            val config = rouletteRepo.getRouletteConfigByUser(targetUserId)
            _rouletteConfig.postValue(config)
            _uiStateLegacy.update {
                it.copy(rouletteConfig = config)
            }
        } catch (e: CancellationException) {
            // Cancellation is logged as a warning and, unlike unexpected errors, is not captured
            // to Sentry.
            Log.warnWithThrowable(TAG, "getRouletteConfig canceled", e)
        } catch (e: ValrezaApiErrorException) {
            Log.errorWithThrowable(TAG, "getRouletteConfig failed, api", e)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "getRouletteConfig failed", e)
            ValrezaSentry.capture(e)
        }
    }
    //endregion

    //region membership plans
    /**
     * Fills the plan LiveData for either the viewer or the owner path, each ending with one posted
     * item list.
     */
    private suspend fun getMembershipPlans() {
        _isMembershipLoading.postValue(true)
        try {
            if (valrezaRepo.currentUid != targetUserId) {
                // Viewer: enabled and deleted plans, matched against the viewer's subscription
                val membershipPlanData = subscriptionRepo.getMembershipPlanData(targetUserId)
                val allPlans = membershipPlanData.plans.filter {
                    (it.state is MembershipPlanState.Enabled) || (it.state is MembershipPlanState.Deleted)
                }
                membershipPlans.postValue(allPlans)
                // When the data has no additional types, nothing is posted and the earlier value
                // stays in place.
                membershipPlanData.additionalDataTypes?.let { _membershipPlanAdditionalDataTypeSet.postValue(it) }

                val localSubscriptionState = subscriptionRepo.getSubscription(targetUserId)
                _subscriptionInfo.postValue(localSubscriptionState)

                val currentSubscription = localSubscriptionState.subscription
                userPlanItems.postValue(allPlans.mapNotNull { plan ->
                    when (currentSubscription?.state) {
                        SubscriptionState.SUBSCRIBED, SubscriptionState.PROMOTED_SUBSCRIBED -> {
                            // a different next plan means a plan change is scheduled
                            val isChanging = currentSubscription.nextMembershipPlanId != null &&
                                currentSubscription.membershipPlanId != currentSubscription.nextMembershipPlanId
                            val item = when {
                                isChanging && currentSubscription.membershipPlanId == plan.id ->
                                    PostListMembershipPlanListUserItem(plan, isSelected = true, isSubscribeAgainButtonVisible = true, isExpanded = false)
                                isChanging && currentSubscription.nextMembershipPlanId == plan.id ->
                                    PostListMembershipPlanListUserItem(plan, scheduledRenewalDate = currentSubscription.expiresOn, isExpanded = false)
                                currentSubscription.membershipPlanId == plan.id ->
                                    PostListMembershipPlanListUserItem(plan, isSelected = true, isExpanded = false)
                                else ->
                                    PostListMembershipPlanListUserItem(plan, isSubscribeButtonVisible = true, isExpanded = false)
                            }
                            // a deleted plan stays listed only while it is the current or the next plan
                            if (plan.state is MembershipPlanState.Deleted &&
                                plan.id != currentSubscription.membershipPlanId &&
                                plan.id != currentSubscription.nextMembershipPlanId
                            ) null else item
                        }
                        SubscriptionState.UNSUBSCRIBED -> {
                            // After unsubscribing, the old plan is still shown as current and
                            // ending, and every other plan is offered for subscription.
                            val item = if (currentSubscription.membershipPlanId == plan.id) {
                                PostListMembershipPlanListUserItem(plan, isSelected = true, isSubscribeAgainButtonVisible = true, isExpanded = false)
                            } else {
                                PostListMembershipPlanListUserItem(plan, isSubscribeButtonVisible = true, isExpanded = false)
                            }
                            // a deleted plan stays listed only while it is the current plan
                            if (plan.state is MembershipPlanState.Deleted && plan.id != currentSubscription.membershipPlanId) null else item
                        }
                        else -> {
                            // No subscription or an expired one: every Enabled plan is
                            // subscribable, and Deleted plans are dropped.
                            if (plan.state !is MembershipPlanState.Enabled) null
                            else PostListMembershipPlanListUserItem(plan, isSubscribeButtonVisible = true, isExpanded = false)
                        }
                    }
                })
                return
            }

            // Owner: every plan together with its member count
            val allPlans = subscriptionRepo.getMembershipPlanData(targetUserId).plans
            membershipPlans.postValue(allPlans)
            _subscriptionInfo.postValue(subscriptionRepo.getSubscription(targetUserId))

            // Fetches counts for all plan ids in one call and looks each one up in the returned map.
            val memberCounts = subscriptionRepo.getMembershipPlansSubscribersCount(allPlans.map { it.id })
            ownerPlanItems.postValue(allPlans.mapNotNull { plan ->
                val count = memberCounts[plan.id]
                // deleted plans without members are hidden
                if (count == null || plan.state is MembershipPlanState.Deleted && count == 0) {
                    null
                } else {
                    PostListMembershipPlanListOwnerItem(plan, count, false)
                }
            })
        } finally {
            _isMembershipLoading.postValue(false)
        }
    }

    /**
     * Updates the display state of an owner plan row. A null flag keeps the item's current value.
     */
    fun setOwnerPlanExpanded(
        id: String,
        isExpanded: Boolean? = null,
        isMoreButtonVisible: Boolean? = null,
    ) {
        ownerPlanItems.postValue(
            ownerPlanItems.value?.also { Log.debug(TAG, "updateMembershipPlanOwnerListItem, id: $id, isExpanded: $isExpanded, isMoreButtonVisible: $isMoreButtonVisible") }?.map { item ->
                if (item.plan.id != id || (isExpanded == null && isMoreButtonVisible == null)) {
                    item
                } else {
                    item.copy(
                        isExpanded = isExpanded ?: item.isExpanded,
                        isMoreButtonVisible = isMoreButtonVisible ?: item.isMoreButtonVisible,
                    )
                }
            },
        )
    }

    /**
     * Works the same way as setOwnerPlanExpanded but on userPlanItems.
     */
    fun setUserPlanExpanded(
        id: String,
        isExpanded: Boolean? = null,
        isMoreButtonVisible: Boolean? = null,
    ) {
        userPlanItems.postValue(
            userPlanItems.value?.also { Log.debug(TAG, "updateMembershipPlanUserListItem, id: $id, isExpanded: $isExpanded, isMoreButtonVisible: $isMoreButtonVisible") }?.map { item ->
                if (item.plan.id != id || (isExpanded == null && isMoreButtonVisible == null)) {
                    item
                } else {
                    item.copy(
                        isExpanded = isExpanded ?: item.isExpanded,
                        isMoreButtonVisible = isMoreButtonVisible ?: item.isMoreButtonVisible,
                    )
                }
            },
        )
    }

    fun expandPost(id: String) {
        // Marks the item expanded and hides its more button.
        setOwnerPlanExpanded(id, isExpanded = true, isMoreButtonVisible = false)
    }

    fun expandPostBody(id: String) {
        // Same effect as expandPost, applied to the user plan state.
        setUserPlanExpanded(id, isExpanded = true, isMoreButtonVisible = false)
    }

    fun setItemVisible(id: String, isVisible: Boolean) {
        // Writes the new more-button visibility onto the owner plan item whose id matches.
        setOwnerPlanExpanded(id, isMoreButtonVisible = isVisible)
    }

    fun setItemSelected(id: String, isVisible: Boolean) {
        // Despite the parameter name, the value is applied as the expanded state of the user plan
        // item.
        setUserPlanExpanded(id, isExpanded = isVisible)
    }

    fun trackClickBrinoVikMembershipResubs(creatorUid: String, membershipPlanId: String) {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            // When the creator profile cannot be loaded, no event is tracked.
            val creator = profileRepo.getProfileSuspend(creatorUid) ?: return@valrezaLaunch
            AnalyticsTracker.getInstance().track(
                CelebMembershipResubsEventFactory(
                    creatorProfile = creator,
                    membershipPlanId = membershipPlanId
                ).createEvent()
            )
        }
    }
    //endregion

    //region description and translation
    /**
     * postValue hands the value to the main thread later, so if several posts happen before
     * delivery, observers see only the last one.
     */
    fun setExpanded(isExpanded: Boolean) {
        expanded.postValue(isExpanded)
        descriptionExpanded.value = isExpanded
    }

    fun setExpandable(isExpandable: Boolean) {
        blockedState.postValue(isExpandable)
    }

    fun setDescriptionTranslated(descTranslated: String?) {
        descriptionTranslated.postValue(descTranslated)
    }

    fun setTranslationStatus(status: TranslationStatus) {
        _translationStatus.postValue(status)
    }

    // Applies no dispatcher of its own and runs on the caller's coroutine context.
    suspend fun translatePostContent(content: String): String? {
        return feedRepo.translatePostContent(content, appLanguage)
    }

    suspend fun translateProfileDescription(): String? {
        // Returns null without calling the repository if the profile has not arrived yet or has no
        // description.
        val description = profile.value?.description ?: return null
        translationLoading.postValue(true)
        try {
            return profileRepo.translateProfileDescription(description, appLanguage)
        } finally {
            translationLoading.postValue(false)
        }
    }

    /**
     * The synchronized getOrPut makes concurrent first calls for the same id share one LiveData,
     * which starts as NotTranslated.
     */
    fun getTranslationState(id: String): LiveData<TranslationState> {
        return translationStates[id]
            ?: synchronized(translationStates) {
                translationStates.getOrPut(id) { MutableLiveData(TranslationState.NotTranslated) }
            }
    }

    /**
     * Moves the item's state from Translating to either Translated or NotTranslated, so the UI
     * never stays stuck in the translating state.
     */
    fun translate(id: String, content: String) {
        val translationState = translationStates[id]
        // Unknown ids are logged and ignored, and no coroutine is launched for them.
        if (translationState == null) {
            Log.debug(TAG, "invalid translationState")
            return
        }
        // Posted before the launch so the UI can show progress while the request runs.
        translationState.postValue(TranslationState.Translating)
        viewModelScope.valrezaLaunchWithStart {
            try {
                val text = subscriptionRepo.translateMembershipPlanDesc(content, appLanguage)
                translationState.postValue(TranslationState.Translated(text))
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to translate, id: $id", e)
                // On failure the state returns to NotTranslated, so the user can try again.
                translationState.postValue(TranslationState.NotTranslated)
            }
        }
    }
    //endregion

    //region posts
    /**
     * Returns whatever the repository reports for the like or unlike; no UI state is changed here.
     */
    suspend fun setPostLiked(postId: String, isLiked: Boolean): Boolean {
        return feedRepo.likePost(postId, isLiked)
    }

    /**
     * Suspends until the feed repository answers and passes its nullable metadata straight through.
     */
    suspend fun getLinkMetadata(link: String): PostLinkCrawledMetadata? =
        feedRepo.getLinkMetadata(link)

    /**
     * Runs on ioDispatcher and refreshes only the post list, and only when the repository call
     * returns true.
     */
    fun pinPost(postId: String) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                if (postPinRepo.unlikePost(postId)) {
                    refreshLists(refreshPostList = true)
                }
            } catch (e: Exception) {
                showErrorMessage((e as? ValrezaApiErrorException)?.apiError?.desc)
                e.logThrowable(TAG)
            }
        }
    }

    fun unpinPost(postId: String) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                // The lists are refreshed only when the repository returns true.
                if (postPinRepo.likePost(postId)) {
                    refreshLists(refreshPostList = true)
                }
            } catch (e: Exception) {
                showErrorMessage((e as? ValrezaApiErrorException)?.apiError?.desc)
                e.logThrowable(TAG)
            }
        }
    }

    /**
     * Only the owner of the wall may delete; the guard reads isOwner's current value.
     */
    fun deletePost(postId: String) {
        if (isOwner.value != true) {
            return
        }
        viewModelScope.valrezaLaunchWithStart {
            try {
                // If the delete throws, neither refresh runs and the failure is only logged.
                feedRepo.deletePost(postId)
                refresh()
                reloadFeed()
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to delete post", e)
            }
        }
    }

    fun purchasePayPost(id: String) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            var purchased = false
            try {
                val result = purchaseRepo.purchasePayPost(id)
                if (result) {
                    showInfoMessage(app.getString(R.string.text_purchase_pay_post_success))
                }
                purchased = result
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to purchasePayPost, api", e)
                errorMessages.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to purchasePayPost", e)
                errorMessages.postValue(null)
            }
            // Runs after the try block, so it only refreshes when the purchase returned true.
            if (purchased) {
                refreshLists(refreshPostList = true)
            }
        }
    }

    /**
     * Each call returns a new LiveData mapped from blockStatus, which has no value until
     * getBlockStatus has run. A viewer without a valid login, or a blocked one, cannot reach the
     * post.
     */
    /** The access tier of a post row, which the row's state binder reads with the screening info. */
    fun isScreened(item: PostListItem?): LiveData<PostAccessTier> = checkPostAccessTier(item)

    fun checkPostAccessTier(item: PostListItem?): LiveData<PostAccessTier> =
        blockStatus.map { isBlocked ->
            when {
                localUserDelegate.currentUser() == null -> PostAccessTier.NotAccessible
                isBlocked == true -> PostAccessTier.Blocked
                item == null -> PostAccessTier.Deleted
                else -> PostAccessTier.Accessible
            }
        }

    /**
     * Maps a chosen option menu item to a side effect: pin and unpin go through confirmation
     * dialogs, share builds the post URL, edit opens the editor in Edit mode, delete runs at once,
     * and other items are ignored.
     */
    private fun handlePostAction(postId: String, item: PostActionOptionMenuItem) {
        when (item) {
            is PostActionOptionMenuItem.PostPin -> {
                _sideEffect.value = PostListSideEffect.ShowPinPostConfirmDialog(postId)
            }

            is PostActionOptionMenuItem.PostUnpin -> {
                _sideEffect.value = PostListSideEffect.ShowUnpinPostConfirmDialog(postId)
            }

            is PostActionOptionMenuItem.Share -> {
                val url = ValrezaUrl.getInstance().buildPostUrl(postId)
                _sideEffect.value = PostListSideEffect.ShareLink(url)
            }

            is PostActionOptionMenuItem.Edit -> {
                _sideEffect.value = PostListSideEffect.GoToPostEditor(PostEditorMode.Edit(postId = postId))
            }

            is PostActionOptionMenuItem.Delete -> {
                deletePost(postId)
            }

            else -> {}
        }
    }

    /**
     * Send mixpanel event when user clicks verification CTA on post
     */
    fun sendClickPostCtaVerificationMixpanelEvent(
        authorUid: String,
        postId: String,
    ) {
        // Runs on IO because the profile lookup suspends. If no profile is found for authorUid, no
        // event is tracked.
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            val profile = profileRepo.getProfileSuspend(authorUid) ?: return@valrezaLaunch
            AnalyticsTracker.getInstance().track(
                PostCtaEvent(
                    ctaType = PostCtaType.VerificationCta,
                    targetUser = profile,
                    postId = postId,
                    from = PostCtaFrom.CreatorWallFrom,
                ).build(),
            )
        }
    }
    //endregion

    //region wall actions
    /**
     * Routes each UI intent to the handler for that action. Some handlers launch coroutines, so
     * this returns right away.
     */
    fun dispatchIntent(intent: PostListUiIntent) {
        when (intent) {
            is PostListUiIntent.OnClickToolbarOptionButton -> onClickToolbarOptionsButton()
            is PostListUiIntent.OnClickProfileImage -> onActiveMediaItemClicked(intent.item)
            is PostListUiIntent.OnSelectWallToolbarOption -> onWallToolbarOptionSelected(intent.item)
            is PostListUiIntent.OnClickPostActionOption -> handlePostAction(intent.postId, intent.item)
            is PostListUiIntent.OnConfirmPostPin -> pinPost(intent.postId)
            is PostListUiIntent.OnConfirmPostUnpin -> unpinPost(intent.postId)
            is PostListUiIntent.OnClickFollow -> trackBrinoVikFollowClick()
            is PostListUiIntent.OnClickLiveButton -> openLiveViewer()
        }
    }

    /**
     * update applies the copy atomically, so a concurrent change to other legacy fields is not
     * lost. Only the tab is replaced.
     */
    fun updateTab(tab: PostListTab) {
        _uiStateLegacy.update { it.copy(selectedTab = tab) }
    }

    /**
     * Builds the toolbar popup from live lookups rather than cached state, so block and hide
     * status are current each time it opens. On your own wall the menu is just CopyLink.
     */
    fun onClickToolbarOptionsButton() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            _sideEffect.value = PostListSideEffect.ShowToolbarOptionPopupMenu(getToolbarOptions())
        }
    }

    /** The wall's toolbar menu: copy link, and toward other users hide story, block and report. */
    suspend fun getToolbarOptions(): List<WallToolbarOptionMenuItem> {
            // Suspends until the auth user LiveData holds a value, so isMe compares against a
            // loaded uid.
            val currentUser = valrezaRepo.authUserLive.asFlow().first()
            val isBlocking = blockRepo.getBlock(targetUserId).isBlocking
            val isHiding = storyConfigRepo.isHidingStoryOf(targetUserId)
            val isMe = targetUserId == currentUser.uid
            val items = mutableListOf<WallToolbarOptionMenuItem>(
                WallToolbarOptionMenuItem.CopyLink.build(app),
            )
            // Hide, block and report actions only make sense toward other users.
            if (!isMe) {
                items.add(
                    if (isHiding) {
                        WallToolbarOptionMenuItem.StopHidingStory.build(app)
                    } else {
                        WallToolbarOptionMenuItem.HideStory.build(app)
                    },
                )
                items.add(
                    if (!isBlocking) {
                        WallToolbarOptionMenuItem.Block.build(app)
                    } else {
                        WallToolbarOptionMenuItem.Unblock.build(app)
                    },
                )
                items.add(WallToolbarOptionMenuItem.Report.build(app))
            }
            return items
    }

    /**
     * Does nothing until loaded data has a user. The dialog items only emit side effects for the
     * UI, while the two story items act on the wall's user.
     */
    fun onWallToolbarOptionSelected(item: WallToolbarOptionMenuItem) {
        val user = _uiData.value.data?.user ?: return
        when (item) {
            is WallToolbarOptionMenuItem.CopyLink -> _sideEffect.value = PostListSideEffect.ShowShareLinkDialog(user)
            is WallToolbarOptionMenuItem.HideStory -> hideStoryOf(targetUserId)
            is WallToolbarOptionMenuItem.StopHidingStory -> stopHidingStoryOf(targetUserId)
            is WallToolbarOptionMenuItem.Block -> _sideEffect.value = PostListSideEffect.ShowBlockConfirmDialog(user)
            is WallToolbarOptionMenuItem.Unblock -> _sideEffect.value = PostListSideEffect.ShowUnblockConfirmDialog(user)
            is WallToolbarOptionMenuItem.Report -> _sideEffect.value = PostListSideEffect.ShowReportDialog
        }
    }

    /**
     * Hides the user's story first and then deletes all their stories. If hiding throws, deletion
     * is skipped and the catch block runs.
     */
    private fun hideStoryOf(targetUid: String) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                storyConfigRepo.hideStoryOf(targetUid)
                aliveUserStoriesRepo.deleteAllStoriesOf(targetUid)
                // The confirmation message needs a loaded wall user.
                _uiData.value.data?.user?.let { user ->
                    showInfoMessage(app.getString(R.string.story_viewer_hide_result_description, user.name))
                }
            } catch (e: Exception) {
                showErrorMessage((e as? ValrezaApiErrorException)?.apiError?.desc)
                e.logThrowable(TAG)
            }
        }
    }

    fun stopHidingStoryOf(targetUid: String) {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                storyConfigRepo.stopHidingStoryOf(targetUid)
                aliveUserStoriesRepo.refreshUserStories()
                // The stop-hiding message names the user, so it is shown only when the UI data has
                // already loaded a user.
                _uiData.value.data?.user?.let { user ->
                    showInfoMessage(app.getString(R.string.story_viewer_stop_hiding_result_description, user.name))
                }
            } catch (e: Exception) {
                showErrorMessage((e as? ValrezaApiErrorException)?.apiError?.desc)
                e.logThrowable(TAG)
            }
        }
    }

    /**
     * Follows the wall's user, then posts true to the follow state. If the repository call
     * throws, the state is left unchanged and the exception reaches the caller.
     */
    suspend fun followUser() {
        relationshipRepo.followUser(listOf(targetUserId))
        pendingAction.postValue(true)
    }

    // The repository call runs first; the follow state is posted false only after it returns.
    suspend fun unfollowUser() {
        relationshipRepo.unfollowUser(targetUserId)
        pendingAction.postValue(false)
    }

    fun trackBrinoVikFollowClick() {
        // Tracks only when the current state holds follow analytics data.
        uiStateLegacy.value.clickBrinoVikFollowAnalyticsData?.also {
            AnalyticsTracker.getInstance().track(it.createEvent())
        }
    }

    /**
     * Unblocks uid and calls back on the main dispatcher, so the callbacks may touch views;
     * onError receives the API description, or null for unexpected errors.
     */
    fun onBlockCancelled(uid: String, onFinished: () -> Unit, onError: (String?) -> Unit) {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                blockRepo.unBlockUser(uid)
                onFinished()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "unblock failed, api", e)
                onError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "unblock failed", e)
                ValrezaSentry.capture(e)
                onError(null)
            }
        }
    }

    /** Undoes the block of the wall's user (the block snackbar's undo), then reads the block state again. */
    fun unblock() {
        viewModelScope.valrezaLaunch {
            try {
                blockRepo.unBlockUser(targetUserId)
                getBlockStatus()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "unblock failed, api", e)
                errorMessages.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "unblock failed", e)
                ValrezaSentry.capture(e)
                errorMessages.postValue(null)
            }
        }
    }

    /**
     * Files the report against the wall's user under the PROFILE section on the IO dispatcher.
     */
    fun reportViolation(report: ReportViolationTypeListItem) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                reportRepo.reportViolation(
                    targetUserId,
                    report.toReportViolationType(),
                    reportFrom = ReportViolationFrom(ReportViolationSection.PROFILE),
                )
                showInfoMessage(app.getString(R.string.report_succeed))
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "reportViolation failed, api", e)
                errorMessages.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "reportViolation failed", e)
                ValrezaSentry.capture(e)
                errorMessages.postValue(null)
            }
        }
    }

    /**
     * Chooses the dialog for the wall's current event type: on your own birthday the received
     * gift dialog once a gift arrived, else the birthday animation; on another user's birthday
     * the send-gift dialog.
     */
    fun handleWallEvent() {
        when (uiStateLegacy.value.wallEventType) {
            WallEventType.TYPE_BIRTHDAY_MY -> if (uiStateLegacy.value.hasReceivedBirthdayGift == true) {
                _sideEffect.value = PostListSideEffect.OpenReceivedGiftDialog
            } else {
                showBirthdayAnimation()
            }
            WallEventType.TYPE_BIRTHDAY_OTHER -> _sideEffect.value = PostListSideEffect.OpenSendGiftDialog
            else -> { /* no-op */ }
        }
    }

    /**
     * Clears the stored sticker event only when an id exists. The sticker is hidden in the UI
     * either way.
     */
    fun clearWallStickerEvent() {
        uiStateLegacy.value.wallStickerEventId?.let { eventId ->
            eventRepo.closeWallEventSticker(viewModelScope, targetUserId, eventId)
        }
        _uiStateLegacy.update {
            it.copy(wallStickerEventItemVisibility = false)
        }
    }

    /**
     * Stores false under a key built from the target user and the current year, so the animation
     * is marked as shown for that year only.
     */
    fun birthdayAnimationShown() {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            valrezaRepo.db.keyValueDao().replaceKeyValue(
                KeyValue(
                    KeyValue.birthdayAnimationVisibility(targetUserId, LocalDate.now().year),
                    JsonUtils.moshi.adapter(Boolean::class.java).toJson(false),
                ),
            )
        }
    }

    fun getCreatorBirthdayAnimationVisibleOnStart() {
        // The animation needs three things: the viewer is not the owner, the profile reports a
        // birthday today, and the stored visibility allows it.
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            val isNotOwner = isOwner.value == false
            val isTargetBirthday = profile.value?.isBirthdayToday == true

            // The stored flag is keyed by target user and current calendar year. A missing row or
            // null JSON defaults to true.
            val showBirthdayAnimationVisible =
                valrezaRepo.db.keyValueDao().findKeyValue(
                    KeyValue.birthdayAnimationVisibility(targetUserId, LocalDate.now().year),
                )?.valueJson?.let { JsonUtils.moshi.adapter(Boolean::class.javaObjectType).fromJson(it) } ?: true

            if (isNotOwner && isTargetBirthday && showBirthdayAnimationVisible) {
                showCreatorBirthdayAnimation()
            }
        }
    }

    /**
     * The name comes from the current profile value, which may not be loaded yet when this runs.
     */
    fun showBirthdayAnimation() {
        val currentUserName = profile.value?.getSafeName(app.baseContext)
        val message = app.getString(R.string.birthday_animation_text_me, currentUserName)
        _sideEffect.value = PostListSideEffect.PerformBirthdayAnimation(message)
    }

    /**
     * For the user's own wall this hands off to showBirthdayAnimation. Otherwise the text uses
     * the profile name, which is null while the profile is still loading.
     */
    fun showCreatorBirthdayAnimation() {
        if (targetUserId == valrezaRepo.currentUid) {
            return showBirthdayAnimation()
        }
        val userName = profile.value?.getSafeName(app.baseContext)
        _sideEffect.value = PostListSideEffect.PerformBirthdayAnimation(
            app.getString(R.string.birthday_animation_text_other, userName)
        )
    }

    /**
     * combine waits until both the auth user and the profile have emitted once; each later
     * emission of either asks the screen to check the adult certification again.
     */
    fun checkAdultCertification() {
        combine(authUser.asFlow(), profile.asFlow()) { user, profile ->
            if (profile?.isSexualCeleb == true && user.sensualContentsAllowed != true) {
                _sideEffect.value = PostListSideEffect.CheckAdultCert
            }
        }.valrezaLaunchIn(viewModelScope)
    }
    //endregion

    //region auth-bridged links
    /**
     * Asks settingRepo for an auth-bridged link to the create-product path. Busy, navigation and
     * error outputs are posted, so they may be called from any thread.
     */
    fun requestOpenAuthBridgedCreateProductLink() {
        settingRepo.requestAuthBridgedLink(
            defaultScope = viewModelScope,
            path = "/studio/store/create-product",
            isAdmin = false,
            onLoading = busyFlag::postValue,
            onSuccess = navigationUri::postValue,
            onError = errorMessages::postValue,
        )
    }

    fun openAuthBridgedPostListLink(username: String) {
        settingRepo.requestAuthBridgedLink(
            defaultScope = viewModelScope,
            path = ValrezaUrl.buildUserPath(username),
            isAdmin = false,
            fallbackUri = ValrezaUrl.getInstance().buildProfileUri(username),
            onLoading = busyFlag::postValue,
            onSuccess = navigationUri::postValue,
            onError = errorMessages::postValue,
        )
    }

    fun openAuthBridgedStoreLink(username: String) {
        settingRepo.requestAuthBridgedLink(
            defaultScope = viewModelScope,
            path = ValrezaUrl.buildUserStorePath(username),
            isAdmin = false,
            fallbackUri = ValrezaUrl.getInstance().buildProfileUri(username),
            onLoading = busyFlag::postValue,
            onSuccess = navigationUri::postValue,
            onError = errorMessages::postValue,
        )
    }

    fun openAuthBridgedStoreProductDetail(productId: String) {
        settingRepo.requestAuthBridgedLink(
            defaultScope = viewModelScope,
            path = ValrezaUrl.buildProductPath(productId),
            isAdmin = false,
            onLoading = busyFlag::postValue,
            onSuccess = navigationUri::postValue,
            onError = errorMessages::postValue,
        )
    }
    //endregion

    //region active media
    /**
     * Acts only when the current active media item is a live; the join is tracked before the
     * navigation effect is emitted.
     */
    fun openLiveViewer() {
        (stateOfActiveMedia.uiState.value.item as? ActiveMediaItemUi.Live)?.also { liveAd ->
            AnalyticsTracker.getInstance().trackLiveStreamJoin(liveAd.liveId, liveAd.uid)
            _sideEffect.value = PostListSideEffect.GoToLiveViewer(
                targetUid = liveAd.uid,
                liveId = liveAd.liveId
            )
        }
    }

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
        stateOfActiveMedia.onIntent(ActiveMediaItemUiIntent.OnClickItem(item))
    }

    /**
     * Only the three live stream message types refresh the active live stream item; every other
     * message is ignored.
     */
    private fun observeAblyMessages() {
        ablyRepo.allUsersMessages
            .onEach { msg ->
                when (msg) {
                    is PublicAllUsersAblyMessage.UpdatedLiveStreamInfo,
                    is PublicAllUsersAblyMessage.StartedLiveStreamInfo,
                    is PublicAllUsersAblyMessage.EndedLiveStreamInfo -> stateOfActiveMedia.onIntent(
                        ActiveMediaItemUiIntent.RefreshActiveLiveStream
                    )

                    else -> Unit
                }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Forwards each active media side effect to this screen's side effect flow as the matching
     * PostListSideEffect.
     */
    private fun observeActiveMediaItemSideEffects() {
        stateOfActiveMedia.sideEffect
            .onEach { sideEffect ->
                if (sideEffect == null) return@onEach
                // The child state is told the event was consumed as soon as it is seen.
                stateOfActiveMedia.setSideEffectHandled()
                _sideEffect.value = when (sideEffect) {
                    is ActiveMediaItemSideEffect.GoToImageViewer -> PostListSideEffect.GoToImageViewer(sideEffect.targetUid)
                    is ActiveMediaItemSideEffect.GoToLiveViewer -> PostListSideEffect.GoToLiveViewer(sideEffect.targetUid, sideEffect.liveId)
                    is ActiveMediaItemSideEffect.GoToStoryViewer -> PostListSideEffect.GoToStoryViewer(sideEffect.target)
                }
            }
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Only a Live item whose profile image carries a badge type turns the live button on, with
     * the matching badge.
     */
    private fun observeActiveMediaItemState() {
        stateOfActiveMedia.uiState.onEach { state ->
            val item = state.item
            if (item is ActiveMediaItemUi.Live) {
                val liveBadgeType = item.profileImageInfo.liveBadgeType ?: return@onEach
                val liveIcon = when (liveBadgeType) {
                    LiveBadgeType.LIVE_ALL -> R.drawable.ic_live_badge
                    LiveBadgeType.LIVE_SUBSCRIBER -> R.drawable.ic_live_badge_subscriber
                }
                // send suspends until uiState's collector takes the mutation.
                _mutations.send(
                    PostListMutation.UpdateLiveButton(
                        isLiveButtonVisible = true,
                        liveButtonBadgeRes = liveIcon
                    )
                )
            } else {
                _mutations.send(
                    PostListMutation.UpdateLiveButton(
                        isLiveButtonVisible = false,
                        liveButtonBadgeRes = uiState.value.liveButtonBadgeRes
                    )
                )
            }
        }.valrezaLaunchIn(viewModelScope)
    }
    //endregion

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

    //region intent listeners
    override fun onClickUnlock(item: PostListItem) {
        // Only the first click while no unlock runs starts one; unlockItem clears loadJob when it
        // ends.
        if (loadJob.get() != null) return
        loadJob.set(viewModelScope.valrezaLaunch(Dispatchers.IO) {
            unlockItem(item)
        })
    }

    override fun onGoToWebStoreButtonClicked() {
        // Does nothing until a profile with a username has loaded.
        profile.value?.username?.let {
            openAuthBridgedStoreLink(it)
        }
    }

    override fun onItemClicked(item: StoreListItem.AuthenticStoreItem) {
        // Records the purchase click with the item's KRW, USD and TWD amounts, then opens the
        // product detail by item id.
        AnalyticsTracker.getInstance().trackProductPurchase(
            creatorId = item.ownerUid,
            locale = AnalyticsTracker.celebTypeOf(profile.value?.isSexualCeleb),
            productId = item.id,
            KRW = item.priceByCurrency.krw.amount,
            USD = item.priceByCurrency.usd.amount,
            TWD = item.priceByCurrency.twd.amount,
        )
        openAuthBridgedStoreProductDetail(item.id)
    }
    //endregion

    /** The go-live button is for the wall's owner while live casting is enabled for them. */
    val isLiveCastButtonVisible: LiveData<Boolean> =
        joinLiveData(isOwner, valrezaRepo.isLiveCastEnabledLive).map { (isSelf, enabled) -> isSelf == true && enabled == true }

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
}
