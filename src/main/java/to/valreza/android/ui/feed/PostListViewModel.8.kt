/*
 * Backs a post list screen: it reads the list target and a post id from saved state, exposes
 * StateFlows and LiveData fields for the screen to observe, and turns child-state and real-time
 * events into side effects and mutations. Screen state is derived from the private uiData flow,
 * while navigation requests pass through sideEffects. The active media item has its own state
 * holder, and its UI state and side effects reach this class only once the screen calls the
 * matching observe methods. The three openAuthBridged methods hand links, loading flags and errors
 * back through callbacks that post into LiveData.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import postaction.PostActionOptionsDelegate
import to.valreza.android.R
import to.valreza.android.api.model.Media
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.MembershipPlanAdditionalDataType
import to.valreza.android.model.PostListing
import to.valreza.android.model.PublicAllUsersAblyMessage
import to.valreza.android.model.StoreListing
import to.valreza.android.model.TranslationStatus
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.ProfileImageRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.RelationshipRepository
import to.valreza.android.repo.SettingRepository
import to.valreza.android.repo.chat.DmChatRoomRepository
import to.valreza.android.repo.gift.BirthdayGiftRepository
import to.valreza.android.repo.ReportViolationRepository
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
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemSideEffect
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemState
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUi
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUiIntent
import to.valreza.android.ui.model.profile.LiveBadgeType
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.valrezaLaunchIn

/**
 * Hilt builds this through the injected constructor. It also serves as the unlock and store
 * adapter intent listener for the list.
 */
@HiltViewModel
class PostListViewModel @Inject constructor(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val giftRepository: BirthdayGiftRepository,
    private val reportViolationRepository: ReportViolationRepository,
    private val postActionOptionsDelegate: PostActionOptionsDelegate,
    private val chatRepository: DmChatRoomRepository,
    private val userStateDelegate: LocalUserDelegate2,
    private val activeMediaDelegate: CreateActiveMediaByUidStateDelegate,
    private val blockRepository: BlockRepository,
    private val relationshipRepository: RelationshipRepository,
    private val profileRepository: ProfileRepository,
    private val profileImageRepository: ProfileImageRepository,
    private val settingRepository: SettingRepository,
) : AndroidViewModel(application),
    PostListUnlockUiIntentListener,
    PostListStoreAdapterIntentListener {

    /**
     * The double-bang throws when the screen's arguments lack either key, so both must be set
     * before the view model is created. Property initializers run in declaration order, so these
     * reads must stay above legacyUiStateFlow and activeMediaItemState, which read target.
     */
    private val target = savedStateHandle.get<PostListTarget>(ArgKey.PostListTarget)!!
    private val postId = savedStateHandle.get<String>(ArgKey.PostId)!!

    /**
     * Lazy, so the shared repository is fetched only when observeAblyMessages first reads it.
     */
    private val ablyRepository: AblyRepository by lazy { AblyRepository.getInstance(application) }

    /**
     * Every write to uiData is mapped through toUiState. Eager sharing starts collecting at
     * creation, so uiState.value stays current even with no observer. Loading shows only until the
     * first mapped value arrives.
     */
    private val uiData = MutableStateFlow(PostListUiData())
    val uiState: StateFlow<PostListUiState> = uiData
        .map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, PostListUiState.Loading)

    /**
     * The toolbar starts visible only for the Home target. Any other target starts with it hidden,
     * and the left icon always starts hidden.
     */
    private val legacyUiStateFlow = MutableStateFlow(
        PostListUiStateLegacy(
            showToolbarLeftIcon = false,
            showToolbar = target == PostListTarget.Home,
            postId = postId
        )
    )

    /**
     * Holds the latest pending navigation request, with null meaning none. Because StateFlow
     * compares by equals, a value equal to the current one is not emitted again.
     */
    private val sideEffects = MutableStateFlow<PostListSideEffect?>(null)
    val sideEffect: StateFlow<PostListSideEffect?> =
        sideEffects.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val unlockEventFlow = MutableStateFlow<PostUnlockUiEvent?>(null)

    private val messageEventFlow = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = messageEventFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Built during construction from the target read above. It gets its own dispatchers, the block
     * repository and a fresh use case from the delegate.
     */
    val activeMediaItemState = ActiveMediaItemState(
        target = target,
        mainDispatcher = mainDispatcher,
        ioDispatcher = ioDispatcher,
        blockRepository = blockRepository,
        loadActiveMediaByUidUseCase = activeMediaDelegate.createUseCase()
    )

    /**
     * These are exposed as read-only LiveData but backed by MutableLiveData. They hold no value
     * until something sets them.
     */
    val isLoading: LiveData<Boolean> = MutableLiveData()
    val media: LiveData<Media> = MutableLiveData()
    val tab: LiveData<PostListTab> = MutableLiveData()
    val postListing: LiveData<PostListing> = MutableLiveData()
    val posts: LiveData<PagedList<PostListItemUi.Post>> = MutableLiveData()
    val listingStatus: LiveData<ListingStatus> = MutableLiveData()
    val storeListing: LiveData<StoreListing> = MutableLiveData()
    val targetUid: StateFlow<String> = MutableStateFlow("")
    val membershipPlanAdditionalDataTypes: LiveData<Set<MembershipPlanAdditionalDataType>> = MutableLiveData()
    val translationStatus: LiveData<TranslationStatus> = MutableLiveData()
    val inputText = MutableLiveData<String>()
    val toastMessage: LiveData<String> = MutableLiveData()
    val isEmpty: LiveData<Boolean> = MutableLiveData()
    val errorMessage: LiveData<String> = MutableLiveData()
    val isBlocked: LiveData<Boolean> = MutableLiveData()

    /**
     * Builds the user's path and asks the settings repository for an auth-bridged link, with its
     * own loading indicator turned off. Loading changes go to uploading, a resolved link to
     * navigationUri and failures to errorMessages. The profile URI is passed as the login link.
     */
    fun openAuthBridgedPostListLink(username: String) {
        val url = ValrezaUrl.buildUserPath(username)

        settingRepository.requestAuthBridgedLink(
            viewModelScope = viewModelScope,
            url = url,
            withLoading = false,
            onLoadingUpdate = { uploading.postValue(it) },
            onLink = { navigationUri.postValue(it) },
            onError = { errorMessages.postValue(it) },
            loginLink = ValrezaUrl.instance.buildProfileUri(username)
        )
    }

    /**
     * Only the three live stream message types trigger a refresh, and every other message is
     * ignored. flowOn affects only the operators before it, so both the collection and this onEach
     * run on the IO dispatcher.
     */
    fun observeAblyMessages() {
        ablyRepository.publicAllUsersMessages
            .onEach { msg ->
                // Any live stream start, update or end refreshes the active live stream item.
                when (msg) {
                    is PublicAllUsersAblyMessage.UpdatedLiveStreamInfo,
                    is PublicAllUsersAblyMessage.StartedLiveStreamInfo,
                    is PublicAllUsersAblyMessage.EndedLiveStreamInfo -> activeMediaItemState.onIntent(
                        ActiveMediaItemUiIntent.RefreshActiveLiveStream
                    )

                    else -> Unit
                }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Works the same way as the user path variant, but for the user's store. Its loading changes
     * go to uploadingStoreForFirstTime.
     */
    fun openAuthBridgedStoreLink(username: String) {
        val url = ValrezaUrl.buildUserStorePath(username)

        settingRepository.requestAuthBridgedLink(
            viewModelScope = viewModelScope,
            url = url,
            withLoading = false,
            onLoadingUpdate = { uploadingStoreForFirstTime.postValue(it) },
            onLink = { navigationUri.postValue(it) },
            onError = { errorMessages.postValue(it) },
            loginLink = ValrezaUrl.instance.buildProfileUri(username)
        )
    }

    /**
     * Forwards each active media side effect to this screen's side effect flow as the matching
     * PostListSideEffect. The target uid, live id or story target is carried across unchanged.
     */
    fun observeActiveMediaItemSideEffects() {
        activeMediaItemState.sideEffect
            .onEach { sideEffect ->
                if (sideEffect == null) return@onEach

                // The child state is told the event was consumed as soon as it is seen, before it
                // is forwarded.
                activeMediaItemState.setSideEffectHandled()

                when (sideEffect) {
                    is ActiveMediaItemSideEffect.GoToImageViewer -> {
                        sideEffects.value = PostListSideEffect.GoToImageViewer(
                            sideEffect.targetUid
                        )
                    }

                    is ActiveMediaItemSideEffect.GoToLiveViewer -> {
                        sideEffects.value = PostListSideEffect.GoToLiveViewer(
                            sideEffect.targetUid,
                            sideEffect.liveId
                        )
                    }

                    is ActiveMediaItemSideEffect.GoToStoryViewer -> {
                        sideEffects.value = PostListSideEffect.GoToStoryViewer(
                            sideEffect.target
                        )
                    }
                }
            }
            .flowOn(mainDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Despite its name, loginLink holds the product path, and its URL is sent as the link to
     * bridge. No login link argument is given, so the repository's default for that parameter
     * applies.
     */
    fun openAuthBridgedStoreProductDetail(productId: String) {
        val loginLink = ValrezaUrl.instance.buildProductPath(productId)
        settingRepository.requestAuthBridgedLink(
            viewModelScope = viewModelScope,
            url = loginLink.url.toString(),
            withLoading = false,
            onLoadingUpdate = { sharingProduct.postValue(it) },
            onLink = { navigationUri.postValue(it) },
            onError = { errorMessages.postValue(it) },
        )
    }

    /**
     * Only a Live item whose profile image carries a badge type produces a mutation. For example,
     * LIVE_SUBSCRIBER sends UpdateLiveButton with isLive true and the subscriber badge icon.
     * Non-live items send nothing, so nothing here turns the button back off.
     */
    fun observeActiveMediaItemState() {
        activeMediaItemState.uiState.onEach { state ->
            when (state.item) {
                is ActiveMediaItemUi.Live -> {
                    val liveBadgeType = state.item.profileImageInfo.liveBadgeType
                    // A live item without a badge type returns early and leaves the live button
                    // unchanged.
                    if (liveBadgeType == null) return@onEach

                    val liveIcon = when (liveBadgeType) {
                        LiveBadgeType.LIVE_ALL -> R.drawable.ic_live_badge
                        LiveBadgeType.LIVE_SUBSCRIBER -> R.drawable.ic_live_badge_subscriber
                    }

                    // send may suspend until the channel accepts the mutation, which is allowed
                    // because onEach runs as a suspending block.
                    mutationChannel.send(
                        PostListMutation.UpdateLiveButton(
                            isLive = true,
                            iconRes = liveIcon
                        )
                    )
                }
                else -> Unit
            }
        }.flowOn(mainDispatcher).valrezaLaunchIn(viewModelScope)
    }

    /**
     * update applies the copy atomically, so a concurrent change to other legacy fields is not
     * lost. Only tab is replaced.
     */
    fun updateTab(tab: PostListTab) {
        legacyUiStateFlow.update { it.copy(tab = tab) }
    }

    companion object
}
