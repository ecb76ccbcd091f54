/*
 * Turns each screen intent for a live voice or video call into changes to private
 * MutableStateFlows, calls to post*, cancel and disconnect helpers, and CallEventTracker analytics
 * events. onIntent is the single entry point, and one branch can re-enter it, as
 * OtherUserOfflineIntent does with an ExitIntent. State lives in StateFlows that are read back
 * through getters such as getCallState and getLocalCameraEnabled, so some branches depend on the
 * order in which a flow is written and then read. Key-value writes run in viewModelScope and stats
 * writes in the injected coroutineScope, while one-off background events go out through a Channel
 * exposed as a Flow.
 */
package to.valreza.android.ui.videoCalling

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import to.valreza.android.R
import to.valreza.android.ably.LiveCallAblyPresenceMessage
import to.valreza.android.ably.LiveCallChannel
import to.valreza.android.ably.OpenChannel
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.LiveCallState
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.db.KeyValueDao
import to.valreza.android.model.KeyValue
import to.valreza.android.repo.AblyRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.ui.delegate.faceFilter.CreateEnabledFilterKeysDelegate
import to.valreza.android.ui.delegate.faceFilter.CreateFilterPanelStateDelegate
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.ui.model.faceFilter.FilterPanelEvent
import to.valreza.android.ui.model.faceFilter.FilterPanelSideEffect
import to.valreza.android.ui.model.videoCalling.BackgroundRunningEvent
import to.valreza.android.ui.model.videoCalling.CallState
import to.valreza.android.ui.model.videoCalling.ExitReason
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenUiState
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.valrezaLaunch
import app.wellador.CallEventTracker

/**
 * view model for VideoCallingScreen
 */
@HiltViewModel
class VideoCallingViewModel @Inject constructor(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val callRepository: LiveCallRepository,
    private val filterPanelStateDelegate: CreateFilterPanelStateDelegate,
    private val enabledFilterKeysDelegate: CreateEnabledFilterKeysDelegate,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val valrezaRepository: ValrezaRepository,
    private val keyValueDao: KeyValueDao,
    private val mutex: Mutex,
    private val ablyRepository: AblyRepository,
    private val coinBalance: StateFlow<Int>,
) : ViewModel(), VideoCallingScreenUiState {

    companion object {
        const val TAG = "VideoCallingViewModel"
    }

    var callStarted = false
    private var connectJob: Job? = null
    private var pendingJob: Job? = null
    private var liveCallChannel: LiveCallChannel? = null
    private var openChannel: OpenChannel? = null

    // State
    private val backgroundRunningEvents = Channel<BackgroundRunningEvent>()
    /**
     * The Channel is created with default (rendezvous) capacity, so a send suspends until a
     * collector of this flow takes the event, and each event reaches only one collector.
     */
    val backgroundRunningEvents2: Flow<BackgroundRunningEvent> = backgroundRunningEvents.receiveAsFlow()
    /**
     * Starts at INITIAL, and onIntent moves it through INITIATED, CONFIGURE, SENDING, CONNECTED,
     * CLOSED or PERMISSION_GRANTED depending on the intent.
     */
    private val callState = MutableStateFlow(CallState.INITIAL)
    private val callType = MutableStateFlow(CallType.VIDEO)
    /**
     * Read-only view of callType, and CallTypeToggleBtnClicked is the only branch of onIntent that
     * writes it.
     */
    val callType2: StateFlow<CallType> = callType.asStateFlow()
    private val liveCallState = MutableStateFlow<LiveCallState?>(null)
    /**
     * Typed as a read-only StateFlow, so this class cannot assign it; SDKInitiatedIntent treats a
     * null value as "no fee chosen yet".
     */
    private val fee: StateFlow<Int?> = MutableStateFlow(null)
    private val elapsedSeconds = MutableStateFlow(0)
    private val sessionDataFlow: StateFlow<SessionData?> = MutableStateFlow(null)
    /**
     * Its availability becomes "away" on OnStopIntent and "available" on OnResumeIntent, and other
     * fields are kept through copy.
     */
    private val hostPresenceState = MutableStateFlow(LiveCallAblyPresenceMessage.LiveCallCurrentState())
    /**
     * Only sendingVideo is changed here, set to the inverse of the other user's video mute flag.
     */
    private val currentState = MutableStateFlow(LiveCallAblyPresenceMessage.LiveCallCurrentState())
    private val isLiveCallFlow = MutableStateFlow(false)
    /**
     * Public and mutable, and set directly from ChargeDialogVisibilityChangeIntent.
     */
    val chargeDialogVisible = MutableStateFlow(false)
    private val backgroundRunningFlag = MutableStateFlow(false)
    private val cancelingCreateLiveCall = MutableStateFlow(false)
    private val isScreenSharing = MutableStateFlow(false)
    private val cancelingFlag = MutableStateFlow(false)
    /**
     * Exposes the repository's connection flow as is, without wrapping or copying it.
     */
    val ablyConnected: StateFlow<Boolean> =
        ablyRepository.ablyConnectionState
    private val isAppInBackground = MutableStateFlow(false)
    private val hostFlow = MutableStateFlow(false)
    private val auxiliaryState: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts true, and ToggleHeartsSettingLayerIntent flips it on each call.
     */
    val chargeEnabled = MutableStateFlow(true)
    /**
     * SelectHeartsToSendIntent rewrites every value while keeping the keys, so only the entry
     * whose key equals the selected hearts becomes true. For example, {10:true, 50:false} with
     * hearts 50 becomes {10:false, 50:true}, and an absent key leaves all values false.
     */
    val filterErrorCounts = MutableStateFlow<Map<Int, Boolean>>(emptyMap())

    // delegates
    private val filterKeys: StateFlow<List<String>> =
        enabledFilterKeysDelegate(filterPanelStateDelegate)

    // Dispatches each screen intent to the call state flows, the repositories or the event tracker.
    override fun onIntent(intent: VideoCallingScreenIntent) {
        when (intent) {
            is VideoCallingScreenIntent.SDKInitiatedIntent -> {
                // INITIATED is written first and may be overwritten at once below; because
                // StateFlow conflates, a collector can miss INITIATED entirely.
                callState.value = CallState.INITIATED
                // A host with no fee goes to CONFIGURE to set one. Everyone else donates with fee,
                // falling back to the session's fee, and gets null if both are missing.
                if (isHost().value == true && fee.value == null) {
                    callState.value = CallState.CONFIGURE
                } else {
                    onDonationRequested(fee.value ?: getSessionData().value?.fee)
                }
            }
            is VideoCallingScreenIntent.SendingIntent -> callState.value = CallState.SENDING
            is VideoCallingScreenIntent.SendingCancelIntent -> cancelLiveCall(ExitReason.EXPLICITLY_CANCELLED)
            is VideoCallingScreenIntent.ReceivingAcceptIntent -> {
                // The accept request is posted before the tracking event, and the event reads call
                // type, profile and session at that moment.
                postAcceptLiveCall()
                CallEventTracker.clickAcceptRequestCall(
                    type = if(getCallType().value == CallType.VIDEO) "video" else "voice",
                    celebUid = getOtherProfile().value?.uid ?: "",
                    celebType = AnalyticsTracker.celebTypeOf(getOtherProfile().value?.isCeleb == true).id,
                    filterUse = getFilterPanelState().isFilterEnabled().value.toString(),
                    filterUseNumber = filterKeys.value,
                    sessionId = getSessionData().value?.callId ?: ""
                )
            }
            is VideoCallingScreenIntent.ReceivingIntent -> {
            }
            is VideoCallingScreenIntent.JoinIntent -> {
            }
            is VideoCallingScreenIntent.RejectIntent -> postRejectLiveCall(intent.exitReason)
            is VideoCallingScreenIntent.ConnectedIntent -> {
                // elapsedSeconds receives the intent's otherAgoraUid before the host or guest
                // branch runs.
                elapsedSeconds.value = intent.otherAgoraUid
                // A host marks the call CONNECTED locally, while a non-host, including a null host
                // value, hands off to postConnectLiveCall instead.
                if (isHost().value == true) {
                    callState.value = CallState.CONNECTED
                } else {
                    postConnectLiveCall()
                }
            }
            is VideoCallingScreenIntent.OtherUserOfflineIntent -> {
                // Sets CLOSED and re-enters onIntent with AGORA_CLOSED, so the exit path runs
                // without the end-call tracking that only EXPLICITLY_FINISHED triggers.
                callState.value = CallState.CLOSED
                onIntent(VideoCallingScreenIntent.ExitIntent(ExitReason.AGORA_CLOSED))
            }
            is VideoCallingScreenIntent.ExitIntent -> {
                postFinishLiveCall(intent.exitReason)
                // Only an explicit finish is tracked, and other exit reasons still post the finish
                // but send no event.
                if (intent.exitReason == ExitReason.EXPLICITLY_FINISHED) {
                    CallEventTracker.clickEndCall(
                        type = if(getCallType().value == CallType.VIDEO) "video" else "voice",
                        celebUid = getOtherProfile().value?.uid ?: "",
                        celebType = AnalyticsTracker.celebTypeOf(getOtherProfile().value?.isCeleb == true).id,
                        filterUse = getFilterPanelState().isFilterEnabled().value.toString(),
                        filterUseNumber = filterKeys.value,
                        sessionId = getSessionData().value?.callId ?: ""
                    )
                }
            }
            is VideoCallingScreenIntent.PermissionGrantedIntent -> callState.value =
                CallState.PERMISSION_GRANTED
            is VideoCallingScreenIntent.NoticeEditIntent -> {
                postUpdateNoticeLiveCall(intent.text)
            }
            is VideoCallingScreenIntent.NoticeTouchIntent -> backgroundRunningFlag.update { prev -> !prev }
            is VideoCallingScreenIntent.FeeSetting -> {
                // The prepare state handles the fee first, and the tracked price comes from the
                // intent's callFee, not from the prepare state.
                getLiveCallPrepareState().onIntent(intent)
                CallEventTracker.clickPrepareCallPriceConfirm(
                    celebUid = getOtherProfile().value?.uid ?: "",
                    celebType = AnalyticsTracker.celebTypeOf(getOtherProfile().value?.isCeleb == true).id,
                    price = intent.callFee.fee.toString()
                )
            }
            is VideoCallingScreenIntent.SwitchCameraAreaIntent -> cancelingCreateLiveCall.update { prev -> !prev }
            is VideoCallingScreenIntent.ToggleMuteSettingIntent -> cancelingFlag.update { prev -> !prev }
            is VideoCallingScreenIntent.ToggleLocalCameraIntent -> {
                // The toast is chosen from the camera state before hostFlow is flipped on the next
                // line.
                if (getLocalCameraEnabled().value) sendScreenEvent(
                    VideoCallingUiEvent.CustomToastEvent(
                        CustomToast(
                            text = application.getString(
                                R.string.live_call_toast_filter_warning_msg_v3
                            )
                        )
                    )
                )
                hostFlow.update { prev -> !prev }
                // During CONFIGURE the camera on/off event is chosen from getLocalCameraEnabled,
                // which is read after hostFlow has been flipped.
                if (getCallState().value == CallState.CONFIGURE) {
                    if (!getLocalCameraEnabled().value) CallEventTracker.clickPrepareCallCameraOff()
                    else CallEventTracker.clickPrepareCallCameraOn()
                }
            }
            is VideoCallingScreenIntent.ToggleRemoteCameraIntent -> isAppInBackground.update { prev -> !prev }
            is VideoCallingScreenIntent.ReportIntent -> postReportLiveCall(intent.reason)
            is VideoCallingScreenIntent.OnStopIntent ->
                hostPresenceState.update { it.copy(availability = "away") }
            is VideoCallingScreenIntent.OnResumeIntent -> {
                hostPresenceState.update { it.copy(availability = "available") }
                getPassedCallId().value?.let { callRepository.setCurrentCallId(it) }
            }
            is VideoCallingScreenIntent.OnDestroyIntent -> {
                // Order on destroy: notify the filter panel, disconnect the Ably channels, cancel
                // if the call was still SENDING, then captureOnDestroy.
                getFilterPanelState().sendFilterSideEffect(FilterPanelSideEffect.OnDestroy)
                disconnectAblyChannels()
                // Only a call still in SENDING gets handleUnexpectedCancel, and every other state
                // just disconnects.
                if (getCallState().value == CallState.SENDING) {
                    handleUnexpectedCancel()
                }
                captureOnDestroy()
            }
            is VideoCallingScreenIntent.ChargeDialogVisibilityChangeIntent -> {
                chargeDialogVisible.value = intent.isVisible
            }
            is VideoCallingScreenIntent.FilterPanelOpenIntent -> {
                // The filter panel opens only while the local camera is enabled; otherwise a
                // warning toast is shown instead.
                if (getLocalCameraEnabled().value) {
                    getFilterPanelState().onFilterPanelEvent(FilterPanelEvent.FilterBtnClicked)
                } else {
                    sendScreenEvent(
                        VideoCallingUiEvent.CustomToastEvent(
                            CustomToast(
                                text = application.getString(
                                    R.string.live_call_toast_filter_warning_msg_v3
                                )
                            )
                        )
                    )
                }
                // The filter click is tracked during CONFIGURE whether or not the panel actually
                // opened.
                if (getCallState().value == CallState.CONFIGURE) {
                    CallEventTracker.clickPrepareCallFilter()
                }
            }
            is VideoCallingScreenIntent.ToggleHeartsSettingLayerIntent -> chargeEnabled.update { prev -> !prev }
            is VideoCallingScreenIntent.SelectHeartsToSendIntent -> {
                filterErrorCounts.update { prev ->
                    prev.mapValues { it.key == intent.hearts }
                }
            }
            is VideoCallingScreenIntent.DonationIntent -> {
                onSendHeartsClicked()
            }
            is VideoCallingScreenIntent.ToggleSpeakerPhoneSettingIntent -> {
                isScreenSharing.update { prev -> !prev }
            }
            is VideoCallingScreenIntent.ImageUploadIntent -> {
                postUploadImage(intent.image)
            }
            is VideoCallingScreenIntent.RemoteVideoStatusLoggingIntent -> coroutineScope.valrezaLaunch {
                // Runs in the injected coroutineScope rather than viewModelScope, and only stores
                // the latest stats value.
                _remoteVideoStats.value = intent.remoteVideoStats
            }
            is VideoCallingScreenIntent.RemoteAudioStatusLoggingIntent -> coroutineScope.valrezaLaunch {
                _remoteAudioStats.value = intent.remoteAudioStats
            }
            is VideoCallingScreenIntent.PrepareScreenCancelBtnClicked ->
                sendBackgroundRunningEvent(
                    BackgroundRunningEvent.ExitEvent("PrepareScreenCancelBtnClicked")
                )
            is VideoCallingScreenIntent.CallTypeToggleBtnClicked -> {
                // Replaces the value with the intent's type and then tracks the matching tab; the
                // when covers both enum cases.
                callType.update { intent.callType }
                when(intent.callType){
                    CallType.AUDIO -> CallEventTracker.clickPrepareCallVoiceTab()
                    CallType.VIDEO -> CallEventTracker.clickPrepareCallVideoTab()
                }
            }
            is VideoCallingScreenIntent.CreateCallBtnClick -> {
                // A celeb creates the call with the fee chosen in the prepare state, and anyone
                // else must first pass the coin balance check.
                if (isCeleb().value == true) {
                    postCreateLiveCall(fee = getLiveCallPrepareState().currentCallFee.value.fee)
                } else {
                    // Without a live call state there is nothing to request or track.
                    val state = liveCallState.value ?: return
                    // A null fee counts as 0, so the minimum becomes 0 and any balance passes. For
                    // example, video fee 30 with minMinutes 3 gives 90.
                    val videoMinFee =
                        (state.video.fee ?: 0) * state.video.minMinutes
                    val minimumCharge =
                        when (getCallType().value) {
                            CallType.VIDEO -> videoMinFee
                            CallType.AUDIO -> (state.audio.fee ?: 0) * state.audio.minMinutes
                        }
                    val coinBalanceValue = coinBalance.value
                    // The comparison is strict, so a balance equal to the minimum is enough. With
                    // a minimum of 90, a balance of 80 opens the charge dialog with 90, while 90
                    // creates the call with fee null.
                    if (coinBalanceValue < minimumCharge) {
                        sendScreenEvent(VideoCallingUiEvent.OpenChargeDialog(minimumCharge))

                    } else {
                        postCreateLiveCall(fee = null)
                    }
                }

                // Reached after either balance branch and for celebs, but skipped when
                // liveCallState was null, because that return leaves onIntent.
                CallEventTracker.clickRequestCall(
                    type = if(getCallType().value == CallType.VIDEO) "video" else "voice",
                    celebUid = getOtherProfile().value?.uid ?: "",
                    celebType = AnalyticsTracker.celebTypeOf(getOtherProfile().value?.isCeleb == true).id,
                    filterUse = getFilterPanelState().isFilterEnabled().value.toString(),
                    filterUseNumber = filterKeys.value
                )
            }
            is VideoCallingScreenIntent.FilterTipClickIntent -> {
                viewModelScope.valrezaLaunch {
                    // Serializes false with Moshi's boxed Boolean adapter and replaces whatever
                    // was stored under the filter tip key. The write runs in viewModelScope, so it
                    // is cancelled if the ViewModel is cleared first.
                    val json = JsonUtils.moshi.adapter(Boolean::class.javaObjectType).toJson(false)
                    keyValueDao.replaceKeyValue(KeyValue("LiveCallPrepareSkinScreen.FilterTip", json))
                }
                // The filter sheet side effect is sent at once, without waiting for the launched
                // write to finish.
                getFilterPanelState().sendFilterSideEffect(FilterPanelSideEffect.FilterSheetExpanded)
            }
            is VideoCallingScreenIntent.PrepareScreenDisposed -> {
                // Writes the same filter tip key and value as FilterTipClickIntent when the
                // prepare screen is disposed.
                viewModelScope.valrezaLaunch {
                    val json = JsonUtils.moshi.adapter(Boolean::class.javaObjectType).toJson(false)
                    keyValueDao.replaceKeyValue(KeyValue("LiveCallPrepareSkinScreen.FilterTip", json))
                }
            }
            is VideoCallingScreenIntent.OnUserInteraction -> {
                // The fee tip key is written only while the fee tooltip is visible, so other user
                // interactions do nothing.
                if (getLiveCallPrepareState().isVisibleFeeTooltip.value) {
                    viewModelScope.valrezaLaunch {
                        val json = JsonUtils.moshi.adapter(Boolean::class.javaObjectType).toJson(false)
                        keyValueDao.replaceKeyValue(KeyValue("LiveCallPrepareSkinScreen.FeeTip", json))
                    }
                }
            }
            is VideoCallingScreenIntent.PrepareCallPriceClick -> {
                // Unlike the call events, which fall back to an empty uid, the prepare-price
                // events are sent only when the other profile is known.
                getOtherProfile().value?.let { profile ->
                    CallEventTracker.clickPrepareCallPrice(
                        celebUid = profile.uid,
                        celebType = AnalyticsTracker.celebTypeOf(profile.isCeleb).id
                    )
                }
            }
            is VideoCallingScreenIntent.PrepareCallPriceDefaultClick -> {
                getOtherProfile().value?.let { profile ->
                    CallEventTracker.clickPrepareCallPriceDefault(
                        celebUid = profile.uid,
                        celebType = AnalyticsTracker.celebTypeOf(profile.isCeleb).id,
                        price = intent.hearts.toString()
                    )
                }
            }
            is VideoCallingScreenIntent.PrepareCallPriceFreeClick -> {
                getOtherProfile().value?.let { profile ->
                    CallEventTracker.clickPrepareCallPriceFree(
                        celebUid = profile.uid,
                        celebType = AnalyticsTracker.celebTypeOf(profile.isCeleb).id
                    )
                }
            }
            is VideoCallingScreenIntent.PrepareCallPriceInputClick -> {
                getOtherProfile().value?.let { profile ->
                    CallEventTracker.clickPrepareCallPriceInput(
                        celebUid = profile.uid,
                        celebType = AnalyticsTracker.celebTypeOf(profile.isCeleb).id,
                    )
                }
            }
            is VideoCallingScreenIntent.OnOtherUserVideoMute -> {
                // isLiveCallFlow holds the mute flag as given, while currentState records the
                // opposite as sendingVideo.
                isLiveCallFlow.value = intent.isMuted
                currentState.update { it.copy(sendingVideo = intent.isMuted.not()) }
            }
        }
    }
}
