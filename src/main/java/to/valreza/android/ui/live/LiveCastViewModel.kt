/*
 * Holds the state of a creator's broadcast screen (LiveCastActivity). The activity's state machine
 * reports each LiveCastState through updateState; every visibility flow of the data-bound layout is
 * derived from that state and from the camera, mic and chat-bar flags kept here. It also keeps what
 * the creator chooses while configuring (title, notice, audience target, background image), talks
 * to LiveRepository for the configuration, creation, activation, target, notice, background and
 * stop calls, and feeds the shared viewer delegates with the chat, gift, watcher-count and
 * running-time flows so the host sees the same skin as a viewer. Host-only state lives in
 * stateHolder (LiveCastViewModelHostState), built last because it reads the flows above.
 */
package to.valreza.android.ui.live

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import app.resources.StringResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.model.LiveActivationResult
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.model.LiveCastBackgroundImage
import to.valreza.android.model.LiveCastConfiguringData
import to.valreza.android.model.LiveCastConfiguringTarget
import to.valreza.android.model.LiveCastState
import to.valreza.android.model.LiveChatListItem
import to.valreza.android.model.LiveConfigMembershipPlanData
import to.valreza.android.model.LiveCreationParams
import to.valreza.android.model.LiveCreationResult
import to.valreza.android.model.LiveStreamInfoExtended
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate
import to.valreza.android.ui.delegate.faceFilter.CreateFilterPanelStateDelegate
import to.valreza.android.ui.delegate.liveCast.CreateLiveCastViewMainSideEffectDelegate
import to.valreza.android.ui.delegate.liveCast.CreateLiveCastViewerMainStateDelegate
import to.valreza.android.ui.delegate.liveCast.chat.BanLiveCastWatcherDelegate
import to.valreza.android.ui.delegate.liveCast.chat.SendLiveCastMsgDelegate
import to.valreza.android.ui.delegate.liveCast.chat.ToggleAutoTranslationStateDelegate
import to.valreza.android.ui.delegate.liveCast.gift.AddGiftListDelegate
import to.valreza.android.ui.model.faceFilter.FilterPanelEvent
import to.valreza.android.ui.model.faceFilter.FilterPanelState
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiState
import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastHostState
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatItemBackground
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatTextSize
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * Turns the single current LiveCastState into eagerly started StateFlows that the data-bound
 * layout reads, so each flow has a value before any view collects it and stays live until
 * viewModelScope is cancelled. The server calls that change a running stream read the live id from
 * that same state, so outside broadcasting they return without doing anything. Results and errors
 * of those calls leave through buffered shared flows without replay: liveStreamInfoFlow, the local
 * alerts and the notice chip. Per-user chat and mirror settings are written to
 * keyValueRepositoryOf on the IO dispatcher, under fixed keys or the per-camera keys in the
 * companion.
 */
@HiltViewModel
class LiveCastViewModel @Inject constructor(
    internal val app: Application,
    private val savedStateHandle: SavedStateHandle,
    @DefaultDispatcher internal val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    createFilterPanelStateDelegate: CreateFilterPanelStateDelegate,
    private val createEnabledFilterKeysDelegate: CreateEnabledFilterKeysDelegate,
    private val banLiveCastWatcherDelegate: BanLiveCastWatcherDelegate,
    internal val viewerMainStateDelegate: CreateLiveCastViewerMainStateDelegate,
    internal val mainSideEffectDelegate: CreateLiveCastViewMainSideEffectDelegate,
    private val toggleAutoTranslationStateDelegate: ToggleAutoTranslationStateDelegate,
    private val sendLiveCastMsgDelegate: SendLiveCastMsgDelegate,
    private val addGiftListDelegate: AddGiftListDelegate,
    private val getStringUseCase: StringResolver,
    internal val keyValueRepositoryOf: KeyValueRepository,
) : ViewModel() {

    /**
     * The repository is taken from its singleton rather than injected, and liveRepository is read
     * from it once when the view model is built.
     */
    private val valrezaRepository = ValrezaRepository.getInstance()
    private val liveRepository = valrezaRepository.liveRepository

    /**
     * Written only by the activity's state machine through updateState, so it always holds the
     * machine's current state.
     */
    private val mutableState = MutableStateFlow<LiveCastState>(LiveCastState.Init)
    val state: StateFlow<LiveCastState> = mutableState.asStateFlow()

    /**
     * StateFlow ignores a value equal to the current one, so reporting the same state twice
     * updates no derived flow. States without broadcasting stream info leave the notice as it is.
     */
    fun updateState(state: LiveCastState) {
        Log.info(TAG, "updateState: $state")
        mutableState.value = state
        // While broadcasting, the notice row shows the stream's notice (an edited one comes with
        // the stream data).
        state.broadcastingLiveStreamInfo?.let { notice.value = it.notice }
    }

    /**
     * Eager sharing gives each derived flow the initial value until the mapped state arrives, so
     * `isConfigLayoutVisible` reads false before the first state is mapped.
     */
    private fun <T> stateFlowOf(initial: T, map: (LiveCastState) -> T): StateFlow<T> =
        state.map(map).distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, initial)

    // Flags set by the activity's buttons.
    val micEnabled = MutableStateFlow(true)
    /**
     * Drives the local video, the camera-off overlay, the switch button and the camera text
     * together.
     */
    val cameraEnabled = MutableStateFlow(true)
    /**
     * Starts on the front camera; setMirrorMode picks its storage key from this flag.
     */
    private val mutableIsFrontCamera = MutableStateFlow(true)
    val isFrontCamera: StateFlow<Boolean> = mutableIsFrontCamera.asStateFlow()
    private val isClosing = MutableStateFlow(false)
    private val isChatInputBarEnabled = MutableStateFlow(false)
    private val isChatInputBarShown = MutableStateFlow(false)

    // The layout's visibility flows, one per state layout.
    val isConfigLayoutVisible = stateFlowOf(false) { it is LiveCastState.Configuring }
    val isBackgroundConfigLayoutVisible = stateFlowOf(false) { it is LiveCastState.ConfiguringBackgroundImage }
    val isCreatingLayoutVisible = stateFlowOf(false) { it is LiveCastState.Creating }
    val isBroadcastingLayoutVisible = stateFlowOf(false) { it is LiveCastState.Broadcasting }
    val isClosedLayoutVisible = stateFlowOf(false) { it is LiveCastState.Closed }
    /**
     * Empty whenever the state is not Closed, so the description never shows text from an earlier
     * Closed state.
     */
    val closedLayoutDescBinding = stateFlowOf("") { (it as? LiveCastState.Closed)?.description ?: "" }
    /**
     * Needs both inputs: a closing flag left true after leaving Broadcasting still hides this
     * layout.
     */
    val isClosingLayoutVisible: StateFlow<Boolean> = combine(state, isClosing) { state, closing ->
        state is LiveCastState.Broadcasting && closing
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isKeyboardEnabledLayoutVisible: StateFlow<Boolean> = combine(state, isChatInputBarShown) { state, shown ->
        state is LiveCastState.Broadcasting && shown
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * The preview shows in the Configuring, Creating, Broadcasting and Closed states while the
     * camera is on; Init and ConfiguringBackgroundImage hide it.
     */
    val isLocalVideoViewVisible: StateFlow<Boolean> = combine(state, cameraEnabled) { state, enabled ->
        (state is LiveCastState.Configuring || state is LiveCastState.Creating ||
            state is LiveCastState.Broadcasting || state is LiveCastState.Closed) && enabled
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isCameraOffLayoutVisible: StateFlow<Boolean> = combine(state, cameraEnabled) { state, enabled ->
        state is LiveCastState.Broadcasting && !enabled
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * The same flow object as cameraEnabled, so the switch button is enabled exactly while the
     * camera is on.
     */
    val isCameraSwitchButtonEnabled: StateFlow<Boolean> = cameraEnabled

    val micToggleButtonIconBinding: StateFlow<Int> = micEnabled
        .map { if (it) R.drawable.ic_mic_on else R.drawable.ic_volume_mute }
        .stateIn(viewModelScope, SharingStarted.Eagerly, R.drawable.ic_mic_on)
    val micToggleButtonTextBinding: StateFlow<Int> = micEnabled
        .map { if (it) R.string.live_cast_options_mic_on else R.string.live_cast_options_mic_off }
        .stateIn(viewModelScope, SharingStarted.Eagerly, R.string.live_cast_options_mic_on)
    val cameraToggleButtonIconBinding: StateFlow<Int> = MutableStateFlow(R.drawable.ic_camera_on)
    val cameraToggleButtonTextBinding: StateFlow<Int> = cameraEnabled
        .map { if (it) R.string.live_cast_options_camera_on else R.string.live_cast_options_camera_off }
        .stateIn(viewModelScope, SharingStarted.Eagerly, R.string.live_cast_options_camera_on)

    // What the creator configures before going live.
    private val configuringData = MutableStateFlow<LiveCastConfiguringData?>(null)
    /**
     * Two-way bound inputs; loadConfiguringData fills them with postValue, which lands later on
     * the main thread, so a read right after that call can still see the old text.
     */
    val configLayoutTitleInputBinding = MutableLiveData("")
    val configLayoutNoticeInputBinding = MutableLiveData("")
    /**
     * Empty until loadConfiguringData stores a default config; buildCreationParams falls back to
     * this value for a blank title.
     */
    val liveTitleHintBinding: StateFlow<String> = configuringData
        .map { it?.defaultConfig?.title ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    /**
     * Resolved once, when the view model is built.
     */
    val configLayoutNoticeInputHintBinding: StateFlow<String> =
        MutableStateFlow(getStringUseCase.formatString(R.string.live_cast_config_notice_hint))
    private val mutableLiveTitleEditTextFocused = MutableStateFlow(false)
    val liveTitleEditTextFocusedFlow: StateFlow<Boolean> = mutableLiveTitleEditTextFocused.asStateFlow()
    val messageInputBinding = MutableStateFlow("")

    /**
     * Public until the creator picks a target or the default config carries a
     * lowerLimitMembership.
     */
    private val broadcastingTarget = MutableStateFlow<LiveCastConfiguringTarget>(LiveCastConfiguringTarget.Public)
    val broadcastingTargetFlow: StateFlow<LiveCastConfiguringTarget> = broadcastingTarget.asStateFlow()
    /**
     * Empty for any target without a selected membership plan.
     */
    val selectedMembershipPlanTitleBinding: StateFlow<String> = broadcastingTarget
        .map { it.selectedMembershipPlan?.title ?: "" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private val selectedBackgroundImage = MutableStateFlow<LiveCastBackgroundImage?>(null)
    val backgroundImageFlow: StateFlow<LiveCastBackgroundImage?> = selectedBackgroundImage.asStateFlow()
    /**
     * Only Remote and Local images show the layout; null and any other image kind hide it.
     */
    val isBackgroundImageLayoutVisible: StateFlow<Boolean> = selectedBackgroundImage
        .map { it is LiveCastBackgroundImage.Remote || it is LiveCastBackgroundImage.Local }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Stream info returned by the calls that change a running stream (target, notice,
     * background); the activity turns each value into an UpdateBroadcasting event.
     */
    private val mutableLiveStreamInfo = MutableSharedFlow<LiveStreamInfoExtended?>(extraBufferCapacity = 1)
    val liveStreamInfoFlow: SharedFlow<LiveStreamInfoExtended?> = mutableLiveStreamInfo.asSharedFlow()

    /**
     * Filled with tryEmit, which drops an alert when the single slot is still occupied; the
     * nullable type carries exception messages that may be null.
     */
    private val mutableLocalAlerts = MutableSharedFlow<String?>(extraBufferCapacity = 1)
    private val mutableRemoteAlerts = MutableSharedFlow<String>(extraBufferCapacity = 1)
    fun localAlerts(): Flow<String?> = mutableLocalAlerts
    fun remoteAlerts(): Flow<String> = mutableRemoteAlerts

    /**
     * Notice lines posted into the chat; EmitChatMessage writes here.
     */
    val noticeEventsOf = MutableSharedFlow<String>(extraBufferCapacity = 8)

    // Counters shown on the host skin.
    private val watcherCount = MutableStateFlow<LiveAblyMessage.WatcherCount?>(null)
    /**
     * Shows the joined count and feeds the shared skin as the watcher count, while
     * viewerCountLabel shows the observing count.
     */
    val viewerCountText: StateFlow<String> = watcherCount
        .map { (it?.joined ?: 0).toString() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "0")
    val viewerCountLabel: StateFlow<String> = watcherCount
        .map { (it?.observing ?: 0).toString() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "0")
    private val totalGoldReceived = MutableStateFlow(0)

    /**
     * The host state reads the gold total under this name and shows it as the gold label.
     */
    val autoTranslationLabel: StateFlow<String> = totalGoldReceived
        .map { it.toString() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "0")

    /**
     * A cold flow over state: only states carrying stream info emit, and each collector maps the
     * state on its own.
     */
    private val liveStreamInfo: Flow<LiveStreamInfoExtended> = state
        .map { it.broadcastingLiveStreamInfo }
        .filterNotNull()

    /**
     * Counts up from the stream's startedAt once a second, as h:mm:ss, while broadcasting.
     */
    private val liveDurationText: Flow<String> = liveStreamInfo
        .map { it.startedAt }
        .distinctUntilChanged()
        .flatMapLatest { startedAt ->
            if (startedAt == null) flowOf("") else flow {
                while (true) {
                    val duration = Duration.between(startedAt, Instant.now())
                    val seconds = duration.seconds.coerceAtLeast(0)
                    emit(String.format("%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60))
                    delay(1000L)
                }
            }
        }

    /**
     * Replaced as a whole by the gift delegate's callback, never appended to here.
     */
    private val mutableGiftList = MutableStateFlow<List<LiveChatListItem.Gift>>(emptyList())
    /**
     * A StateFlow, so assigning a gift equal to the current one triggers no new side effect.
     */
    private val latestGift = MutableStateFlow<LiveChatListItem.Gift?>(null)
    /**
     * No buffer and no replay: emit suspends until every collector takes the batch, and a batch
     * sent with no collector is lost.
     */
    private val chatMessages = MutableSharedFlow<List<LiveAblyMessage.Chat>>()
    /**
     * Set from the broadcasting stream info, onStreamStarted, a successful notice update (its
     * text) and a successful delete (null).
     */
    private val notice = MutableStateFlow<String?>(null)

    /**
     * Translation on click is fixed to enabled here. The audience target is mapped to the stream
     * target type from the current choice.
     */
    internal val mainUiState: StateFlow<LiveCastCommonMainUiState> = viewerMainStateDelegate(
        viewModelScope = viewModelScope,
        giftList = mutableGiftList,
        target = broadcastingTarget.map { it.toLiveStreamTarget() },
        enableClickTranslation = MutableStateFlow(true),
        liveTitleText = liveStreamInfo.map { it.title },
        liveOwnerProfile = flow {
            // Emits once per collection: the current user's profile, or null when there is no
            // current uid.
            emit(valrezaRepository.currentUid?.let { valrezaRepository.profileRepository.getProfileSuspend(it) })
        },
        liveDurationText = liveDurationText,
        liveWatcherCountText = viewerCountText,
        messageChatFlow = chatMessages,
        noticeChipText = notice,
    )

    /**
     * Only non-null gifts reach the delegate, so side effects start with the first gift.
     */
    internal val sideEffects: SharedFlow<LiveCastCommonSideEffect> =
        mainSideEffectDelegate.observeMainSideEffects(viewModelScope, latestGift.filterNotNull())

    /**
     * Filters are initialised once the screen reaches the configuring state.
     */
    val filterPanelState: FilterPanelState = createFilterPanelStateDelegate(
        coroutineScope = viewModelScope,
        enabledFilterTriggerFlow = state.filter { it is LiveCastState.Configuring },
        isInLiveCast = true,
    ) { event ->
        when (event) {
            FilterPanelEvent.FilterSettingSheetResetBtnClicked ->
                showToastFromModel(app.getString(R.string.live_call_toast_msg_filter_reset), null)
            FilterPanelEvent.FilterEnabledBtnClicked ->
                if (!createFilterPanelStateDelegate.filterEnabled.value) {
                    showToastFromModel(app.getString(R.string.live_call_toast_filter_disabled_msg_v2), null)
                }
            else -> Unit
        }
    }

    /**
     * Only used to number the filter error log lines.
     */
    private val mutableFilterErrorCount = MutableStateFlow(0)

    val beautyFilterToggleButtonIconBinding: StateFlow<Int> = filterPanelState.isFilterEnabled
        .map { if (it) R.drawable.ic_face_filter_on else R.drawable.ic_face_filter_off }
        .stateIn(viewModelScope, SharingStarted.Eagerly, R.drawable.ic_face_filter_off)

    /**
     * Built last: its initialisers read the flows above.
     */
    val stateHolder: LiveCastViewModelHostState by lazy { LiveCastViewModelHostState(this) }
    val liveCastHostState: LiveCastHostState get() = stateHolder

    fun getCommonMainUiEventHandler(): LiveCastHostState = stateHolder

    /**
     * Null unless the current state carries broadcasting stream info.
     */
    private val liveId: String? get() = state.value.broadcastingLiveStreamInfo?.liveId

    fun getSelectedBackgroundImage(): LiveCastBackgroundImage? = selectedBackgroundImage.value

    fun setSelectedBackgroundImage(image: LiveCastBackgroundImage?) {
        selectedBackgroundImage.value = image
    }

    /**
     * Empty until loadConfiguringData has stored the plans.
     */
    fun getMembershipPlans(): List<LiveConfigMembershipPlanData> = configuringData.value?.membershipPlans ?: emptyList()

    /**
     * Only changes the local choice; updateBroadcastingTarget also sends it to the server while
     * broadcasting.
     */
    fun setBroadcastingTarget(target: LiveCastConfiguringTarget) {
        broadcastingTarget.value = target
    }

    fun setLiveTitleEditTextFocused(focused: Boolean) {
        mutableLiveTitleEditTextFocused.value = focused
    }

    fun setClosing(closing: Boolean) {
        isClosing.value = closing
    }

    fun switchCamera() {
        mutableIsFrontCamera.value = !mutableIsFrontCamera.value
    }

    fun setChatInputBarEnabled(enabled: Boolean) {
        isChatInputBarEnabled.value = enabled
    }

    fun setChatInputBarShown(shown: Boolean) {
        isChatInputBarShown.value = shown
    }

    fun showFilterPanel() {
        filterPanelState.onFilterPanelEvent(FilterPanelEvent.FilterBtnClicked)
    }

    /**
     * The count is taken after incrementing, so the third error logs "(3)".
     */
    fun logFilterError(code: Int) {
        mutableFilterErrorCount.value += 1
        Log.warn(TAG, "face filter error: $code (${mutableFilterErrorCount.value})")
    }

    fun showToastFromModel(msg: String, leadingIcon: Int?) {
        viewModelScope.valrezaLaunchWithStart { sendToastEvent(msg, leadingIcon) }
    }

    /**
     * The stored mirror setting of the front camera, true when nothing is stored yet.
     */
    suspend fun getMirrorModeForFrontCamera(): Boolean =
        keyValueRepositoryOf.getValue(KEY_MIRROR_FRONT, Boolean::class.java) ?: true

    /**
     * Stores the mirror setting of the camera in use; the host state follows the stored value.
     */
    fun setMirrorMode(enabled: Boolean) {
        viewModelScope.valrezaLaunch(context = ioDispatcher) {
            val key = if (mutableIsFrontCamera.value) KEY_MIRROR_FRONT else KEY_MIRROR_REAR
            keyValueRepositoryOf.setTypedValue(key, enabled, Boolean::class.java)
        }
    }

    fun setMirrorModeEnabled(enabled: Boolean) = setMirrorMode(enabled)

    /**
     * Stored under a fixed key, with the type class passed so the repository can store the enum.
     */
    fun updateChatItemTextSize(size: LiveCastMsgChatTextSize) {
        viewModelScope.valrezaLaunch(context = ioDispatcher) {
            keyValueRepositoryOf.setTypedValue("liveCastChatTextSize", size, LiveCastMsgChatTextSize::class.java)
        }
    }

    fun updateChatItemBackground(background: LiveCastMsgChatItemBackground) {
        viewModelScope.valrezaLaunch(context = ioDispatcher) {
            keyValueRepositoryOf.setTypedValue("liveCastChatBackground", background, LiveCastMsgChatItemBackground::class.java)
        }
    }

    /**
     * Toggles, then takes the delegate flow's first value as the new state; an empty flow shows no
     * toast. True picks the "on" description.
     */
    fun onTranslationButtonClicked() {
        viewModelScope.valrezaLaunch(context = ioDispatcher) {
            val isTurnedOn = toggleAutoTranslationStateDelegate().firstOrNull() ?: return@valrezaLaunch
            val message = app.getString(
                if (isTurnedOn) R.string.live_cast_translation_on_desc else R.string.live_cast_translation_off_desc
            )
            sendToastEvent(message, null)
        }
    }

    // Ably messages of the running stream.
    fun updateWatcherCount(message: LiveAblyMessage.WatcherCount) {
        watcherCount.value = message
    }

    fun updateTotalGoldReceived(totalGoldReceived: Int) {
        this.totalGoldReceived.value = totalGoldReceived
    }

    /**
     * Launched so callers don't wait for the unbuffered chat flow's collectors.
     */
    fun addChatMessages(messages: List<LiveAblyMessage.Chat>) {
        viewModelScope.valrezaLaunchWithStart { chatMessages.emit(messages) }
    }

    /**
     * Gifts go to the gift list (and the gift animation); every other chat goes to the chat list.
     */
    fun handleChatMessage(message: LiveAblyMessage.Chat, hostUid: String) {
        if (message.type == "gift") {
            addGiftListDelegate(
                message,
                hostUid,
                viewModelScope,
                { list, item ->
                    mutableGiftList.value = list
                    latestGift.value = item
                },
                { msg -> viewModelScope.valrezaLaunchWithStart { showGiftToast(msg) } },
            )
        } else {
            addChatMessages(listOf(message))
        }
    }

    /**
     * Without a live id or a current uid this does nothing and the typed text stays in the input.
     * Send errors go to the local alerts.
     */
    fun sendMessage() {
        val liveId = liveId ?: return
        val uid = valrezaRepository.currentUid ?: return
        sendLiveCastMsgDelegate(
            inputText = messageInputBinding.value,
            uid = uid,
            liveId = liveId,
            viewModelScope = viewModelScope,
            onResetText = { messageInputBinding.value = "" },
            onErrorMsg = { mutableLocalAlerts.tryEmit(it) },
        )
    }

    /**
     * Returns without a call outside broadcasting; the delegate's error message goes to the local
     * alerts.
     */
    fun handleBanMenu(targetUserId: String, item: LiveBanMenuItem) {
        val liveId = liveId ?: return
        viewModelScope.valrezaLaunchWithStart {
            banLiveCastWatcherDelegate(liveId = liveId, targetUid = targetUserId, menuItem = item) {
                mutableLocalAlerts.tryEmit(it)
            }
        }
    }

    // Server calls made by the activity's state handlers.
    suspend fun loadConfiguringData(): LiveCastConfiguringData {
        val uid = checkNotNull(valrezaRepository.currentUid) { "invalid myUid" }
        val defaultConfig = liveRepository.getDefaultLiveCastConfig()
        val plans = valrezaRepository.subscriptionRepository.getMembershipPlans(uid)
        val counts = valrezaRepository.subscriptionRepository.getMembershipPlansSubscribersCount(plans.map { it.id })
        val data = LiveCastConfiguringData(
            membershipPlans = plans.map { LiveConfigMembershipPlanData(it, counts[it.id] ?: 0) },
            defaultConfig = defaultConfig,
        )
        configuringData.value = data
        configLayoutTitleInputBinding.postValue(defaultConfig.title ?: "")
        configLayoutNoticeInputBinding.postValue(defaultConfig.notice ?: "")
        defaultConfig.lowerLimitMembership?.let { broadcastingTarget.value = LiveCastConfiguringTarget.Membership(it) }
        return data
    }

    /**
     * The typed title, else the server's default title.
     */
    fun buildCreationParams(): LiveCreationParams {
        val target = broadcastingTarget.value
        return LiveCreationParams(
            title = configLayoutTitleInputBinding.value?.takeIf { it.isNotBlank() } ?: liveTitleHintBinding.value,
            notice = configLayoutNoticeInputBinding.value?.takeIf { it.isNotBlank() },
            membershipPlanId = target.selectedMembershipPlan?.id,
            backgroundImage = selectedBackgroundImage.value ?: LiveCastBackgroundImage.Empty,
            target = target.toLiveStreamTarget(),
        )
    }

    /**
     * The watcher uuid is ensured before the request. Only a Local background is uploaded first;
     * for Remote or Empty images the uploaded value is null. Errors reach the caller.
     */
    suspend fun createLiveStream(params: LiveCreationParams): LiveCreationResult {
        // The repository's watcher uuid is the streamer id the creation request carries.
        liveRepository.ensureWatcherUuid()
        val uploaded = (params.backgroundImage as? LiveCastBackgroundImage.Local)?.let {
            liveRepository.uploadBackgroundImage(it)
        }
        return liveRepository.createLiveStream(params, uploaded)
    }

    suspend fun activateLiveStream(liveId: String, streamerUuid: String, agoraLocalUid: Int): LiveActivationResult =
        liveRepository.activateLiveStream(liveId, streamerUuid, agoraLocalUid)

    /**
     * The input changes even when not broadcasting; the chip changes only after the server accepts
     * the notice, and a failure's message goes to the local alerts.
     */
    fun updateNotice(notice: String) {
        configLayoutNoticeInputBinding.value = notice
        val liveId = liveId ?: return
        viewModelScope.valrezaLaunchWithStart {
            runCatching { liveRepository.updateLiveStreamNotice(liveId, notice) }
                .onSuccess { this@LiveCastViewModel.notice.value = notice }
                .onFailure { mutableLocalAlerts.tryEmit(it.message) }
        }
    }

    /**
     * The notice input's current text, null only if the LiveData holds null.
     */
    val noticeDefault: String? get() = configLayoutNoticeInputBinding.value

    /**
     * Outside broadcasting nothing changes; after a successful delete both the input and the chip
     * are cleared.
     */
    fun deleteNotice() {
        val liveId = liveId ?: return
        viewModelScope.valrezaLaunchWithStart {
            runCatching { liveRepository.deleteLiveStreamNotice(liveId) }
                .onSuccess {
                    configLayoutNoticeInputBinding.value = ""
                    notice.value = null
                }
                .onFailure { mutableLocalAlerts.tryEmit(it.message) }
        }
    }

    /**
     * The local target changes first and is kept if the server call fails. On success the returned
     * stream info goes to liveStreamInfoFlow.
     */
    fun updateBroadcastingTarget(target: LiveCastConfiguringTarget) {
        broadcastingTarget.value = target
        val liveId = liveId ?: return
        viewModelScope.valrezaLaunchWithStart {
            runCatching {
                liveRepository.setLiveStreamTarget(liveId, target.toLiveStreamTarget(), target.selectedMembershipPlan?.id)
            }.onSuccess { mutableLiveStreamInfo.emit(it) }
                .onFailure { mutableLocalAlerts.tryEmit(it.message) }
        }
    }

    /**
     * Failures are only logged, so the caller carries on with closing; outside broadcasting it
     * returns at once.
     */
    suspend fun stopLiveStream() {
        val liveId = liveId ?: return
        runCatching { liveRepository.stopLiveStream(liveId) }
            .onFailure { Log.errorWithThrowable(TAG, "stopLiveStream failed", it) }
    }

    fun onStreamStarted(info: LiveStreamInfoExtended) {
        notice.value = info.notice
    }

    companion object {
        const val TAG = "LiveCastVM"
        /**
         * One mirror setting per camera; getMirrorModeForFrontCamera reads only the front one.
         */
        const val KEY_MIRROR_FRONT = "enabledLiveCastMirrorModeForFrontCamera"
        const val KEY_MIRROR_REAR = "enabledLiveCastMirrorModeForRearCamera"
    }
}
