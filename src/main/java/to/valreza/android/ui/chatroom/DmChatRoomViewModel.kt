/*
 * Drives a direct-message chat room screen. Hilt builds it from a saved-state "target" and hands
 * the shared repositories and delegates to ChatRoomViewModel. One MutableStateFlow of
 * DmChatRoomUiData holds the shared state. uiState, sendingPolicy and inputFieldTopperState are
 * each mapped from it on the default dispatcher, and albumList reloads paged media when the uid of
 * its me field changes. One-shot screen requests go through the nullable uiEvents flow, which the
 * screen resets with clearUiEvent. Room setup in init waits for the signed-in user before it
 * runs its setup steps in a fixed order.
 */
package to.valreza.android.ui.chatroom

import analytics.AnalyticsTracker
import analytics.click.ClickDmMessageCtaButtonAnalyticsData
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.chat.ChatRoomAction
import app.chat.ChatRoomMainViewModel
import app.chat.ChatRoomStateUpdate
import app.chat.ChatRoomTopBarIntent
import app.chat.MisaToEvent
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import app.wellador.CallEventTracker
import appstate.AppStateStore
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlin.Lazy
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import memo.analytics.MemoAnalytics
import misato.ChatbotNoticeApi
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.ChatBotSettingResponse
import to.valreza.android.api.model.DmEnterRequestBody
import to.valreza.android.api.model.Emoticon
import to.valreza.android.api.model.LeaveDmChatRoomRequest
import to.valreza.android.api.model.chat.HamburgerAccessory
import to.valreza.android.api.model.misaTo.AllowChatbotNoticeRequestBody
import to.valreza.android.api.model.misaTo.ReRollDialogSubmitRequestBody
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.State
import to.valreza.android.data.model.ReportViolationFrom
import to.valreza.android.data.model.ReportViolationSection
import to.valreza.android.data.model.chat.DmSendingPolicy
import to.valreza.android.data.model.chat.EnterDmChatRoomResult
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.AuthUser
import to.valreza.android.model.ChatBotSetting
import to.valreza.android.model.ChatDialogInfo
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.adultCertification.checkAdultCertified
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.ChatMessageMenuItem
import to.valreza.android.model.ChatRoomData
import to.valreza.android.repo.ChatRepository
import to.valreza.android.repo.fetchDmChatRoom
import to.valreza.android.model.ChatRoomInputFieldTopperState
import to.valreza.android.model.Cid
import to.valreza.android.model.KeyValue
import to.valreza.android.model.Profile
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.BookmarkRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.repo.RelationshipRepository
import to.valreza.android.repo.ReportViolationRepository
import to.valreza.android.repo.ScreeningRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.chat.ChatMessageLocalStore
import to.valreza.android.repo.chat.ChatRoomRepository
import to.valreza.android.repo.chat.FetchUpdatedMessagesDelegate
import to.valreza.android.repo.chat.album.HamburgerAccessoryRepository
import to.valreza.android.repo.chat.dm.DialogRerollRepository
import to.valreza.android.repo.chat.dm.DmChatRepository
import to.valreza.android.repo.memo.MemoRepository
import to.valreza.android.repo.onReady
import to.valreza.android.ui.chatroom.dialog.LiveCallTutorialDialog
import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.delegate.action.HandleEventActionDelegate
import to.valreza.android.ui.delegate.chatRoom.ChatRoomStateProvider
import to.valreza.android.ui.delegate.chatRoom.CreateChatRoomStateDelegate
import to.valreza.android.ui.delegate.chatRoom.InitAutoScrollFlagDelegate
import to.valreza.android.ui.delegate.chatRoom.emitChatBotNotice
import to.valreza.android.ui.delegate.ui.SendCustomToastDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.model.chat.AiChatBotRespondingUiAction
import to.valreza.android.ui.model.chat.ChatMediaContentUi
import to.valreza.android.ui.model.chat.ChatViewHolderDmUiIntentListener
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.DmChatUiIntent
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.ui.model.chat.chatRoom.DmSendMessageRequest
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiData
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiState
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityResult
import to.valreza.android.utils.ChatRoomInitPerformanceReport
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackBarAction
import to.valreza.android.utils.SnackBarData
import to.valreza.android.model.DmChatRoomSnackBarAction
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ignoreNull
import to.valreza.android.utils.onChanged
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * Construction needs a ChatRoomTarget stored under "target" in the saved state. Without one, the
 * !! throws NullPointerException before the superclass is built, and a non-Dm target fails at the
 * cast to ChatRoomTarget.Dm below.
 */
@HiltViewModel
class DmChatRoomViewModel @Inject constructor(
    @ApplicationContext context: Context,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    liveCallRepository: LiveCallRepository,
    app: Application,
    chatRoomRepository: ChatRoomRepository,
    dmChatRoomRepo: DmChatRepository,
    messageRepository: ChatMessageLocalStore,
    memoRepository: MemoRepository,
    bookmarkManagementRepo: BookmarkRepository,
    reportRepo: ReportViolationRepository,
    createChatUiListDelegate: ChatRoomStateProvider,
    handleEventActionDelegate: HandleEventActionDelegate,
    createChatRoomStateDelegate: CreateChatRoomStateDelegate,
    keyValueRepository: KeyValueRepository,
    fetchUpdatedMessagesDelegate: FetchUpdatedMessagesDelegate,
    initAutoScrollFlagDelegate: InitAutoScrollFlagDelegate,
    localUserDelegate: LocalUserDelegate,
    chatbotNoticeRepo: ChatbotNoticeApi,
    reRollRepo: DialogRerollRepository,
    customToastDelegate: SendCustomToastDelegate,
    hamburgerAccessoryRepo: HamburgerAccessoryRepository
): ChatRoomViewModel(
    app,
    savedStateHandle.get<ChatRoomTarget>("target")!!,
    liveCallRepository,
    chatRoomRepository,
    messageRepository,
    createChatUiListDelegate,
    fetchUpdatedMessagesDelegate,
    initAutoScrollFlagDelegate,
    defaultDispatcher,
    ioDispatcher
), DmChatRoomUiIntentListener, ChatViewHolderDmUiIntentListener {

    // Each constructor parameter is copied into a private property of the same name so it stays
    // reachable after construction; the copies that follow use the same pattern.
    private val context = context

    private val ioDispatcher = ioDispatcher

    private val defaultDispatcher = defaultDispatcher

    private val savedStateHandle = savedStateHandle

    private val liveCallRepository = liveCallRepository

    private val app = app

    private val dmChatRoomRepo = dmChatRoomRepo

    private val messageRepository = messageRepository

    private val memoRepository = memoRepository

    private val bookmarkManagementRepo = bookmarkManagementRepo

    private val reportRepo = reportRepo

    private val createChatUiListDelegate = createChatUiListDelegate

    private val handleEventActionDelegate = handleEventActionDelegate

    private val createChatRoomStateDelegate = createChatRoomStateDelegate

    private val keyValueRepository = keyValueRepository

    // App-wide guidance flags (AI twin tooltip, live call tutorial) kept in the key-value store.
    private val appStateStore = AppStateStore(keyValueRepository, viewModelScope)

    // The DM room's id, as the mute setting and leave calls name it.
    private val chatRoomId: String get() = dmCid.id

    // Whether the room's channel is screened; only then is a failed local message resent.
    private val isScreened: Boolean get() = uiData.value.chatRoomData?.channel?.isScreened == true

    // Set before leaving for a screen whose return should not reload the room; the next resume clears it.
    var skipNextRefresh = false

    // Follows uiState's follow button visibility once emitFollowButtonState runs.
    val followButtonVisible = MutableStateFlow(false)

    private val fetchUpdatedMessagesDelegate = fetchUpdatedMessagesDelegate

    private val initAutoScrollFlagDelegate = initAutoScrollFlagDelegate

    private val localUserDelegate = localUserDelegate

    private val chatbotNoticeRepo = chatbotNoticeRepo

    private val reRollRepo = reRollRepo

    private val customToastDelegate = customToastDelegate

    private val hamburgerAccessoryRepo = hamburgerAccessoryRepo

    // Plain backing field with no extra logic, starting as true, so sending is allowed until
    // something sets it to false.
    var canSendMessage: Boolean = true
        get() {
            return field
        }
        set(value) {
            field = value
        }

    // Read once from valrezaRepository while the object is being built, so a later change to that
    // reference is not seen here.
    private val subscriptionRepository: SubscriptionRepository = valrezaRepository.subscriptionRepository

    private val screeningRepository: ScreeningRepository = valrezaRepository.screeningRepository

    // Lazy, so the singleton is fetched on first use rather than during construction, unlike
    // blockRepository, which is fetched eagerly.
    private val relationshipRepo by lazy {
        RelationshipRepository.getInstance()
    }

    private val blockRepository = BlockRepository.getInstance()

    // The cast throws ClassCastException for any other target kind, so this class only ever runs
    // with a DM target.
    private val dmTarget: ChatRoomTarget.Dm = target as ChatRoomTarget.Dm

    // Same cast rule for the room id: a cid that is not a Cid.DmCid aborts construction.
    private val dmCid: Cid.DmCid = cid as Cid.DmCid

    // Reads myUidForChat on first access and keeps that value, so later changes to it are not
    // picked up.
    internal val myUid by lazy {
        CidUtils.getInstance().getMyUid(cid as Cid.DmCid)
    }

    // Worked out once from the DM cid through CidUtils on first access, for example when a non-KR
    // adult certification event is built.
    val otherUid: String by lazy {
        val cidUtils = CidUtils.getInstance()
        cidUtils.getOtherUid(cid as Cid.DmCid)
    }

    // Starts from dmTarget alone; every derived flow below recomputes whenever this value is
    // replaced.
    internal val uiData = MutableStateFlow(DmChatRoomUiData(dmTarget))

    // Eagerly starts collecting at construction, so until the first mapping finishes on the
    // default defaultDispatcher, readers see a default DmChatRoomUiState().
    val uiState: StateFlow<DmChatRoomUiState> = uiData.map { it.toUiState(context) }
        .flowOn(defaultDispatcher)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            DmChatRoomUiState()
        )

    // Holds null until the first mapping completes, so readers must treat null as not yet known.
    val sendingPolicy: StateFlow<DmSendingPolicy?> =
        uiData.map { it.dmSendingPolicy }
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val inputFieldTopperState: StateFlow<ChatRoomInputFieldTopperState?> =
        uiData.map { it.inputFieldTopperState }
            .flowOn(defaultDispatcher)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // sendingPolicy and inputFieldTopperState are declared above because property initializers run
    // top to bottom. The delegate also receives this view model while construction is still under
    // way.
    val eventFlow: ChatRoomMainViewModel =
        createChatRoomStateDelegate(viewModelScope, target, sendingPolicy, inputFieldTopperState, this)

    // A StateFlow keeps only the latest event and drops a value equal to the current one, so the
    // same event set twice in a row emits once unless clearUiEvent runs in between.
    internal val uiEvents = MutableStateFlow<DmChatRoomUiEvent?>(null)
    val uiEventState = uiEvents.asStateFlow()

    private val enterResult = MutableStateFlow<EnterDmChatRoomResult?>(null)

    // Media of the album owner, reloaded whenever the owner uid changes
    val albumList: LiveData<PagedList<ChatMediaListItem>> = uiData.map {
        // Yields null while me is unset, so an album load only follows once a user is present.
        it.me?.uid
    }.asLiveData(
        viewModelScope.coroutineContext + ioDispatcher
    ).ignoreNull().onChanged().switchMap { albumOwnerUid ->
        valrezaRepository.getImageChatMediaItemPagedSlider(
            cid.id,
            albumOwnerUid!!,
            null,
            true,
            CidUtils.getInstance().isNotMisaToCid(cid)
        )
    }

    // combine re-evaluates whenever either the dialog info or uiData emits, giving true once the
    // dialog info is non-null. WhileSubscribed keeps the upstream active only while collected, and
    // the value starts as null.
    private val showDialogInfoReady = valrezaRepository.chatDialogInfoFlow.asFlow().combine(uiData)  { value, _ ->
        value != null
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // Outside code cannot replace this reference, but anyone holding the flow can still set its
    // value.
    var dialogInfo = MutableStateFlow<ChatDialogInfo?>(null)
        private set

    // Starts false; being atomic, a flip made on one thread is seen by the others.
    private var checkingLiveCall: AtomicBoolean = AtomicBoolean(false)

    // Holds at most one Job at a time, and null when there is none.
    internal val activeJobRef = AtomicReference<Job?>(null)

    private val mutex = Mutex()

    // Snackbars for the screen to show while it is started.
    val snackBarEvent = MutableSharedFlow<SnackBarData>(extraBufferCapacity = 1)

    // The drawer requests among uiEvents, for the toolbar and drawer menu collectors.
    val openDrawerEvent: Flow<DmChatRoomUiEvent> = uiEvents.filter { it is DmChatRoomUiEvent.OpenDrawer }.filterNotNull()
    val closeDrawerEvent: Flow<DmChatRoomUiEvent> = uiEvents.filter { it is DmChatRoomUiEvent.CloseDrawer }.filterNotNull()

    // Setting null lets the next event be emitted even if it equals the one just handled.
    fun clearUiEvent() {
        uiEvents.value = null
    }

    companion object {
        const val TAG = "DmChatRoomVM"

        /**
         * 3 × 60 × 1000 = 180000 ms, measured from the createdOn of the last item.
         */
        private const val AI_CHAT_BOT_RESPONDING_AVAILABLE_DURATION = 3 * 60 * 1000L //3분

        /**
         * 180,000 milliseconds is three minutes.
         */
        const val TIMEOUT_MILLIS = 180_000L
    }

    // The country starts as the device code from LocaleUtil and is replaced by me.country when
    // that is non-null. For example, a device locale of "US" with me.country "KR" gives the KR
    // dialog, while a null me on a "US" device gives the abroad dialog with localized texts and
    // otherUid.
    fun showAdultCertificationDialog() {
        val me: AuthUser? = uiData.value.me
        var country = LocaleUtil.getDefaultRegionCode()
        me?.country?.let { country = it }
        if (country == "KR") {
            uiEvents.value = DmChatRoomUiEvent.ShowKrAdultCertificationDialog
        } else {
            uiEvents.value = DmChatRoomUiEvent.ShowNonKrAdultCertificationDialog(
                app.getString(R.string.adult_cert_abroad_title),
                app.getString(R.string.adult_cert_abroad_desc),
                otherUid
            )
        }
    }

    // Only posts the event; showing the dialog is left to the screen that collects uiEventState.
    private fun showDmChatAiChatBotAgreementDialog(title: String, desc: String) {
        uiEvents.value = DmChatRoomUiEvent.ShowDmChatAiChatBotAgreementDialog(title, desc)
    }

    private fun showDmChatAiChatBotNoticeDialog(title: String, desc: String) {
        uiEvents.value = DmChatRoomUiEvent.ShowDmChatAiChatBotNoticeDialog(title, desc)
    }

    // Runs the room setup once the signed-in user is known
    init {
        // The setup steps (observers into uiData, the red-dot follower, then the room load, which
        // fetches the room data and enters the room) run one after another in this order once
        // onReady returns the auth user. Properties declared below this block are not yet
        // initialized when the block itself runs.
        viewModelScope.valrezaLaunchWithStart {
            valrezaRepository.authUserLive.asFlow().onReady()
            initAuthUserObserver()
            initChannelObserver()
            initBlockInfoObserver()
            initConfirmedMessageFeeObserver()
            initScreeningInfoObserver()
            initWalletObserver()
            initAiChatBotRespondingObserver()
            keepUpdatingHamburgerRedDot()
            initialize()
        }
    }

    // Starts false, and aiChatBotResponding exposes it read-only, so only this class can change
    // it.
    private val isBlockedFlow = MutableStateFlow(false)

    val aiChatBotResponding = isBlockedFlow.asStateFlow()

    // Starts false when the view model is created.
    private val hamburgerLoading = MutableStateFlow(false)

    /**
     * Read-only view of the guard that keeps two accessory fetches from overlapping.
     */
    val isHamburgerLoading: StateFlow<Boolean> = hamburgerLoading.asStateFlow()

    /**
     * Holds the timeout job started when the bot-responding indicator is shown.
     */
    private var dataJob: Job? = null

    /**
     * A send request waiting to go out; proceedPendingSendMessageRequest reads and clears it while
     * holding mutex.
     */
    private var pendingSendRequest: DmSendMessageRequest? = null

    // Whether the room asks for adult certification (its data says certified = false); null
    // until the room data is loaded. The screen hands the first answer to loadDialogInfo.
    val loadingState: StateFlow<Boolean?> = uiData.map { data -> data.chatRoomData?.let { it.certified == false } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _inProgress = MutableStateFlow(false)
    val inProgress: StateFlow<Boolean> = _inProgress

    private val _refreshRequested = MutableStateFlow(false)

    /**
     * True while a reroll request is in flight; reRollChatRoom checks it to ignore repeated calls.
     */
    private val _isRerolling = MutableStateFlow(false)
    val isRerolling: StateFlow<Boolean> = _isRerolling.asStateFlow()

    // Public, and also reached from the last branch of handleChatDialogInfo.
    fun showBadMannerWarning() {
        uiEvents.value = DmChatRoomUiEvent.ShowBadMannerUserWarningDialog
    }

    // This is a custom getter, so getSubscriptionEventForDmChatRoom runs again on every read,
    // using the inherited cid rather than dmCid.
    val subscriptionLiveData: LiveData<Unit>?
        get() = subscriptionRepository.getSubscriptionEventForDmChatRoom(cid.id)

    // Tags the report with the DM section so the receiver knows where the message came from.
    fun showReportDialog(chatMessageId: String, chatMessageText: String) {
        uiEvents.value = DmChatRoomUiEvent.ShowReportDialog(ReportViolationFrom(
            ReportViolationSection.DM,
            chatMessageId,
            chatMessageText,
        ))
    }

    // Shows nothing while the main view model reports the AI twin copy mode. Otherwise the
    // branches run in priority order and at most one dialog is raised. A notice or agreement flag
    // whose matching setting is null falls through to the next check. For example, with no adult
    // certification needed, the notice flag true but chatBotNotice null, the agreement flag false
    // and isBadMannerUser true, the bad manner warning is shown.
    private fun handleChatDialogInfo(info: ChatDialogInfo) {
        if (eventFlow.state.value.isMisaTo) {
            return
        }
        if (info.needAdultCertification) {
            showAdultCertificationDialog()
        } else if (info.showAiChatBotNoticeDialog && info.chatRoomData.chatBotSetting?.chatBotNotice != null) {
            showDmChatAiChatBotNoticeDialog(
                title = info.chatRoomData.chatBotSetting.chatBotNotice.title,
                desc = info.chatRoomData.chatBotSetting.chatBotNotice.desc,
            )
        } else if (info.showAiChatBotAgreementDialog && info.chatRoomData.chatBotSetting?.chatBotAgreement != null) {
            showDmChatAiChatBotAgreementDialog(
                title = info.chatRoomData.chatBotSetting.chatBotAgreement.title,
                desc = info.chatRoomData.chatBotSetting.chatBotAgreement.desc,
            )
        } else if (info.isBadMannerUser) {
            showBadMannerWarning()
        }
    }


    // Carries the other participant's id so the certification screen knows which user it concerns.
    fun goToAdultCertification() {
        uiEvents.value = DmChatRoomUiEvent.GoToAdultCertificationActivity(otherUid)
    }

    // The three checks are independent, so one entry can produce several messages. For example, an
    // auto-follow on a deleted AI twin shows the follow snackbar and then the disabled warning,
    // plus an error if the sending policy carries a toast message.
    // Reached from the room's refresh callbacks in their own files.
    internal fun forwardRefreshBot() = fetchRecentMessages()
    // A call with no type chosen yet starts as a video call.
    internal suspend fun forwardStartCall(type: CallType?, otherUid: String) = startLiveCall(type ?: CallType.VIDEO, otherUid)
    internal fun forwardReadMessage(messageId: String) = viewModelScope.valrezaLaunch(ioDispatcher) { chatRepo.markAsRead(cid.id, messageId) }

    // A load failure other than an API error gets the default error message.
    private fun handleLoadFailure() = showErrorMessage()

    // Reloads the room (through chatRepository, the base's chatRepo) and the recent messages together,
    // then applies the room with the last entry result.
    private suspend fun refreshContent(scope: CoroutineScope, chatRepository: ChatRepository, enterResult: StateFlow<EnterDmChatRoomResult?>) {
        val data = awaitRefreshParts(scope).first() as ChatRoomData
        enterResult.value?.let { handleEnteredChatRoom(data, it) }
    }

    // Reached from initializeTimeTaken, which runs in its own file.
    internal fun forwardEnterResult(data: ChatRoomData, result: EnterDmChatRoomResult) =
        handleEnteredChatRoom(data, result)

    private fun handleEnteredChatRoom(data: ChatRoomData, result: EnterDmChatRoomResult) {

        if (result.isFollowed)
            showDefaultMessage(SnackBarData(app.getString(R.string.chat_room_entered_auto_follow_title)))

        // Only a non-null policy message is shown, and it goes through the error path rather than
        // a snackbar.
        result.dmSendingPolicy.toastMessage?.let {
            showErrorMessage(it)
        }

        data.otherUserProfile?.let {
            if (it.deleted) {
                // The cid is parsed from the entered channel data, not from dmCid. An AI twin
                // channel gets the disabled text and any other channel gets the deleted-user text.
                val errorMessage = if (CidUtils.parseCid(data.channel.cid).isMisaTo()) R.string.ai_twin_disabled_toast_msg else R.string.text_warn_deleted_user
                showDefaultMessage(SnackBarData(app.getString(errorMessage)))
            }
        }

    }

    fun goToPendingPurchaseConfirm() {
        uiEvents.value = DmChatRoomUiEvent.GoToPendingPurchaseConfirm
    }


    /**
     * A true result from the position check ends the call attempt at once. The OpenLiveCall event
     * is emitted only when the live-call check passes. API errors are caught before the general
     * Exception handler, so their error name and description can be used.
     */
    private suspend fun startLiveCall(
        callType: CallType,
        calleeUid: String
    ) {
        try {
            if (checkUserPositionState()) return

            if (checkLiveCallState()) {
                uiEvents.value = DmChatRoomUiEvent.OpenLiveCall(
                    callType,
                    myUid,
                    calleeUid,
                )
            }
        } catch (ex: ValrezaApiErrorException) {
            Log.errorWithThrowable(TAG, "makeLiveCall failed, api", ex)

            // When apiError is null, the name is null and the else branch runs, calling
            // showErrorMessage with a null description.
            when (ex.apiError?.name) {
                "NotEnoughBalance" -> {
                    uiEvents.value = DmChatRoomUiEvent.ProcessNotEnoughHearts(app.getString(R.string.not_enough_heart_dialog_desc_video_chat))
                }

                else -> showErrorMessage(ex.apiError?.desc)
            }
        } catch (ex: Exception) {
            Log.errorWithThrowable(TAG, "makeLiveCall failed", ex)
            showErrorMessage()
        }
    }

    /**
     * Celebrity profiles open their post list, and all other profiles open the fan profile screen.
     */
    private fun goToProfile(profile: Profile) {
        if (profile.isCeleb) {
            uiEvents.value = DmChatRoomUiEvent.GoToPostList(profile.uid)
        } else {
            uiEvents.value = DmChatRoomUiEvent.GoToFanProfile(profile.uid)
        }
    }

    /**
     * Ignored while the AI bot is responding. The ok callback runs only after a successful
     * submission.
     */
    fun submitReRollDialog(agree: Boolean, ok: (() -> Unit)?) {
        if (aiChatBotResponding.value) {
            return
        }
        viewModelScope.valrezaLaunch {
            hamburgerLoading.update { true }

            runCatching {
                val body = ReRollDialogSubmitRequestBody(agree)
                reRollRepo.reRollDialogSubmit(dmCid.id, body)
            }.onSuccess { submit ->
                ok?.invoke()

                // The result toast is shown only when the user agreed; a refusal succeeds
                // silently.
                if (agree) customToastDelegate.showToast(R.string.ai_twin_reroll_dialog_result)

                updateReRollMenu(submit.chatBotSetting)
            }.onFailure {
                customToastDelegate.showDefaultError()
            }.logResult()

            // runCatching does not rethrow, so this line runs after both success and failure and
            // the loading flag always clears.
            hamburgerLoading.update { false }
        }
    }

    fun openSettingActivity(target: SettingActivityTarget) {
        uiEvents.value = DmChatRoomUiEvent.GoToSettingActivity(target)
    }

    /**
     * The policy is fetched on the injected defaultDispatcher. It depends on the other user's uid and on
     * whether this DM is an AI-twin chat.
     */
    private fun updateDmSendingPolicy() {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            val policy = dmChatRoomRepo.getDmSendingPolicy(
                otherUid,
                dmCid.isMisaTo(),
            )
            uiData.update {
                it.copy(
                    dmSendingPolicy = policy,
                )
            }
        }
    }

    private fun handleChatBotRespondingUi(respondingUiAction: AiChatBotRespondingUiAction) {
        // If otherProfile is null, the indicator text is built with an empty name.
        val otherProfile = uiData.value.otherProfile

        when (respondingUiAction) {
            is AiChatBotRespondingUiAction.ShowChatBotRespondingUi -> {
                val string = app.getString(
                    R.string.chat_item_ai_reply_indicator_text,
                    otherProfile?.getSafeName(app) ?: ""
                )

                setInputFieldTopperState(
                    ChatRoomInputFieldTopperState.AiChatBotResponding(
                        body = string
                    )
                )

                // With timeoutMillis of 30000, cancelPending runs 30 seconds after the indicator
                // appears, the same call that a HideChatBotRespondingUi action makes directly.
                dataJob?.cancel()
                isBlockedFlow.value = true
                dataJob = viewModelScope.valrezaLaunch {
                    // Hide the responding indicator once the waiting time has passed
                    delay(respondingUiAction.delayInMillis)
                    cancelPending()
                }
            }

            is AiChatBotRespondingUiAction.HideChatBotRespondingUi -> {
                cancelPending()
            }

            is AiChatBotRespondingUiAction.DoNothing -> {
            }
        }
    }

    /**
     * Only the botSetting field of the state changes; all other fields are copied unchanged.
     */
    private fun updateReRollMenu(chatBotSettingResponse: ChatBotSettingResponse) {
        viewModelScope.valrezaLaunch {
            uiData.update {
                it.copy(
                    botSetting = chatBotSettingResponse,
                )
            }
        }
    }

    private fun checkSubscriptionAndSend(targetUid: String, membershipPlanId: String) {
        // A null screeningInfo and a null isAuthentic both lead to the null branch, which shows
        // the generic error. False shows the subscriber-only warning. Only true emits the checkout
        // event with the target uid and plan id.
        val isAuthentic = uiData.value.screeningInfo?.isAuthentic

        when (isAuthentic) {
            null -> {
                showErrorMessage()
            }

            false -> {
                showErrorMessage(app.getString(R.string.text_warn_only_subscriber_send_message))
            }

            true -> {
                uiEvents.value = DmChatRoomUiEvent.GoToSubscriptionCheckout(
                    targetUid,
                    membershipPlanId,
                )
            }
        }
    }

    /**
     * Decides whether the AI bot's responding indicator should show, from the repository's
     * isMisaTo flag and the channel's last item, and passes the resulting action to
     * handleChatBotRespondingUi.
     */
    private fun initAiChatBotRespondingObserver() {
        //isMisaTo 인 상태에서 사용자와의 마지막 채팅 아이템을 사용하여 ai chat bot (아래 x) 이  응답하는지 여뷰를 정한다.
        val isAiChatRoomFlow = combine(
            eventFlow.state.map { it.isMisaTo },
            uiData.map { it.chatRoomData?.channel?.otherUid }
        ) { isMisaTo, otherUid -> isMisaTo to otherUid }

        // Only true values pass the filter, so a later false neither starts nor cancels the
        // channel stream that an earlier true began, and each new true restarts it through
        // flatMapLatest.
        isAiChatRoomFlow
            .map { (isMisaTo, otherUid) -> isMisaTo && otherUid != null }
            .filter { it }
            .flatMapLatest { uiData.map { it.chatRoomData?.channel } }
            .distinctUntilChangedBy { it?.lastItem }
            .filterNotNull()
            .onEach { channel ->
                val latestItem = channel.lastItem

                // Runs only when lastItem changes, because distinctUntilChangedBy drops channel
                // updates that keep the same last item, and null channels are removed after that
                // check.
                val action = when {
                    latestItem == null -> AiChatBotRespondingUiAction.HideChatBotRespondingUi
                    // A last item sent by otherUid hides the indicator.
                    latestItem.fromUid == channel.otherUid -> AiChatBotRespondingUiAction.HideChatBotRespondingUi
                    else -> {
                        // Only these four item types can show or hide the indicator, and any other
                        // type yields DoNothing instead of hiding it.
                        if (latestItem.type in listOf(
                                "text", "reply-text", "gift",
                                "buy-album-media"
                            )
                        ) {
                            // The time left until createdOn plus 180000 ms: an item sent 60 s ago
                            // gives 120000, and one sent 200 s ago gives -20000.
                            val remainedTime =
                                Duration.between(Instant.now(), latestItem.createdOn.plusMillis(AI_CHAT_BOT_RESPONDING_AVAILABLE_DURATION))
                                    .toMillis()

                            // A positive remainder shows the indicator with that many
                            // milliseconds, and zero or a negative value hides it.
                            if (remainedTime > 0)
                                AiChatBotRespondingUiAction.ShowChatBotRespondingUi(remainedTime)
                            else AiChatBotRespondingUiAction.HideChatBotRespondingUi
                        } else AiChatBotRespondingUiAction.DoNothing
                    }
                }

                Log.debug(TAG, "aiChatBotResponding: $action")
                handleChatBotRespondingUi(action)
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    private fun initAuthUserObserver() {
        valrezaRepository.authUserLiveData.asFlow()
            .onEach { user ->
                uiData.update {
                    it.copy(me = user)
                }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Null blocks are filtered out, so this observer replaces blockInfo only with another non-null
     * block and never clears it.
     */
    private fun initBlockInfoObserver() {
        blockRepository.getBlockFlow(otherUid)
            .filterNotNull()
            .onEach { block ->
                uiData.update { it.copy(blockInfo = block) }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Channel updates are written only into an existing chatRoomData, and while chatRoomData is
     * null the safe call keeps it null, so the update is lost.
     */
    private fun initChannelObserver() {
        valrezaRepository.getChannel(cid.id).asFlow()
            .filterNotNull()
            .onEach { channel ->
                uiData.update { it.copy(chatRoomData = it.chatRoomData?.copy(channel = channel)) }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)


        // A second collector keyed by dmCid.id, which skips nulls, so channelExtraInfo keeps its
        // last non-null value.
        dmChatRoomRepo.observeChannelExtraInfo(dmCid.id)
            .filterNotNull()
            .onEach { channelExtraInfo ->
                uiData.update { it.copy(channelExtraInfo = channelExtraInfo) }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)


    }

    /**
     * This flow has no null filter, so every emitted fee, whatever its value, replaces
     * confirmedMessageFee.
     */
    private fun initConfirmedMessageFeeObserver() {
        //이 사용자가 확정한 dm message fee
        dmChatRoomRepo.getConfirmedMessageFeeFlow(dmCid.id)
            .onEach { confirmedMessageFee ->
                // No fee confirmed yet in this room counts as a confirmed fee of 0 (canSendDm's worked example).
                uiData.update { it.copy(confirmedMessageFee = confirmedMessageFee ?: 0) }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)

    }


    fun initScreeningInfoObserver() {
        // Each emission replaces only chatTalkScreeningInfo through copy, so fields written by
        // other collectors are kept, and update retries if the state changed in the meantime.
        screeningRepository.getScreeningInfoFlow()
            .onEach { chatTalkScreeningInfo ->
                uiData.update { it.copy(screeningInfo = chatTalkScreeningInfo) }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    fun initWalletObserver() {
        // The wallet LiveData is adapted to a Flow so it is collected in viewModelScope like the
        // other observers and stops when that scope is cancelled.
        valrezaRepository.walletLiveData.asFlow()
            .onEach { wallet ->
                uiData.update { it.copy(wallet = wallet) }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    fun initialize() {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            // The timing wraps the whole try/catch, so failed loads and their error handling count
            // toward the reported time.
            measureTimeMillis {
                try {
                    supervisorScope {
                        initializeTimeTaken(this@DmChatRoomViewModel)
                    }
                } catch (e: ValrezaApiErrorException) {
                    Log.errorWithThrowable("DmChatRoomVM", "loadData failed, api", e)
                    // API errors only show the server description to the user and skip Sentry and
                    // handleLoadFailure; a null apiError passes null to showErrorMessage.
                    showErrorMessage(e.apiError?.desc)
                } catch (e: Exception) {
                    Log.errorWithThrowable("DmChatRoomVM", "loadData failed", e)
                    ValrezaSentry.capture(e)

                    handleLoadFailure()
                }
            }.also {
                // Report initializations that take longer than 10 seconds
                if (it > 10000L) {
                    // For example, a 12000 ms run is reported as "initializeTimeTaken: 12000ms",
                    // while exactly 10000 ms is not reported.
                    ChatRoomInitPerformanceReport("initializeTimeTaken: ${it}ms").reportError()
                }
            }
        }
    }

    suspend fun isVisibleLiveCallTutorial(): Boolean = withContext(Dispatchers.IO) {
        val keyValue = valrezaRepository.db.keyValueDao().findKeyValue("DmChatRoomFragment.LiveCallTutorial")

        // A missing row or a null parse result defaults to true, so the tutorial counts as visible
        // until a stored false says otherwise.
        JsonUtils.fromJson(keyValue?.valueJson, Boolean::class.javaObjectType) ?: true
    }

    fun keepUpdatingHamburgerRedDot() {
        enterResult
            .onEach {
                (it?.hasHamburgerRedDot ?: false).apply {
                    Timber.d("keepUpdatingHamburgerRedDot, isVisible: $this")
                    eventFlow.dispatchIntent(ChatRoomTopBarIntent.RedDotOfHamburgerVisible(this))
                }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    fun loadDialogInfo(certificationNeeded: Boolean) {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            // Suspends until chatRoomData is non-null and then uses only that first value, so
            // later changes do not rebuild the dialog info.
            val chatRoomData = uiData.map { it.chatRoomData }.filterNotNull().first()

            val isSubscribe = getAiChatBotNoticeDialogVisibility()
            val isSubscribeChecked = getAiChatBotAgreementDialogVisibility()
            // A null bad-manner flag is treated as false.
            val isBadMannerUser = chatRoomData.isBadMannerUser ?: false

            ChatDialogInfo(
                    chatRoomData,
                    certificationNeeded,
                    isSubscribe,
                    isSubscribeChecked,
                    isBadMannerUser
            ).let {
                // The dialog info is published before handleChatDialogInfo runs, so the handler
                // sees dialogInfo already set.
                dialogInfo.update { _ -> it }
                valrezaRepository.chatDialogInfoFlow.postValue(it)
                handleChatDialogInfo(it)
            }
        }
    }

    fun loadFanMemo() {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            val uiData = uiData.value
            // A null me counts as not a celeb, so only a known celeb account fetches the memo for
            // the other participant.
            if (uiData.me?.isCeleb != true) return@valrezaLaunch

            val memo = memoRepository.getFanMemo(otherUid)

            if (memo != null) {
                // The qualified receiver is needed because the local val uiData shadows the
                // property; a null memo leaves the state untouched.
                this@DmChatRoomViewModel.uiData.update {
                    it.copy(
                        dmChatRoomMemoText = memo.content,
                    )
                }
            }
        }
    }

    // Checks whether a DM can be sent now; otherwise shows the matching dialog or message.
    fun canSendDm(): Boolean {
        // Returns true only when the caller may send immediately; every false path has already
        // shown a dialog or message, so callers need not report it again.
        val otherUserProfile = uiData.value.otherProfile
        val dmSendingPolicy = uiData.value.dmSendingPolicy

        if (otherUserProfile == null || dmSendingPolicy == null) {
            showErrorMessage()
            return false
        }

        if (!checkProfileAvailable(otherUserProfile)) {
            return false
        }

        when (dmSendingPolicy) {
            is DmSendingPolicy.AllowedPaidMessage -> {
                val confirmedMessageFee = uiData.value.confirmedMessageFee
                val heartCount = uiData.value.wallet?.hearts

                // Worked example with a messageFee of 30: a confirmed fee of 0 shows the fee
                // confirm dialog; a confirmed fee of 30 with 20 hearts shows the not-enough-hearts
                // event; 30 confirmed with 50 hearts returns true.
                if (confirmedMessageFee == null || heartCount == null) {
                    showErrorMessage()
                }
                else if (confirmedMessageFee < dmSendingPolicy.messageFee) {
                    uiEvents.value = DmChatRoomUiEvent.ShowMessageFeeConfirmDialog(dmSendingPolicy.messageFee)
                }
                else if (heartCount >= dmSendingPolicy.messageFee) {
                    return true
                }
                else {
                    uiEvents.value = DmChatRoomUiEvent.ProcessNotEnoughHearts(context.getString(R.string.not_enough_heart_dialog_desc_chat))
                }

                return false
            }
            is DmSendingPolicy.NotAllowed -> {
                showErrorMessage(context.getString(R.string.chat_room_input_hint_dm_not_allowed))
                return false
            }
            is DmSendingPolicy.FollowNeeded -> {
                showErrorMessage(context.getString(R.string.chat_room_input_hint_follow_needed))
                return false
            }
            is DmSendingPolicy.SubscriptionNeeded -> {
                // This returns false whatever checkSubscriptionAndSend does, so callers never send
                // directly under this policy.
                checkSubscriptionAndSend(dmSendingPolicy.membershipPlan.uid, dmSendingPolicy.membershipPlan.id)
                return false
            }
            is DmSendingPolicy.AllowedFreeMessageRemained, is DmSendingPolicy.Allowed -> return true
        }
    }

    // The AI twin toggle opens the room its state points at (the screen reads the destination).
    fun onMisaToToggleClicked() = eventFlow.sendSideEffect(ChatRoomAction.OpenMisaToChatRoom)

    // A call message's call can still be joined while its session is calling: the caller and the
    // callee then go to onAvailable.
    fun checkCallAvailable(callId: String, onAvailable: (initiatorUid: String, calleeUid: String) -> Unit) =
        getLiveCallState(callId) { state, session -> if (state == State.CALLING) onAvailable(session.callerUid, session.calleeUid) }

    // Drops the AI twin chat bot setting from the room state, which closes its notice sheet.
    fun clearChatRoom() = eventFlow.dispatchIntent(MisaToEvent.MisaToChatBotSetting(null))

    // Sends the enter-room analytics event once the room's UI state carries its data.
    suspend fun trackEnterDmMessageRoom() {
        EnterDmMessageRoomAnalyticFlow(uiState).filterNotNull().first()
            .let { AnalyticsTracker.instance.track(it.buildEnterRoomEvent()) }
    }

    // A tapped snackbar action: undoing a block, or opening the settings screen.
    fun onSnackBarAction(action: SnackBarAction) {
        when (action) {
            is DmChatRoomSnackBarAction.UndoBlockAction -> onBlockCancelled(action.targetUid, {}, { showErrorMessage(it) })
            is DmChatRoomSnackBarAction.GoToSettigActivity -> uiEvents.value = DmChatRoomUiEvent.GoToSettingActivity(action.target)
        }
    }

    fun onBlockCancelled(
        targetUid: String,
        onFinished: () -> Unit,
        onError: (reason: String?) -> Unit
    ) {
        // onFinished and onError are called from inside the coroutine started with Dispatchers.IO,
        // so callbacks that touch views must switch threads themselves.
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                blockRepository.unBlockUser(targetUid)
                onFinished()
            } catch (error: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "unblock failed, api", error)
                onError(error.apiError?.desc)

            } catch (error: Exception) {
                Log.errorWithThrowable(TAG, "unblock failed", error)
                ValrezaSentry.capture(error)
                onError(null)
            }
        }
    }

    fun onChatAudioMessageClickIntent(intent: CommonChatUiIntent.OnChatAudioMessageClick) {
        val message = intent.message
        uiEvents.value =
            if (message.audioMsgCommon.isMediaReady) {
                // No mediaIndex is given, so the slider uses the target's default index for audio
                // messages.
                DmChatRoomUiEvent.GoToDmChatRoomAlbumSliderActivity(ChatRoomAlbumSliderTarget(
                    cid = dmCid,
                    fromUid = message.chatInfo.fromUid,
                    messageId = message.chatInfo.id,
                ))
            } else {
                DmChatRoomUiEvent.ShowEncodingAlertDialog
            }
    }

    override fun getChatMediaList() = albumList

    fun onChatItemPurchase(msgId: String) {
        // The messages for the purchase dialog are looked up off the caller's thread; the dialog
        // request goes out as a side effect on eventFlow, not through uiEvents.
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            val messages = messageRepository.getMessagesForPurchase(msgId)
            eventFlow.sendSideEffect(ChatRoomAction.ShowPurchaseMediaDialog(messages))
        }
    }

    fun onChatMediaMessageActionButtonClickIntent(intent: CommonChatUiIntent.OnChatMediaMessageActionButtonClick) {
        val item = intent.item
        val remoteMediaList = item.mediaMsgCommon.mediaList.filterIsInstance<ChatMediaContentUi.Remote>()
        if (!item.mediaMsgCommon.isMediaReady) {
            uiEvents.value = DmChatRoomUiEvent.ShowEncodingAlertDialog
            return
        }

        val isSelfMessage = intent.item.chatInfo.fromUid == localUserDelegate.currentUser()?.uid
        val isMediaCountOnlyOne = remoteMediaList.size == 1
        val targetMediaItem = remoteMediaList.firstOrNull { it.isPurchasable }
        // Clickable needs more than one remote item and at least one purchasable item; a
        // single-item message is never clickable here.
        val isClickable = !isMediaCountOnlyOne && targetMediaItem != null

        // && binds tighter than ||, so one's own message always opens the slider. Another user's
        // message opens it only when the price layout is hidden and the message is clickable.
        if (isSelfMessage || !item.mediaMsgCommon.isSetMediaPriceLayoutVisible && isClickable) {
            runCatching {
                // Falls back to the first remote item. If there are no remote items, the exception
                // stays inside runCatching and is passed to logResult, and no event is emitted.
                val target = (targetMediaItem ?: remoteMediaList.firstOrNull()) ?: throw IllegalArgumentException("targetMediaItem is null")
                val uidToSend = item.chatInfo.fromUid
                val msgIdToSend = item.chatInfo.id
                val mediaIndex = target.index
                val cid = dmCid

                uiEvents.value = DmChatRoomUiEvent.GoToDmChatRoomAlbumSliderActivity(
                    ChatRoomAlbumSliderTarget(
                        cid = cid,
                        fromUid = uidToSend,
                        messageId = msgIdToSend,
                        mediaIndex = mediaIndex
                    )
                )
            }.logResult()
        } else {
            runCatching {
                // When the slider is not opened, the message is marked read through
                // forwardReadMessage, but only after the other profile passes
                // checkProfileAvailable.
                val otherProfile = uiData.value.otherProfile ?: throw IllegalArgumentException("OtherUserProfile is null")
                checkProfileAvailable(otherProfile) {
                    forwardReadMessage(intent.item.chatInfo.id)
                }
            }.logResult()
        }
    }

    // Whether the chat background is shown; HideChatBackground turns it off.
    val isChatBackgroundVisible = MutableStateFlow(true)

    fun hideChatBackground() {
        isChatBackgroundVisible.value = false
    }

    // The reroll dialog's checkbox, kept across dialogs of this room.
    private val reRollChecked = MutableStateFlow(false)

    fun reRollCheckboxState(): MutableStateFlow<Boolean> = reRollChecked

    fun clearChatDialogInfo() {
        // updateAndGet clears isAutoCreateDm atomically and returns the new value; a null
        // dialogInfo stays null, and nothing is handled.
        val dialogInfo = this.dialogInfo.updateAndGet {
            it?.copy(isAutoCreateDm = false)
        }

        if (dialogInfo != null) {
            handleChatDialogInfo(dialogInfo)
        }
    }

    fun onChatMediaMessageContentItemClickIntent(
        intent: CommonChatUiIntent.OnChatMediaMessageContentItemClick
    ) {
        val messageItem = intent.messageItem
        val mediaItem = intent.mediaItem

        uiEvents.value =
            when {
                messageItem.mediaMsgCommon.isMediaReady && mediaItem.isMoreLayoutVisible ->
                    DmChatRoomUiEvent.GoToAlbumActivity(dmCid.id)

                messageItem.mediaMsgCommon.isMediaReady && !mediaItem.isMoreLayoutVisible ->
                    DmChatRoomUiEvent.GoToDmChatRoomAlbumSliderActivity(ChatRoomAlbumSliderTarget(
                            cid = dmCid,
                            fromUid = messageItem.chatInfo.fromUid,
                            messageId = messageItem.chatInfo.id,
                            mediaIndex = mediaItem.index
                        ))
                else ->
                    DmChatRoomUiEvent.ShowEncodingAlertDialog
            }
    }

    fun cancelPending() {
        // Cancelling and clearing the job, then clearing the input field topper, leaves no pending
        // work or topper state behind.
        dataJob?.cancel()
        dataJob = null
        isBlockedFlow.value = false
        setInputFieldTopperState(null)
    }


    fun reloadRoom() {
        followCeleb(otherUid)
    }

    // Returns whether a live call (video or audio) is available with the other user
    private suspend fun checkLiveCallState(): Boolean {
        // A call that arrives while an earlier one is still waiting on the repository gets false,
        // so its caller treats the call as unavailable.
        if (checkingLiveCall.get()) {
            return false
        }

        checkingLiveCall.set(true)

        var available = false

        // runCatching sends any exception from the repository to the failure branch, so the flag
        // is still cleared below. For example, video unavailable and audio available gives true
        // with no toast, while both unavailable gives false plus the disabled-user toast.
        runCatching { liveCallRepository.getLiveCallState(otherUid) }
            .onSuccess {
                available = it.video.available || it.audio.available
                if (!available) {
                    customToastChannel().send(
                        CustomToast(msg = app.getString(R.string.live_call_toast_diabled_user))
                    )
                }
            }.onFailure {
                Toaster.makeToastFromResId(R.string.default_error_message).show()
            }.logResult()

        // Cleared after both success and failure so the next check can run.
        checkingLiveCall.set(false)

        return available
    }

    fun closeDrawer() {
        // uiEvents is a StateFlow and drops a value equal to the current one, so setting the same
        // drawer event twice in a row reaches collectors only once.
        uiEvents.value = DmChatRoomUiEvent.CloseDrawer
    }

    fun openDrawer() {
        uiEvents.value = DmChatRoomUiEvent.OpenDrawer
    }

    fun leaveChatRoom() {
        // The AI-twin flag from dmCid goes into the request body, so AI-twin rooms send a
        // different body with the same ids.
        chatRepo.run {
            val isMisaTo = dmCid.isMisaTo()

            leaveDmChatRoom(
                chatRoomId = dmCid.id,
                toUid = otherUid,
                dmId = cid.id,
                isAdmin = true,
                body = LeaveDmChatRoomRequest(isMisaTo)
            )
        }
    }

    // Returns true when both users are creators; a live call is not possible then
    suspend fun checkUserPositionState(): Boolean = withContext(Dispatchers.Main) {
        // Reads one snapshot of uiData on the main defaultDispatcher. A null profile on either side does
        // not count as a creator, so the result is then false and no toast is sent.
        val uiData = uiData.value
        val myProfile = uiData.me

        val otherProfile = uiData.otherProfile

        val isAllCreator =
            myProfile?.isCeleb == true && otherProfile?.isCeleb == true

        if (isAllCreator) {
            customToastChannel().send(
                CustomToast(
                    msg = app.getString(R.string.live_call_custom_toast_msg_all_creator)
                )
            )
        }

        isAllCreator
    }

    /**
     * The profile is forwarded only when the user is not deleted.
     */
    fun onProfileClick(profile: Profile) = onChatProfileClick(profile)

    private fun onChatProfileClick(profile: Profile) {
        checkProfileAvailable(profile) {
            goToProfile(profile)
        }
    }

    /**
     * Returns false and shows the deleted-user snackbar for deleted profiles. Otherwise it runs
     * onAvailable, when given, and returns true.
     */
    private fun checkProfileAvailable(profile: Profile, onAvailable: (() -> Unit)? = null): Boolean {
        if (profile.deleted) {
            val msg = app.getString(R.string.text_warn_deleted_user)
            showDefaultMessage(SnackBarData(msg))

            return false
        }

        onAvailable?.invoke()

        return true
    }

    /**
     * Routes each common intent to its handler. The audio action button is treated as a purchase
     * of that message's id.
     */
    fun handleCommonIntent(commonChatUiIntent: CommonChatUiIntent) {
        when (commonChatUiIntent) {
            is CommonChatUiIntent.OnLegacyChatMediaMessageClick -> onLegacyChatMediaMessageClickIntent(
                intent = commonChatUiIntent
            )

            is CommonChatUiIntent.OnChatAudioMessageClick -> onChatAudioMessageClickIntent(commonChatUiIntent)
            is CommonChatUiIntent.OnChatMediaMessageContentItemClick -> onChatMediaMessageContentItemClickIntent(
                commonChatUiIntent
            )

            is CommonChatUiIntent.OnChatMediaMessageActionButtonClick -> onChatMediaMessageActionButtonClickIntent(
                commonChatUiIntent
            )

            is CommonChatUiIntent.OnChatAudioMsgActionButtonClick -> onChatItemPurchase(
                commonChatUiIntent.item.chatInfo.id
            )

            else -> Unit
        }
    }

    private fun onLegacyChatMediaMessageClickIntent(intent: CommonChatUiIntent.OnLegacyChatMediaMessageClick) {
        // If the other profile is not loaded yet, the click is dropped with no message. Otherwise
        // the intent's own action runs only when that user is not deleted.
        val otherProfile = uiData.value.otherProfile ?: return

        checkProfileAvailable(otherProfile, LegacyMediaClickHandler(intent, this))
    }

    private fun handleNoticeCtaMessageMediaClick(intent: DmChatUiIntent.OnNoticeCtaMessageMediaClickIntent) {
        val messageItem = intent.messageItem

        val messageId = messageItem.chatInfo.id
        val targetUid = messageItem.chatInfo.fromUid

        // Built from this room's cid plus the notice message's id and sender. The last three
        // positional arguments are the same constants for every notice click.
        val target = ChatRoomAlbumSliderTarget(
            cid,
            targetUid,
            messageId,
            0,
            false,
            true
        )

        uiEvents.value = DmChatRoomUiEvent.GoToDmChatRoomAlbumSliderActivity(target)
    }

    private fun onNoticeCtaMessageButtonClickIntent(intent: DmChatUiIntent.OnNoticeCtaMessageButtonClickIntent) {
        val myProfile = uiData.value.me

        // Tracking happens only when my profile is loaded, but the action below is handled either
        // way.
        myProfile?.apply {
            AnalyticsTracker.getInstance().track(
                ClickDmMessageCtaButtonAnalyticsData(
                    me = this,
                    messageId = intent.messageId,
                    fromUid = intent.fromUid,
                    buttonIndex = intent.buttonIndex,
                    action = intent.action,
                    eventId = intent.eventId,
                    eventName = intent.eventName
                ).toEvent()
            )
        }

        // A null result from handleEvent emits nothing. A non-null result is wrapped in
        // HandleIntent, and the lambda's intent shadows the click intent of the same name.
        viewModelScope.valrezaLaunchWithStart {
            handleEventActionDelegate
                .handleEvent(intent.action)
                ?.also { intent ->
                    uiEvents.value = DmChatRoomUiEvent.HandleIntent(intent)
                }
        }
    }

    internal fun disableMisaToNotice() {
        viewModelScope.valrezaLaunchWithStart {
            // The analytics flag is set only when a chat bot setting exists; otherwise the
            // coroutine ends without effect.
            val hasChatBotSetting = eventFlow.state.value.misaToChatBotSetting != null

            if (hasChatBotSetting) {
                keyValueRepository.setTypedValue(
                    "MisaTo.hasMisaToNoticeRecord",
                    true,
                    Boolean::class.java
                )
            }
        }
    }

    fun resetUiData() {
        // Only the notice is cleared; copy keeps every other field of uiData as it was.
        uiData.update {
            it.copy(
                notice = null
            )
        }
    }


    /**
     * Writes the record only when app state reports the tooltip as enabled; otherwise the
     * coroutine ends without a write.
     */
    fun disableMisaToTooltip() {
        viewModelScope.valrezaLaunch {
            if (appStateStore.state.value.misaTo.isTooltipEnabled) {
                // Remember that the AI twin tooltip has already been shown
                keyValueRepository.setTypedValue("MisaTo.hasMisaToTooltipRecord", true, Boolean::class.java)
            }
        }
    }

    /**
     * With no pending request this does nothing. Otherwise it sends the request and then clears
     * it, all under the mutex.
     */
    suspend fun proceedPendingSendMessageRequest() {
        mutex.withLock {
            pendingSendRequest?.let { request ->
                try {
                    // Default sends new text with an optional emoticon and reply target, while
                    // Local resends an existing local message by its id. In both cases the
                    // trailing lambda fetches the latest messages afterwards.
                    when (request) {
                        is DmSendMessageRequest.Default -> sendMsg(
                            dmCid.id,
                            request.text,
                            request.emoticon,
                            targetReplyMessageId = request.targetReplyMessageId,
                        ) { fetchRecentMessages() }

                        is DmSendMessageRequest.Local -> sendLocalMsg(dmCid.id, request.localId) {
                            fetchRecentMessages()
                        }
                    }
                } finally {
                    // The pending request is consumed whether or not sending succeeded
                    pendingSendRequest = null
                }
            }
        }
    }

    fun disableLiveCallTutorial() {
        viewModelScope.valrezaLaunch {
            // Runs the store update on the IO defaultDispatcher instead of the launching context.
            withContext(Dispatchers.IO) {
                appStateStore.disableLiveCallTutorial()
            }
        }
    }

    /**
     * Rerolls the room's dialog. On success, ok runs first, then the result toast, then any
     * returned chat bot setting is applied. A call made while isRerolling is true returns at once.
     */
    fun reRollChatRoom(ok: () -> Unit) {
        if (isRerolling.value) {
            return
        }
        viewModelScope.valrezaLaunch {
            _isRerolling.update { true }
            runCatching {
                reRollRepo.rerollChatBot(cid.id)
            }.onSuccess { response ->
                ok()
                customToastDelegate.showToast(R.string.ai_twin_reroll_dialog_result)
                // The setting is applied only when the response includes one.
                response.chatBotSetting?.let { updateReRollMenu(it) }
            }.onFailure {
                customToastDelegate.showDefaultError()
            }.logResult()
            // runCatching keeps a failure from skipping this line, so the flag resets after either
            // outcome.
            _isRerolling.update { false }
        }
    }

    /**
     * Copies showFollowButton from uiState into followButtonVisible on the given dispatcher. Each
     * call starts a new collector that lasts as long as viewModelScope.
     */
    fun emitFollowButtonState() {
        uiState
            .map { it.isFollowingButtonVisible }
            .onEach { followButtonVisible.value = it }
            .flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    fun reportViolation(report: ReportViolationTypeListItem, reportFrom: ReportViolationFrom) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                reportRepo.reportViolation(otherUid, report.toReportViolationType(), reportFrom)
                showDefaultMessage(SnackBarData(app.getString(R.string.report_succeed)))
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable("DmChatRoomVM", "reportViolation failed, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable("DmChatRoomVM", "reportViolation failed", e)
                ValrezaSentry.capture(e)
                showErrorMessage(null)
            }
        }
    }

    /**
     * Copies the sending policy and follow state from getEnterDmChatRoomResult into uiData;
     * runCatching keeps a failure from cancelling the launched coroutine, and uiData is then left
     * as it was.
     */
    private fun fetchEnterDmChatRoomResult() {
        viewModelScope.valrezaLaunch {
            runCatching {
                val enterResult = getEnterDmChatRoomResult()
                uiData.update {
                    it.copy(
                        dmSendingPolicy = enterResult.dmSendingPolicy,
                        isFollowingOnEnter = enterResult.isFollowed,
                    )
                }
            }.logResult()
        }
    }

    internal suspend fun sendMessage(request: DmSendMessageRequest) {
        // Waiting on the lock queues concurrent callers, so a second send starts only after the
        // first one's callback call has returned.
        mutex.withLock {
            pendingSendRequest = request
            try {
                // Only the Default and Local request types send anything; any other type returns
                // with no call.
                if (request is DmSendMessageRequest.Default) {
                    sendMsg(
                        cid = dmCid.id,
                        text = request.text,
                        emoticon = request.emoticon,
                        targetReplyMessageId = request.targetReplyMessageId,
                        onSucceeded = { fetchRecentMessages() },
                    )
                } else if (request is DmSendMessageRequest.Local) {
                    sendLocalMsg(
                        cid = dmCid.id,
                        localId = request.localId,
                        onSucceeded = { fetchRecentMessages() }
                    )
                }
            } finally {
                // Runs even when a send throws, so a failed send never leaves a stale request
                // behind.
                pendingSendRequest = null
            }
        }
    }

    override fun onBirthdayWallStickerClicked() {
        uiEvents.value = DmChatRoomUiEvent.ShowSendBirthdayGiftDialog
    }

    override fun onClickBlockButton() {
        val otherProfile = uiData.value.otherProfile ?: return

        // The block/unblock dialog is chosen inside the availability callback, and nothing is
        // posted while blockInfo is still null.
        checkProfileAvailable(otherProfile) {
            closeDrawer()
            val blockInfo = uiData.value.blockInfo
            if (blockInfo == null) return@checkProfileAvailable

            // The block click is tracked only when a channel is loaded.
            if (uiData.value.channel != null) {
                AnalyticsTracker.getInstance().trackBlockClick(
                    userType = if (otherProfile.isCeleb) MixpanelEvent.UserType.CELEB else MixpanelEvent.UserType.FAN,
                    otherId = otherProfile.uid
                )
            }

            // The current state picks the dialog: with isBlocking true the user is offered an
            // unblock, otherwise a block.
            val event = if (blockInfo.isBlocking) {
                DmChatRoomUiEvent.ShowUnblockConfirmDialog(
                    targetUid = otherProfile.uid,
                    targetDisplayName = otherProfile.getSafeName(getApplication())
                )
            } else {
                DmChatRoomUiEvent.ShowBlockConfirmDialog(
                    targetUid = otherProfile.uid,
                    targetDisplayName = otherProfile.getSafeName(getApplication())
                )
            }

            uiEvents.value = event
        }
    }

    override fun onClickLeaveButton() {
        closeDrawer()

        val otherProfile = uiData.value.otherProfile
        val isChatBot = uiData.value.isChatBot

        // The leave click is tracked only when both the profile and the chatbot flag are known,
        // but the confirm dialog below is always posted.
        if (otherProfile != null && isChatBot != null) {
            AnalyticsTracker.getInstance().trackLeaveClick(
                userType = if (otherProfile.isCeleb) MixpanelEvent.UserType.CELEB else MixpanelEvent.UserType.FAN,
                otherId = otherProfile.uid
            )
        }

        uiEvents.value = DmChatRoomUiEvent.ShowDmChatLeaveConfirmDialog
    }

    override fun onDrawerAlbumItemClick(id: String, idx: Int) {
        closeDrawer()
        // No slider is opened until the album owner's profile is loaded; idx becomes the slider's
        // starting position.
        val uid = uiData.value.albumOwnerProfile?.uid ?: return

        uiEvents.value = DmChatRoomUiEvent.GoToDmChatRoomAlbumSliderActivity(
            target = ChatRoomAlbumSliderTarget(
                cid = cid,
                fromUid = uid,
                messageId = id,
                mediaIndex = idx,
                isRtl = false
            )
        )
    }

    override fun onDrawerAlbumTitleClick() {
        closeDrawer()
        uiEvents.value = DmChatRoomUiEvent.GoToAlbumActivity(cid = cid.id)
    }

    override fun onDrawerInconvenienceReportLayoutClick() {
        closeDrawer()
        uiEvents.value = DmChatRoomUiEvent.GoToSettingActivity(SettingActivityTarget.InconvienceReport)
    }

    override fun onDrawerMemoClick() {
        MemoAnalytics.logDmMemoClick(otherUid)
        uiEvents.value = DmChatRoomUiEvent.GoToFanMemo
    }

    override fun onDrawerProfileClick() {
        // Analytics are sent before the profile check, so the click is tracked even when no
        // profile is loaded.
        uiData.value.clickDmMessageDrawerProfileAnalyticsData?.also {
            AnalyticsTracker.getInstance().track(it.toClickEvent())
        }
        val otherProfile = uiData.value.otherProfile ?: return

        checkProfileAvailable(otherProfile) {
            closeDrawer()
            goToProfile(otherProfile)
        }
    }

    override fun onDrawerSettingLayoutClick() {
        closeDrawer()
        uiEvents.value = DmChatRoomUiEvent.GoToDmChatRoomSettings
    }

    override fun onIntent(intent: DmChatUiIntent) {
        // Dispatches each notice CTA intent to its handler; the when lists only these two intent
        // types.
        when (intent) {
            is DmChatUiIntent.OnNoticeCtaMessageButtonClickIntent -> onNoticeCtaMessageButtonClickIntent(intent)
            is DmChatUiIntent.OnNoticeCtaMessageMediaClickIntent -> handleNoticeCtaMessageMediaClick(intent)
            else -> Unit
        }
    }

    override fun onLiveCallTutorialDialogDismissed(isConfirmed: Boolean) {
        if (isConfirmed) {
            // A new call job starts and is stored only when no recorded call job is still active.
            if (activeJobRef.get()?.isActive == true) return
            activeJobRef.set(viewModelScope.valrezaLaunch(defaultDispatcher) {
                try {
                    forwardStartCall(type = null, otherUid = otherUid)
                } finally {
                    activeJobRef.compareAndSet(coroutineContext[Job], null)
                }
            })
        } else {
            // Declining the tutorial turns the tutorial off instead of starting a call.
            disableLiveCallTutorial()
        }
    }

    override fun onMessageFeeConfirmed(messageFee: Int) {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            setConfirmedMessageFee(dmCid.id, messageFee)

            // After the fee is sent, messages are reloaded only when canSendDm returns
            // true.
            if (!canSendDm()) return@valrezaLaunch

            proceedPendingSendMessageRequest()
        }
    }

    override fun onMuteSwitchClick() {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            // The switch is checked while the room is not muted, so its value when the coroutine
            // runs is the muted value the click asks for.
            val muteSwitchChecked = uiState.value.isMuteSwitchChecked
            chatRepo.updateMuteSetting(
                chatRoomId = chatRoomId,
                roomType = cid.id,
                enabled = muteSwitchChecked
            )
        }
    }

    override fun onResume() {
        loadFanMemo()
    }

    override fun onSendButtonClick(text: String, emoticon: Emoticon?) {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            // Non-blank text wins and carries the emoticon along; blank text falls back to an
            // emoticon-only request. With "  " and no emoticon, request stays null and nothing is sent.
            val request = text.takeIf { it.isNotBlank() }?.let { inputMessageText ->
                DmSendMessageRequest.Text(
                    emoticon = emoticon,
                    messageText = inputMessageText,
                    targetReplyMessageId = uiData.value.replyMessageTargetId
                )
            } ?: emoticon?.let { sendingEmoticon ->
                DmSendMessageRequest.Emoticon(emoticon = sendingEmoticon)
            }

            // The first commit's sendButtonClick runs the canSendDm checks (the fee confirmation of a
            // paid room) before it sends; a send they hold back waits as the pending request, which
            // onMessageFeeConfirmed sends once the fee is confirmed.
            request?.let {
                pendingSendRequest = it
                sendButtonClick(this@DmChatRoomViewModel, text, emoticon)
            }
        }
    }

    override fun onResendConfirmed(localId: String) {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            // When isScreened is false, the local message is not resent.
            if (!isScreened) return@valrezaLaunch
            sendMessage(DmSendMessageRequest.Local(localId))
        }
    }

    override fun onSendMediaResult(result: SendMediaActivityResult) {
        when (result) {
            is SendMediaActivityResult.Canceled -> {
                // nothing
            }
            is SendMediaActivityResult.ContentUpdated -> {
                // The picker's text is put back into the input field.
                eventFlow.sendSideEffect(
                    chatRoomMainSideEffect = ChatRoomAction.SetInputMessageText(text = result.text)
                )
            }
            is SendMediaActivityResult.Sent -> {
                eventFlow.sendSideEffect(
                    chatRoomMainSideEffect = ChatRoomAction.MediaSent
                )
                // After media is sent, the pending emoticon is cleared.
                eventFlow.dispatchIntent(ChatRoomStateUpdate.SendingEmoticonUpdated(emoticonEntityId = null))
            }
            else -> {
                // nothing
            }
        }
    }

    override fun onToggleMisaToNoticeAllowSwitchClick() {
        viewModelScope.valrezaLaunch {
            val stability = eventFlow.state.value.chatRoomDrawerMainState.allowChatBotNotice
            // Both a missing value and true count as the first attempt; only a stored false skips the
            // confirm step.
            val isFirst = keyValueRepository.getValue(
                key = KeyValue.isFirstFalseAttemptOfMisaToNotice(cid.id),
                clazz = Boolean::class.java
            ) != false

            // Turning the notice off for the first time shows a confirmation instead of calling the
            // server.
            if (stability && isFirst) {
                eventFlow.sendSideEffect(chatRoomMainSideEffect = ChatRoomAction.ShowMisaToNoticeDisableDialog)
            } else {
                runCatching {
                    // The request inverts the current state. With stability true, is_enable is false, and
                    // the toast below confirms the disable.
                    val currentSetting = !stability
                    val result = chatbotNoticeRepo.allowChatbotNotice(
                        otherUid,
                        AllowChatbotNoticeRequestBody(
                            allowedChatBotNotice = currentSetting
                        )
                    )

                    // 通知のIntentを出す
                    eventFlow.emitChatBotNotice(
                        chatBotSetting = ChatBotSetting.from(result.chatBotSetting)
                    )

                    if (stability) {
                        customToastDelegate.showToast(stringRes = R.string.ai_twin_notice_disabled)
                    }
                }.logResult()
            }
        }
    }

    override fun onReportButtonClick() {
        val otherProfile = uiData.value.otherProfile ?: return
        checkProfileAvailable(otherProfile) {
            // The retry load is forwarded before the report dialog event is set.
            closeDrawer()
            uiEvents.value =
                DmChatRoomUiEvent.ShowReportDialog(
                    reportFrom = ReportViolationFrom(
                        section = ReportViolationSection.SIDEBAR
                    )
                )
        }
    }

    override fun onToolbarDrawerButtonClick() {
        openDrawer()
        // The drawer opens even when there is no analytic data to track.
        uiData.value.clickDmMessageDrawerAnalyticData?.let {
            AnalyticsTracker.getInstance().track(
                it.toEvent()
            )
        }
    }

    override fun onToolbarCallButtonClick() {
                // A null me or isCeleb stops the click. The flag then picks a video call when true and a
                // voice call when false.
                val isVideoCallEnabled = uiData.value.me?.isCeleb ?: return
                if (LiveCallTutorialDialog.isShown) return
                uiData.value.otherProfile?.let {
                    checkProfileAvailable(it) {
                        // A new job starts and is stored in activeJobRef only when no recorded job is still active.
                        if (activeJobRef.get()?.isActive == true) return@checkProfileAvailable
                        activeJobRef.set(viewModelScope.valrezaLaunch(ioDispatcher) {
                            val result = when (isVideoCallEnabled) {
                                true -> {
                                    chatRepo.requestVideoCall(
                                        otherUid = otherUid,
                                    )
                                }
                                false -> {
                                    chatRepo.requestVoiceCall(
                                        otherUid = otherUid,
                                    )
                                }
                            }.fold(
                                onSuccess = { callingResult ->
                                    // 結果の値で表示するものが変わる
                                    when (callingResult) {
                                        CallingResult.ON_PHONE -> {
                                            DmChatRoomUiEvent.ShowLiveCallDialogOnPhone
                                        }

                                        CallingResult.OFFLINE -> {
                                            DmChatRoomUiEvent.ShowLiveCallDialogOffLine
                                        }

                                        CallingResult.BUSY -> {
                                            DmChatRoomUiEvent.ShowLiveCallBusyDialog
                                        }

                                        // ERROR and NOT_CR3 both show the general error dialog, the same as a request
                                        // failure.
                                        CallingResult.ERROR -> {
                                            DmChatRoomUiEvent.ShowGeneralErrorDialog()
                                        }

                                        CallingResult.NOT_CR3 -> {
                                            DmChatRoomUiEvent.ShowGeneralErrorDialog()
                                        }

                                        // A successful call maps to null, which clears uiEvents so that no dialog is
                                        // shown; the call then goes on below.
                                        CallingResult.SUCCESS -> {
                                            null
                                        }
                                    }
                                },
                                onFailure = {
                                    // 通信エラーを表示
                                    DmChatRoomUiEvent.ShowGeneralErrorDialog()
                                }
                            )

                            uiEvents.value = result
                            // A call the server allows goes on: the live-call tutorial until it is
                            // turned off, else the call screen.
                            if (result == null) runToolbarCallButtonClick(isCreator = isVideoCallEnabled)
                        })
                    }
                    // The tracking sits outside the checkProfileAvailable block, so it does not wait for
                    // that block.
                    uiData.value.otherProfile?.let { profile ->
                        CallEventTracker.clickDmMessageRoomCall(
                            otherId = profile.uid,
                            otherUserType = AnalyticsTracker.celebType(profile.isCeleb).id
                        )
                    }
                }
            }

    fun fetchHamburgerAccessory() {
        // A fetch that is already running makes this call return at once.
        if (hamburgerLoading.value) return

            viewModelScope.valrezaLaunch {
                hamburgerLoading.value = true
                runCatching {
                    val result = hamburgerAccessoryRepo.getHamburgerAccessory(cid = cid.id)
                    // 未知の値は失敗として扱う
                    val accessory = HamburgerAccessory.values().firstOrNull { it.value == result.hamburgerAccessory }!!
                    // The red dot is shown only for New. Every other known value hides it.
                    accessory == HamburgerAccessory.New
                }.onSuccess { bool ->
                    eventFlow.dispatchIntent(chatRoomMainIntent = ChatRoomTopBarIntent.RedDotOfHamburgerVisible(isVisibleRedDotOfHamburger = bool))
                }.logResult()
                // This reset runs after both success and failure, because runCatching catches the
                // exception thrown for an unknown value.
                hamburgerLoading.value = false
            }
    }

    override fun onToolbarProfileClick() {
        val otherProfile = uiData.value.otherProfile ?: return
        checkProfileAvailable(otherProfile) {
            // The profile update is forwarded only through checkProfileAvailable's block.
            goToProfile(otherProfile)
        }
    }


    suspend fun checkFromCeleb(fromCelebUid: String): Boolean =
        valrezaRepository.checkFromCeleb(fromCelebUid = fromCelebUid)

    // Stores that the first AI twin notice attempt is used up, then runs [ok].
    fun flagIsFirstFalseAttemptOfMisaToNotice(ok: () -> Unit) {
        viewModelScope.valrezaLaunch {
            // The key is built from the room id, so the flag is kept per room. [ok] runs only
            // after the write returns.
            keyValueRepository.setTypedValue(KeyValue.isFirstFalseAttemptOfMisaToNotice(dmCid.id), false, Boolean::class.java)
            ok()
        }
    }

    fun setAiChatBotNoticeDialogShown() {
        viewModelScope.valrezaLaunch {
            chatRepo.setAiChatBotNoticeDialogShown(dmCid.id)
            // The update clears the flag and returns the new value in one step. For example, info
            // with isAiChatBotNoticeDialogVisible true becomes a copy with false, and that copy is
            // forwarded.
            dialogInfo.updateAndGet {
                it?.copy(isAiChatBotNoticeDialogVisible = false)
            }?.let(::handleChatDialogInfo)
        }
    }

    // An accepted agreement is not asked again; declining it leaves the AI chat bot room.
    override fun onAiChatBotAgreementResult(isAccepted: Boolean) {
        if (isAccepted) setAiChatBotAgreementDialogShown() else quit()
    }

    fun setAiChatBotAgreementDialogShown() {
        viewModelScope.valrezaLaunch {
            chatRepo.setAiChatBotAgreementDialogShown(dmCid.id)
            dialogInfo.updateAndGet {
                it?.copy(isAiChatBotAgreementDialogVisible = false)
            }?.let(::handleChatDialogInfo)
        }
    }

    /**
     * Suspends the caller while the lookup runs on the IO defaultDispatcher.
     */
    suspend fun getAiChatBotAgreementDialogVisibility(): Boolean =
        withContext(Dispatchers.IO) {
            chatRepo.getAiChatBotAgreementDialogVisibility(dmCid.id)
        }

    fun followCeleb(uid: String) {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            runCatching {
                relationshipRepo.followUser(listOf(uid))
            }.onSuccess {
                // Runs as its own coroutine, so a refresh failure does not undo the follow or stop
                // the snackbar.
                refresh()
                val string = app.getString(R.string.chat_room_entered_auto_follow_title)
                showDefaultMessage(SnackBarData(string))
            }.onFailure { e ->
                when (e) {
                    is ValrezaApiErrorException -> showErrorMessage(e.apiError?.desc)
                    else -> showErrorMessage()
                }
            }
        }
    }

    override fun quit() {
        uiEvents.value = DmChatRoomUiEvent.Quit
    }

    fun refresh() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // Rethrows failures from child coroutines that refreshContent starts in this
                // scope, so the catches below see them.
                coroutineScope {
                    refreshContent(this, chatRepo, enterResult)
                }
            } catch (e: ValrezaApiErrorException) {
                // API errors are only logged, while other exceptions are also reported to Sentry.
                Log.errorWithThrowable(TAG, "refresh failed, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "refresh failed", e)
                ValrezaSentry.capture(e)
            }
        }
    }


    fun setSnackBarVisited(visited: Boolean) {
        canSendMessage = visited
    }

    // The reply banner names the sender of the chosen message ("myself" for one's own) over its text.
    override fun onReplyMessageSelected(menuItem: ChatMessageMenuItem.ReplyMessage) {
        viewModelScope.valrezaLaunch {
            val header = if (menuItem.targetUid == myUid) {
                context.getString(R.string.chat_item_reply_title_myself)
            } else {
                val name = fetchProfile(menuItem.targetUid)?.getSafeName(context) ?: context.getString(R.string.text_unknown_user)
                context.getString(R.string.chat_item_reply_title, name)
            }
            setInputFieldTopperState(ChatRoomInputFieldTopperState.Replying(header, menuItem.targetMessage, menuItem.chatId))
        }
    }

    fun setInputFieldTopperState(state: ChatRoomInputFieldTopperState?) {
        uiData.update { currentUiData ->
            currentUiData.copy(inputFieldTopperState = state)
        }
    }

    // Closing the notice folds its banner back.
    fun onNoticeClosed() = uiData.update { currentUiData ->
        currentUiData.copy(isNoticeBannerExpanded = false)
    }

    fun clearChat() = clearChatRoom()

    // The room id a live call opens with, as OpenLiveCall carries it.
    fun sessionId(): String = dmCid.id

    // The room's state holder under the store name.
    val store: ChatRoomMainViewModel get() = eventFlow

    override fun setIsNoticeBannerExpandable() = uiData.update { currentUiData ->
        currentUiData.copy(isNoticeBannerExpandable = true)
    }

    /**
     * Flips the expanded flag based on the value currently exposed through uiState, not the raw
     * data inside the update lambda.
     */
    override fun toggleNoticeBanner() {
        val expanded = uiState.value.isNoticeBannerExpanded
        uiData.update { currentUiData ->
            currentUiData.copy(isNoticeBannerExpanded = !expanded)
        }
    }

    override fun toggleBookmark() {
        viewModelScope.valrezaLaunchWithStart {
            try {
                // A missing channel or otherUid throws IllegalStateException. That falls to the
                // generic catch and shows the default message, while API errors show their own
                // description.
                val channel = uiData.value.channel ?: error("invalid channel")
                val otherUid = channel.otherUid ?: error("invalid channel.otherUid")
                bookmarkManagementRepo.setBookmarked(otherUid, !channel.isBookmarked)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable("DmChatRoomVM", "toggleBookmark failed, api", e)
                showErrorMessage(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable("DmChatRoomVM", "toggleBookmark failed", e)
                showErrorMessage()
            }
        }
    }

    /**
     * The caller suspends until two things happen: the repository call finishes, and uiData's
     * confirmedMessageFee equals fee. For example, with fee 100 it waits until the confirmed-fee
     * observer stores 100. If the data never matches, the caller keeps waiting.
     */
    suspend fun setConfirmedMessageFee(cid: String, fee: Int) {
        suspendCancellableCoroutine<Unit> { continuation ->
            viewModelScope.valrezaLaunch(ioDispatcher) {
                try {
                    dmChatRoomRepo.setConfirmedMessageFee(cid, fee)

                    // Suspends until the ui data reflects the confirmed fee.
                    uiData
                        .map { uiData -> uiData.confirmedMessageFee == fee }
                        .filter { it }
                        .first()

                    continuation.resume(Unit)
                } catch (e: Exception) {
                    // Any failure, from the repository or the wait, cancels the caller with that
                    // exception instead of resuming it.
                    continuation.cancel(e)
                }
            }
        }
    }

    suspend fun getAiChatBotNoticeDialogVisibility(): Boolean {
        // Runs the lookup on the IO defaultDispatcher, keyed by cid.id.
        return withContext(Dispatchers.IO) {
            chatRepo.isAiChatBotNoticeDialogVisible(cid.id)
        }
    }

    fun setIsFollowSettingBySnackBarVisited(visited: Boolean) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            valrezaRepository.setIsFollowSettingBySnackbarVisited(visited)
        }
    }

    suspend fun getDmChatRoomData(): ChatRoomData {
        // Wall-clock milliseconds around the fetch, logged as timeTaken.
        val start = System.currentTimeMillis()
        val chatRoom = chatRepo.fetchDmChatRoom(dmCid)
        val takenTime = System.currentTimeMillis() - start
        Timber.d("getDmChatRoomData, timeTaken: ${takenTime}ms")

        // Storing the fetched room here updates uiState and can release a pending
        // setConfirmedMessageFee wait.
        uiData.update { currentUiData ->
            currentUiData.copy(chatRoomData = chatRoom)
        }

        return chatRoom
    }

    suspend fun getEnterDmChatRoomResult(): EnterDmChatRoomResult {
        // For an AI twin room both request flags are true; for any other room both are false.
        val replyRequired = dmCid.isMisaTo()
        val body = DmEnterRequestBody(
            isMisaTo = replyRequired,
            skipFollow = replyRequired
        )
        val result = dmChatRoomRepo.enterDmChatRoom(otherUid, body)
        // Keeps the latest result in enterResult as well as returning it to the caller.
        enterResult.value = result
        return result
    }
}

// Records the signed-in user's adult confirmation for the celeb, as the certification screens do.
internal suspend fun ValrezaRepository.checkFromCeleb(fromCelebUid: String): Boolean =
    checkAdultCertified(fromCelebUid)
