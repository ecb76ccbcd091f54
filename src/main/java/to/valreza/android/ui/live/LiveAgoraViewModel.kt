/*
 * Holds the state of a viewer's screen for one live stream, using the target stored under the
 * "LiveAgora.target" saved-state key. Most public values are flows or LiveData derived from three
 * sources: the live state set through setLiveState, the stream UI state set through
 * setStreamUiState and the duration timer, and the target. On creation it opens the chat and gift
 * Ably channels once the target and auth user are known, then checks whether the user follows the
 * owner. Messages from those channels feed the chat flow, the notice LiveData and the gift list,
 * and onCleared tears the channels and the not-following countdown down.
 */
package to.valreza.android.ui.live

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import errormessage.CommonErrorMessageDelegate
import javax.inject.Inject
import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import live.LiveChatChannel
import live.LiveGiftAblyChannel
import logging.AppLogger as DebugLogger
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.model.LiveChatListItem
import to.valreza.android.model.LiveStateAgora
import to.valreza.android.model.LiveStreamBackgroundImageUiState
import to.valreza.android.model.LiveStreamCameraOffUiState
import to.valreza.android.model.LiveStreamInfoBase
import to.valreza.android.model.LiveStreamTarget
import to.valreza.android.model.LiveStreamUiState
import to.valreza.android.model.LiveStreamWatcher
import to.valreza.android.model.LiveTarget
import to.valreza.android.model.Profile
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.chat.translate.TranslationRepository
import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.delegate.liveCast.CreateLiveCastViewMainSideEffectDelegate
import to.valreza.android.ui.delegate.liveCast.CreateLiveCastViewerMainStateDelegate
import to.valreza.android.ui.delegate.liveCast.chat.BanLiveCastWatcherDelegate
import to.valreza.android.ui.delegate.liveCast.chat.SendLiveCastMsgDelegate
import to.valreza.android.ui.delegate.liveCast.chat.ToggleAutoTranslationStateDelegate
import to.valreza.android.ui.delegate.liveCast.gift.AddGiftListDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiEvent
import to.valreza.android.ui.model.liveCast.LiveCastCommonMainUiState
import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastViewerSideEffect
import to.valreza.android.ui.model.liveCast.LiveCastViewerState
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainEvent
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logResult
import to.valreza.android.utils.logThrowable
import date.check.FutureDateChecker

/**
 * Hilt supplies the constructor dependencies, and the two dispatcher qualifiers let it tell the
 * default and IO dispatchers apart.
 */
@HiltViewModel
class LiveAgoraViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val translationRepository: TranslationRepository,
    internal val getLocalUserDelegate: LocalUserDelegate,
    internal val keyValueRepository: KeyValueRepository,
    internal val checkDateIsBeforeUseCase: FutureDateChecker,
    private val createLiveCastViewerMainStateDelegate: CreateLiveCastViewerMainStateDelegate,
    private val createLiveCastViewMainSideEffectDelegate: CreateLiveCastViewMainSideEffectDelegate,
    private val banLiveCastWatcherDelegate: BanLiveCastWatcherDelegate,
    private val sendLiveCastMsgDelegate: SendLiveCastMsgDelegate,
    internal val addGiftListDelegate: AddGiftListDelegate,
    private var toggleAutoTranslationStateDelegate: ToggleAutoTranslationStateDelegate,
    internal val getCommonErrorMessageDelegate: CommonErrorMessageDelegate,
) : ViewModel() {
    /**
     * A null value means the channel is not yet opened or is already closed. initAblyChannels sets
     * it on the main thread and disconnectAblyChannels clears it.
     */
    private var liveChatChannel: LiveChatChannel? = null
    private var liveGiftAblyChannel: LiveGiftAblyChannel? = null
    /**
     * A null value is how initializeLiveDurationTimerIfNotInitialized decides the loop has not
     * started, so stopLiveDurationTimer must reset it before a new loop can start.
     */
    private var liveDurationTimer: Job? = null
    /**
     * The one-minute not-following countdown uses this handle. It is cleared by follow, by
     * onCleared, or by the countdown itself after it fires.
     */
    private var notFollowingTimer: Job? = null

    /**
     * It stays null until something writes the saved-state key, and every filterNotNull consumer
     * below waits until then. Several methods call !! on its value, so they assume the target is
     * already set.
     */
    internal val liveTarget: StateFlow<LiveTarget?> = savedStateHandle.getStateFlow<LiveTarget?>("LiveAgora.target", null)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val valrezaRepository = ValrezaRepository.getInstance()
    internal val liveRepository = valrezaRepository.liveRepository
    internal val profileRepository = valrezaRepository.profileRepository
    val isLiveEnabled = valrezaRepository.isCeleb

    /**
     * The live state is kept in two holders: a LiveData for the LiveData-based fields below and a
     * StateFlow for the flow-based ones. setLiveState writes both, and writing only one would
     * leave part of the UI stale.
     */
    private val mutableLiveState = MutableLiveData<LiveStateAgora>(LiveStateAgora.Init)
    val liveState: LiveData<LiveStateAgora> = mutableLiveState

    private val mutableLiveStateFlow = MutableStateFlow<LiveStateAgora>(LiveStateAgora.Init)
    val liveStateFlow: StateFlow<LiveStateAgora> = mutableLiveStateFlow.asStateFlow()
    /**
     * It emits only when the state's class changes. For example, two Live states with different
     * titles count as one emission, while Preview followed by Live emits again.
     */
    val stateFlowChanged: Flow<LiveStateAgora> = liveStateFlow.distinctUntilChanged { old, new ->
        old::class.java == new::class.java
    }

    private val mutableStreamUiState: MutableStateFlow<LiveStreamUiState> = MutableStateFlow(LiveStreamUiState.init)
    val streamUiState: StateFlow<LiveStreamUiState> = mutableStreamUiState.asStateFlow()
    /**
     * WhileSubscribed means the mapping runs only while something collects. The value is null
     * until the first stream state is mapped.
     */
    val cameraOffUiState: StateFlow<LiveStreamCameraOffUiState?> = streamUiState
        .map { it.cameraOffUiState }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    val backgroundImageUiState: StateFlow<LiveStreamBackgroundImageUiState?> = streamUiState
        .map { it.backgroundImageUiState }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    private val mutableIsBound = MutableStateFlow(false)
    internal val isBound: StateFlow<Boolean> = mutableIsBound.asStateFlow()
    /**
     * The value is true only when both uids are non-null and equal, so a null auth user or a
     * target without an owner uid gives false. It stays at the initial false until a target
     * exists.
     */
    val isOwner: StateFlow<Boolean> = combine(
        valrezaRepository.authUserLiveData.asFlow(),
        liveTarget.filterNotNull(),
    ) { authUser, liveTarget ->
        val currentUid = authUser?.uid
        val ownerUid = liveTarget.targetUid

        if (currentUid == null || ownerUid == null) {
            false
        } else {
            currentUid == ownerUid
        }
    }.flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * This destructures the third component of LiveStreamUiState, so it depends on the order of
     * that type's constructor properties.
     */
    private val viewerCount: Flow<Int?> = streamUiState.map { (_, _, viewerCount) -> viewerCount.joined }
    /**
     * The value starts as the empty string and becomes null whenever the count is null. For
     * example, a count of 42 becomes "42".
     */
    val viewerCountText: StateFlow<String?> = viewerCount
        .map { it?.toString() }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")
    private val mutableIsKeyboardShowing = MutableStateFlow(false)
    val isKeyboardShowing: StateFlow<Boolean> = mutableIsKeyboardShowing.asStateFlow()
    /**
     * The layout is visible only while the keyboard shows and the state is Preview. Any other
     * state, or a hidden keyboard, gives false.
     */
    val isKeyboardEnabledLayoutVisible: StateFlow<Boolean> = combine(
        liveStateFlow,
        mutableIsKeyboardShowing
    ) { liveState, isKeyboardShowingController ->
        if (isKeyboardShowingController) {
            liveState is LiveStateAgora.Preview
        } else {
            false
        }
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    private val isRemoteVideoVisible: StateFlow<Boolean> = streamUiState
        .map { it.isRemoteVideoVisible }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    private val liveTitleTextBinding: LiveData<String> = liveState.map { it.title }
    /**
     * The owner's profile is loaded on the default dispatcher. flatMapLatest drops an unfinished
     * load if the target changes first.
     */
    val ownerProfile: LiveData<Profile?> = liveTarget
        .filterNotNull()
        .flatMapLatest {
            flow {
                emit(profileRepository.getProfileSuspend(it.targetUid))
            }
        }
        .flowOn(defaultDispatcher)
        .asLiveData()
    val isOwnerControlsVisible: StateFlow<Boolean> = liveStateFlow
        .map { it.isOwnerControlsVisible }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val isViewerControlsVisible: StateFlow<Boolean> = liveStateFlow
        .map { it.isViewerControlsVisible }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val isClosedLayoutVisible: LiveData<Boolean> = liveState.map { liveState ->
        liveState is LiveStateAgora.Closed
    }
    val isErrorLayoutVisible: LiveData<Boolean> = liveState.map { liveState ->
        liveState is LiveStateAgora.Error
    }
    /**
     * This uses the error state's own description, or the default error string when it has none.
     * It is empty for any state that is not an error.
     */
    val errorLayoutDescBinding: LiveData<String> = liveState.map { liveState ->
        if (liveState is LiveStateAgora.Error) {
            liveState.description ?: app.getString(R.string.default_error_message)
        } else {
            ""
        }
    }
    /**
     * The value is true when the state is Live or Preview and setIsBound(true) was the last call.
     */
    val isRemoteVideoViewVisible: Flow<Boolean> = combine(
        liveStateFlow,
        isRemoteVideoVisible,
        isBound
    ) { liveState, isRemoteVideoVisible, isBound ->
        (liveState is LiveStateAgora.Live || liveState is LiveStateAgora.Preview) &&
        isBound
    }.flowOn(defaultDispatcher)
    /**
     * The value is true only in the Live state while the stream UI state marks the remote video
     * visible.
     */
    val isBlurredRemoteVideoImageViewVisible: StateFlow<Boolean> = combine(
        liveStateFlow,
        isRemoteVideoVisible
    ) { liveState, isRemoteVideoVisible ->
        (liveState is LiveStateAgora.Live) &&
        isRemoteVideoVisible
    }.flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    /**
     * Chat list visibility is held both as a plain field and as a flow. Both are written under
     * chatListMutex, so overlapping setChatListVisibility calls leave them in agreement.
     */
    private var isChatListVisible = true
    private val mutableChatListVisible = MutableStateFlow(true)
    private val chatListMutex = Mutex()
    /**
     * Result and error messages from banLiveStreamWatcher and sendMessage travel through this to
     * the UI.
     */
    private val sendResultEvent = SingleLiveEvent<String>()
    val sendResultEvents: LiveData<String> = sendResultEvent
    /**
     * It emits only when the stream state carries a watcher. States without one are skipped rather
     * than emitted as null, and liveWarningFlow below works the same way.
     */
    val streamWatcherFlow: Flow<LiveStreamWatcher> = streamUiState
        .mapNotNull { it.observingDialogData }
        .flowOn(defaultDispatcher)
    val liveWarningFlow: Flow<LiveAblyMessage.LiveWarning> = streamUiState
        .mapNotNull { it.warningDialogData }
        .flowOn(defaultDispatcher)
    val chatInputText: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * This notice comes from the live state. It is separate from the channel notice held in
     * mutableNotice.
     */
    val noticeText: StateFlow<String?> = liveState
        .asFlow()
        .map { it.notice }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    /**
     * It holds the notice translated into the local user's locale, or null when no translation is
     * needed or the request failed. It starts eagerly, so the translation can be ready before the
     * UI subscribes, and each new notice or profile triggers a new request.
     */
    val noticeTranslationBinding: StateFlow<String?> = ownerProfile
        .asFlow()
        .filterNotNull()
        .combine(noticeText) { profile, notice ->
            translateNoticeIfLocaleDiffers(profile.locale, notice)
        }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * The chip prefers the translation and falls back to the original notice.
     */
    private val noticeChipText: StateFlow<String?> = noticeText.combine(noticeTranslationBinding) { noticeText, noticeTranslation ->
        noticeTranslation ?: noticeText
    }.flowOn(defaultDispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * This is the latest full gift list. The chat channel's gift callback and the gift channel
     * both write it, and it is read only when giftListState maps a refresh signal.
     */
    private var giftList: List<LiveChatListItem.Gift> = emptyList()
    /**
     * The flow carries refresh signals only; the data itself lives in giftList. replay = 1 with
     * DROP_OLDEST means tryEmit always succeeds and a late subscriber still receives the latest
     * signal.
     */
    internal val giftListRefreshEvents = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    internal val mutableLatestGift = MutableStateFlow<LiveChatListItem.Gift?>(null)
    private val latestGift: StateFlow<LiveChatListItem.Gift?> = mutableLatestGift.asStateFlow()
    /**
     * The list is debounced by DEBOUNCE_MILLIS (300 ms) and read after the burst settles. For
     * example, five gift updates within 200 ms produce one list emission.
     */
    val giftListState: StateFlow<List<LiveChatListItem.Gift>> = giftListRefreshEvents
        .debounce(DEBOUNCE_MILLIS)
        .map { giftList }
        .flowOn(defaultDispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    /**
     * The chat channel posts the notice here, and it starts empty.
     */
    private val mutableNotice = MutableLiveData("")
    private val notice: LiveData<String> = mutableNotice

    /**
     * A null value means the check has not run yet. Since mainUiState receives this through
     * filterNotNull, the follow state shows only after checkIsFollowingCeleb or follow emits.
     */
    val isFollowingCeleb: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * This becomes true once the viewer has watched for one minute without following, and stays
     * null until then.
     */
    val notFollowingButWatchingTimeout: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * The channel setup and the follow check are launched as soon as the view model is created.
     */
    init {
        initialize()
    }

    /**
     * The flow has no replay or buffer, so each chat batch reaches only the collectors subscribed
     * at the moment it is emitted.
     */
    internal val chatMessages = MutableSharedFlow<List<LiveAblyMessage.Chat>>()

    private val liveStreamTargetFlow: Flow<LiveStreamTarget> = liveStateFlow
        .map { it.target }
        .filterNotNull()
    /**
     * A local user who is a celeb pins this to true. Otherwise it follows the live state's flag,
     * starting at true.
     */
    private val isCeleb: StateFlow<Boolean> = if (getLocalUserDelegate.currentUser()?.isCeleb == true) {
        MutableStateFlow(true)
    } else {
        liveStateFlow
            .map { it.isCeleb }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    }
    /**
     * These flows are handed to the delegate in viewModelScope. Inputs wrapped in filterNotNull
     * never pass nulls on.
     */
    internal val mainUiState: StateFlow<LiveCastCommonMainUiState> = createLiveCastViewerMainStateDelegate(
        scope = viewModelScope,
        giftListFlow = giftListState,
        liveStreamTargetFlow = liveStreamTargetFlow,
        isCelebFlow = isCeleb,
        liveTitle = liveTitleTextBinding.asFlow(),
        liveOwnerProfileFlow = ownerProfile.asFlow().filterNotNull(),
        isFollowingCeleb = isFollowingCeleb.filterNotNull(),
        noticeLiveData = notice.asFlow(),
        viewerCountFlow = viewerCountText,
        messageFlow = chatMessages,
        noticeTranslationFlow = noticeTranslationBinding,
        noticeChipTextFlow = noticeChipText,
        liveDurationFlow = streamUiState.map { it.liveDuration },
    )
    /**
     * Side effects are fed only by the latest gift, so each non-null gift that addGiftListItem
     * stores reaches the delegate.
     */
    internal val sideEffects: SharedFlow<LiveCastCommonSideEffect> = createLiveCastViewMainSideEffectDelegate.observeMainSideEffects(
        viewModelScope = viewModelScope,
        giftAnimationShowEvent = latestGift.filterNotNull(),
    )

    val liveCastViewerState: LiveCastViewerState = LiveCastFanViewerState(this)

    /**
     * Under the names the viewer state uses: the dispatcher its flows run on, and the two
     * delegates (common events go to the state delegate, common side effects to the side-effect
     * delegate).
     */
    internal val dispatcher: CoroutineDispatcher get() = defaultDispatcher
    internal val viewerMainStateDelegate: CreateLiveCastViewerMainStateDelegate get() = createLiveCastViewerMainStateDelegate
    internal val viewMainSideEffectDelegate: CreateLiveCastViewMainSideEffectDelegate get() = createLiveCastViewMainSideEffectDelegate

    /**
     * Closing the translation sheets clears the message each one was opened for.
     */
    fun clearTranslationDialogTargetMsg() {
        viewerMainStateDelegate.onEvent(
            LiveCastCommonMainUiEvent.ChatMainEvent(LiveCastChatMainEvent.SetTranslationDialogTargetMsg(null))
        )
    }

    fun clearTranslationToggleDialogTargetMsg() {
        viewerMainStateDelegate.onEvent(
            LiveCastCommonMainUiEvent.ChatMainEvent(LiveCastChatMainEvent.SetTranslationToggleDialogTargetMsg(null))
        )
    }

    /**
     * The joined stream as the live state brings it: its running time starts counting once.
     */
    fun updateLivestream(livestream: LiveStreamInfoBase) {
        initializeLiveDurationTimerIfNotInitialized(livestream)
    }

    /**
     * The stream is over (closed, failed or left): the running time and the not-following
     * countdown stop.
     */
    fun stopLive() {
        stopLiveDurationTimer()
        stopNotFollowingTimer()
    }

    /**
     * Lets go of the stream's chat and gift channels.
     */
    fun releaseLive() {
        disconnectAblyChannels()
    }

    /**
     * Whether the viewer may open the chat input: once known to follow the host.
     */
    val chatInputVisible: StateFlow<Boolean?> get() = isFollowingCeleb

    /**
     * The host's more button asks the viewer state to show the host's options.
     */
    fun onHostMoreClick() {
        liveCastViewerState.sendSideEffect(LiveCastViewerSideEffect.HostMoreBtnDialogShow)
    }

    /**
     * Opens the stream's channels again and checks the follow state anew.
     */
    fun reload() {
        disconnectAblyChannels()
        initialize()
    }

    internal fun setGiftList(list: List<LiveChatListItem.Gift>) {
        giftList = list
    }

    fun setIsBound(isBound: Boolean) {
        mutableIsBound.value = isBound
    }

    /**
     * The update runs on Dispatchers.Default under chatListMutex, so it is applied after this call
     * returns.
     */
    fun setChatListVisibility(isVisible: Boolean) {
        viewModelScope.valrezaLaunch(context = Dispatchers.Default) {
            chatListMutex.withLock {
                isChatListVisible = isVisible
                mutableChatListVisible.value = isVisible
            }
        }
    }

    fun setKeyboardShowing(isShowing: Boolean) {
        mutableIsKeyboardShowing.value = isShowing
    }

    /**
     * postValue updates the LiveData on the main thread later, while the StateFlow changes at
     * once, so the two can briefly disagree. If several posts happen before the main thread runs,
     * the LiveData receives only the last one.
     */
    fun setLiveState(state: LiveStateAgora) {
        mutableLiveState.postValue(state)
        mutableLiveStateFlow.value = state
    }

    fun setStreamUiState(state: LiveStreamUiState) {
        mutableStreamUiState.value = state
    }

    /**
     * After ONE_MINUTE_MS (60 000 ms), the countdown sets notFollowingButWatchingTimeout to true
     * and clears its own handle. follow cancels it if the user follows in time.
     */
    fun startNotFollowingButWatchingTimer() {
        notFollowingTimer = viewModelScope.valrezaLaunchWithStart {
            delay(ONE_MINUTE_MS)
            notFollowingButWatchingTimeout.emit(true)
            stopNotFollowingTimer()
        }
    }

    /**
     * Cancelling the job and nulling the handle lets initializeLiveDurationTimerIfNotInitialized
     * start a new loop later.
     */
    fun stopLiveDurationTimer() {
        try {
            liveDurationTimer?.cancel()
            liveDurationTimer = null
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "stopLiveDurationTimer failed", e)
        }
    }

    fun stopNotFollowingTimer() {
        notFollowingTimer?.cancel()
        notFollowingTimer = null
    }

    /**
     * This reads the first value of the delegate's translation state on the IO dispatcher and
     * shows the matching on or off toast. Nothing is shown when the flow gives no value or a null
     * one.
     */
    fun toggleAutoTranslationState() {
        viewModelScope.valrezaLaunch(context = ioDispatcher) {
            val isTurnedOn = toggleAutoTranslationStateDelegate().firstOrNull()

            isTurnedOn?.let {
                val messageResId = if (isTurnedOn) {
                    R.string.live_cast_translation_on_desc
                } else {
                    R.string.live_cast_translation_off_desc
                }
                val message = app.getString(messageResId)

                customToastChannel().send(CustomToast(msg = message))
            }
        }
    }

    /**
     * The delegate reports back through two callbacks. The first receives the new list and item,
     * stores them, sets the latest gift for side effects and signals a refresh. The second shows
     * its text as a toast.
     */
    private fun addGiftListItem(message: LiveAblyMessage.Chat) {
        addGiftListDelegate(
            message,
            liveTarget.value?.targetUid,
            viewModelScope,
            { list, item ->
                viewModelScope.valrezaLaunchWithStart {
                    giftList = list
                    mutableLatestGift.value = item
                    giftListRefreshEvents.emit(Unit)
                }
            },
            {
                viewModelScope.valrezaLaunchWithStart {
                    customToastChannel().send(CustomToast(msg = it))
                }
            },
        )
    }

    /**
     * A translation is requested only when both locales and the notice are known and the locales
     * differ, both as strings and after LocaleUtil.parseLocale. For example, two different strings
     * that parse to the same locale give null and make no request. A null result means the
     * original notice is shown.
     */
    private suspend fun translateNoticeIfLocaleDiffers(liveOwnerLocale: String?, notice: String?): String? {
        val localUserLocale = getLocalUserDelegate.currentUser()?.locale
        if (localUserLocale != null && liveOwnerLocale != null && notice != null) {
            if (liveOwnerLocale != localUserLocale) {
                return if (LocaleUtil.parseLocale(liveOwnerLocale) != LocaleUtil.parseLocale(localUserLocale)) {
                    getTranslationOrLogError(notice, localUserLocale)
                } else {
                    null
                }
            }
        }
        return null
    }

    /**
     * This needs the target's live id, and the delegate's result message goes out through
     * sendResultEvents.
     */
    fun banLiveStreamWatcher(targetUid: String, menuItem: LiveBanMenuItem) {
        viewModelScope.valrezaLaunchWithStart {
            banLiveCastWatcherDelegate(
                liveId = liveTarget.value?.liveId!!,
                targetUid = targetUid,
                menuItem = menuItem,
            ) { message ->
                sendResultEvent.postValue(message)
            }
        }
    }

    /**
     * It runs on Dispatchers.Default. An owner watching their own stream counts as following
     * without an API call. API errors are only logged, while other errors are also captured for
     * error reporting, and in both cases isFollowingCeleb keeps its previous value.
     */
    suspend fun checkIsFollowingCeleb() = withContext(Dispatchers.Default) {
        try {
            val currentUser = getLocalUserDelegate.currentUser()
            val currentUid = currentUser?.uid
            val targetUid = liveTarget.value!!.targetUid

            if (currentUid == targetUid) {
                isFollowingCeleb.emit(true)
                return@withContext true
            }
            val isFollowing = liveRepository.checkIsFollowingCeleb(liveTarget.value!!.targetUid)
            isFollowingCeleb.emit(isFollowing)
            isFollowing
        } catch (e: ValrezaApiErrorException) {
            Log.errorWithThrowable(TAG, "checkIsFollowing failed, api", e)
            null
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "checkIsFollowing failed", e)
            ValrezaSentry.capture(e)
            null
        }
    }

    /**
     * This writes false under the translation tutorial key in the key-value store.
     */
    fun disableTutorial() {
        viewModelScope.valrezaLaunchWithStart {
            keyValueRepository.setTypedValue("LiveAgoraActivity.enableTranslationTutorialDialog", false, Boolean::class.java)
        }
    }

    internal fun setChatChannel(chatChannel: LiveChatChannel) {
        liveChatChannel = chatChannel
    }

    fun setGiftChannel(giftChannel: LiveGiftAblyChannel) {
        liveGiftAblyChannel = giftChannel
    }

    // A chat batch from the chat channel feeds the chat flow; one chat from the gift channel is
    // added to the gift list.
    fun handleChatMessages(chats: List<LiveAblyMessage.Chat>) = emitMsgFlow(chats)

    fun handleChat(chat: LiveAblyMessage.Chat) = addGiftListItem(chat)

    /**
     * The emit is launched on a coroutine, so the channel callback returns without waiting for
     * chat collectors.
     */
    private fun emitMsgFlow(chats: List<LiveAblyMessage.Chat>) {
        viewModelScope.valrezaLaunchWithStart {
            chatMessages.emit(chats)
        }
    }

    /**
     * On success it marks the user as following, stops the not-following countdown, then calls ok.
     * On failure it shows a common error message as a toast and does not call ok.
     */
    fun follow(
        ok: (() -> Unit)? = null,
    ) {
        viewModelScope.valrezaLaunchWithStart {
            runCatching { liveRepository.followCeleb(liveTarget.value!!.targetUid) }.apply {
                onSuccess {
                    isFollowingCeleb.emit(true)
                    stopNotFollowingTimer()
                    ok?.invoke()
                }
                onFailure {
                    val errorMsg =
                        getCommonErrorMessageDelegate.getMessage(it)
                    customToastChannel().send(CustomToast(msg = errorMsg))
                }
            }.logResult("followCeleb failed")
        }
    }

    /**
     * It returns the translated text, or null when the request throws, and logs both outcomes.
     */
    private suspend fun getTranslationOrLogError(notice: String, targetLocale: String): String? {
        return runCatching {
            translationRepository.getTranslatedText(
                text = notice,
                target = targetLocale,
            )
        }.apply {
            onSuccess {
                DebugLogger.log("Translation success: $it")
            }
            onFailure {
                DebugLogger.log("Translation failure: $it")
                it.logThrowable()
            }
        }.getOrNull()
    }

    /**
     * It waits on the default dispatcher for a target and the first auth user value, then builds
     * both channels on the main thread. The chat channel feeds the chat flow, the notice LiveData
     * and addGiftListItem, while the gift channel replaces giftList as a whole.
     */
    private fun initAblyChannels() {
        viewModelScope.valrezaLaunch(context = Dispatchers.Default) {
            val target = liveTarget.filterNotNull().first()
            val user = valrezaRepository.authUserLiveData.asFlow().first()
            // Channels are created on the main thread
            withContext(Dispatchers.Main) {
                disconnectAblyChannels()
                liveChatChannel = LiveChatChannel(
                    liveId = target.liveId,
                    authUser = user,
                    hostUid = target.targetUid,
                    noticeHandler = { mutableNotice.postValue(it) },
                    chatHandler = { chats -> emitMsgFlow(chats) },
                    giftHandler = { chat -> addGiftListItem(chat) },
                )
                liveGiftAblyChannel = LiveGiftAblyChannel(
                    liveId = target.liveId,
                    authUser = user,
                    hostUid = target.targetUid,
                    giftHandler = { giftMsgList ->
                        giftList = giftMsgList.map(LiveAblyMessage.Chat::toGiftListItem)
                        giftListRefreshEvents.tryEmit(Unit)
                    },
                )
            }
        }
    }

    /**
     * initAblyChannels only launches its own coroutine, so the follow check starts without waiting
     * for the channels to exist.
     */
    fun initialize() {
        try {
            viewModelScope.valrezaLaunch(context = Dispatchers.Default) {
                initAblyChannels()
                checkIsFollowingCeleb()
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "initialize failed", e)
            ValrezaSentry.capture(e)
        }
    }

    /**
     * At most one loop runs, because a non-null handle blocks a second start and a stream without
     * startedAt gets no loop. Every 100 ms it writes now minus startedAt into the stream UI state.
     * For example, a stream started 90 s ago gives a duration of 1 min 30 s.
     */
    fun initializeLiveDurationTimerIfNotInitialized(liveStreamInfo: LiveStreamInfoBase) {
        val startedAt = liveStreamInfo.startedAt
        if (liveDurationTimer == null && startedAt != null) {
            liveDurationTimer = viewModelScope.valrezaLaunch(context = Dispatchers.Default) {
                // The loop ends only when its job is cancelled, through stopLiveDurationTimer or
                // through the scope.
                while (true) {
                    val duration = Duration.between(
                        startedAt,
                        Instant.now(),
                    )
                    mutableStreamUiState.update { state -> state.copy(liveDuration = duration) }
                    delay(100L)
                }
            }
        }
    }

    /**
     * Clearing the view model stops the not-following countdown and closes both channels.
     */
    override fun onCleared() {
        stopNotFollowingTimer()
        disconnectAblyChannels()
        super.onCleared()
    }

    /**
     * Closes the ably channels that were opened in [initAblyChannels]
     */
    fun disconnectAblyChannels() {
        // A second call finds both fields null and does nothing.
        liveChatChannel?.disposeChannel()
        liveChatChannel = null
        liveGiftAblyChannel?.disposeChannel()
        liveGiftAblyChannel = null
    }

    /**
     * This uses the current input text and the target's owner uid and live id, so the target must
     * be set. The delegate clears the input through clearInputText and reports failures through
     * sendResultEvents.
     */
    fun sendMessage() {
        sendLiveCastMsgDelegate(
            inputText = chatInputText.value,
            uid = liveTarget.value!!.targetUid,
            liveId = liveTarget.value!!.liveId,
            viewModelScope = viewModelScope,
            onResetText = {
                chatInputText.value = ""
            },
            onErrorMsg = {
            sendResultEvent.postValue(it)
            },
        )
    }

    /**
     * DEBOUNCE_MILLIS sets the gift list debounce, and ONE_MINUTE_MS is the 60 000 ms
     * not-following countdown.
     */
    companion object {
        const val DEBOUNCE_MILLIS = 300L
        const val TAG = "LiveAgoraVM"
        private const val ONE_MINUTE_MS = 60 * 1000L
    }
}

/**
 * A pinned gift chat as a gift list item, its sender and gift looked up as the chat list does.
 */
private fun LiveAblyMessage.Chat.toGiftListItem(): LiveChatListItem.Gift =
    ValrezaRepository.getInstance().let { repo ->
        toLiveChatListItem(repo.profileRepository, repo.giftRepository, fromUid) as LiveChatListItem.Gift
    }
