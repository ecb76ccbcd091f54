/*
 * Describes the whole video call screen, for both the caller and the callee, as read-only streams.
 * The StateFlows hold current values that views can read at any time, while the two SharedFlows
 * carry one-off events. Changes come in through only two entry points: onIntent for intents and
 * sendScreenEvent for UI events. Each default helper method builds one fixed intent or event and
 * forwards it to one of these two. An implementer therefore supplies the flows plus those two
 * methods and gets every helper without writing it. The companion holds the default donation
 * choices and the named marker constants.
 */
package to.valreza.android.ui.model.videoCalling

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.ably.LiveCallAblyPresenceMessage
import to.valreza.android.ably.LiveCallSessionMessage
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.api.model.videoCall.request.LiveCallClientUuidRequestBody
import to.valreza.android.api.model.videoCall.request.LiveCallRequest
import to.valreza.android.model.Profile
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogLaunchSourceType
import to.valreza.android.ui.model.faceFilter.FilterPanelState

interface VideoCallingScreenUiState {
    // 공통
    val callType: StateFlow<CallType>
    val isHost: StateFlow<Boolean>
    val passedCallId: StateFlow<String?>
    val callerUid: StateFlow<String>
    val calleeUid: StateFlow<String>
    val localUserId: StateFlow<String>
    val myProfile: StateFlow<Profile?>
    val otherProfile: StateFlow<Profile?>
    val sessionData: StateFlow<SessionData?>
    val agoraToken: StateFlow<String?>
    val agoraClientUuid: StateFlow<String?>
    /**
     * These SharedFlows carry events; unlike the StateFlows, they expose no current value that a
     * late reader could read.
     */
    val backgroundRunningEvent: SharedFlow<BackgroundRunningEvent>
    val videoCallingScreenEvent: SharedFlow<VideoCallingUiEvent>

    // 발신
    val callState: StateFlow<CallState>
    val liveCallAblyMessage: StateFlow<LiveCallSessionMessage?>

    // 송신/수신 공통
    val isVisibleBlackCover: StateFlow<Boolean>
    val isVisibleWaitVideoView: StateFlow<Boolean>
    val isVisibleConnectedLayout: StateFlow<Boolean>
    val isCancelingCreateLiveCall: StateFlow<Boolean>
    val isChargeDialogOpened: StateFlow<Boolean>
    val hasBasePrice: StateFlow<Boolean>

    // 연결 통계
    val connectedTime: StateFlow<Long?>
    val connectedTimeFormatted: StateFlow<String>

    /**
     * These are the two write paths; every default helper below ends in one of these calls or in
     * onIntent.
     */
    fun sendBackgroundRunningEvent(backgroundRunningEvent: BackgroundRunningEvent)
    fun sendScreenEvent(videoCallingScreenEvent: VideoCallingUiEvent)

    // 상태
    val isFilterOn: StateFlow<Boolean>
    val filterPanelState: FilterPanelState

    // 로컬,리모트 카메라 권한,스피커 폰 허용
    val localCameraEnabled: StateFlow<Boolean>
    val remoteCameraEnabled: StateFlow<Boolean>
    val audioEnabled: StateFlow<Boolean>
    val speakerEnabled: StateFlow<Boolean>
    val otherLiveCallCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?>
    val myLiveCallCurrentState: StateFlow<LiveCallAblyPresenceMessage.LiveCallCurrentState?>
    val liveCallPrepareState: LiveCallPrepareState
    /**
     * Every intent helper below routes through here, so an implementation sees each user action as
     * one VideoCallingScreenIntent value.
     */
    fun onIntent(intent: VideoCallingScreenIntent)

    // 발신 UI 상태
    val isVisibleWaitStatusGroup: StateFlow<Boolean>
    val textWaitStatus: StateFlow<String>
    val isVisibleLoading: StateFlow<Boolean>
    val isVisibleDescVideoChatPrice: StateFlow<Boolean>
    val fullScreenCelebProfileImage: StateFlow<String>
    val isCeleb: StateFlow<Boolean>

    // 수신 UI 상태
    val textEarnedGolds: StateFlow<String>

    // 송신/수신 공통
    val isVisibleMainCameraOffCoverGroup: StateFlow<Boolean>
    val isVisibleSubCameraOffCoverGroup: StateFlow<Boolean>
    val isVisibleButtonGreenGroup: StateFlow<Boolean>
    val textCameraOff: StateFlow<String>

    /**
     * Reads the current agoraClientUuid value with a non-null assertion, so it throws a
     * NullPointerException while that flow still holds null; call it only after the uuid has been
     * set.
     */
    fun getLiveCallClientUuidRequestBody(): LiveCallClientUuidRequestBody {
        return LiveCallClientUuidRequestBody(agoraClientUuid.value!!)
    }

    // 송신/수신 공통 현재 join한 agora의 uid
    val otherAgoraUid: StateFlow<Int?>

    // 실제 서버의 callId
    val liveCallRequest: StateFlow<LiveCallRequest?>

    // 하트 사용
    val selectedHeartCount: StateFlow<Int?>
    val heartsToSend: StateFlow<Map<Int, Boolean>>
    val isHeartSettingLayerOpen: StateFlow<Boolean>

    // 본인 카메라가 큰 화면에 있는지 알려준다.
    val isMyCameraInBigScreen: StateFlow<Boolean>

    // 송신/수신 공통
    val isVisibleButtonRedGroup: StateFlow<Boolean>
    val isVisibleSubVideoViewGroup: StateFlow<Boolean>

    // 수신 UI State
    val isNoticeFolded: StateFlow<Boolean>
    val noticeText: StateFlow<String>
    val hasAccepted: StateFlow<Boolean>
    /**
     * Returns the private companion list 1, 10, 50 and 100 for every implementation that does not
     * override this method.
     */
    fun defaultDonationHearts(): List<Int> {
        return defaultDonationHearts
    }

    fun sendNoticeEditIntent(noticeEditIntent: VideoCallingScreenIntent.NoticeEditIntent) {
        onIntent(noticeEditIntent)
    }

    fun sendReceivingAcceptIntent() {
        onIntent(VideoCallingScreenIntent.ReceivingAcceptIntent)
    }

    /**
     * Sends two intents in order: the chosen amount is recorded first, then the heart settings
     * layer is toggled. Picking an amount therefore also flips the layer's open state, for example
     * closing it if it was open.
     */
    fun sendSelectHeartsToSendIntentIntent(hearts: Int) {
        onIntent(VideoCallingScreenIntent.SelectHeartsToSendIntent(hearts))
        sendToggleHeartSettingLayerIntent()
    }

    fun sendToggleHeartSettingLayerIntent() {
        onIntent(VideoCallingScreenIntent.ToggleHeartsSettingLayerIntent)
    }

    fun sendDonationIntent() {
        onIntent(VideoCallingScreenIntent.DonationIntent)
    }

    fun sendNoticeTouchIntent() {
        onIntent(VideoCallingScreenIntent.NoticeTouchIntent)
    }

    fun sendFilterPanelOpenIntent() {
        onIntent(VideoCallingScreenIntent.FilterPanelOpenIntent)
    }

    fun sendToggleLocalCameraIntent() {
        onIntent(VideoCallingScreenIntent.ToggleLocalCameraIntent)
    }

    fun sendToggleRemoteCameraIntent() {
        onIntent(VideoCallingScreenIntent.ToggleRemoteCameraIntent)
    }

    fun sendToggleMuteSettingIntent() {
        onIntent(VideoCallingScreenIntent.ToggleMuteSettingIntent)
    }

    fun sendToggleSpeakerPhoneSettingIntent() {
        onIntent(VideoCallingScreenIntent.ToggleSpeakerPhoneSettingIntent)
    }

    // 발신 수신 이벤트 처리
    fun sendHeartInSufficientEventByBtn() {
        sendScreenEvent(VideoCallingUiEvent.HeartInsufficient(ChargeDialogLaunchSourceType.VIDEO_CHAT_BUTTON))
    }

    fun sendReportEvent() {
        sendScreenEvent(VideoCallingUiEvent.ReportEvent)
    }

    fun sendMyCameraSwitchEvent() {
        sendScreenEvent(VideoCallingUiEvent.SwitchMyCameraEvent)
    }

    // 수신 이벤트 처리
    fun sendNoticeEditEvent() {
        sendScreenEvent(VideoCallingUiEvent.NoticeEditEvent)
    }

    /**
     * Always tags the exit with EXPLICITLY_FINISHED; other exit reasons must go through onIntent
     * directly.
     */
    fun sendExplicitExitIntent() {
        onIntent(VideoCallingScreenIntent.ExitIntent(ExitReason.EXPLICITLY_FINISHED))
    }

    // 발신/수신 공통
    fun sendSwitchCameraScreenIntent() {
        onIntent(VideoCallingScreenIntent.SwitchCameraAreaIntent)
    }

    companion object {
        /**
         * Because this list is private, outside code reaches it only through
         * defaultDonationHearts().
         */
        private val defaultDonationHearts = listOf(1, 10, 50, 100)
        /**
         * These are named markers for a connected time and user ids that are not defined. The id
         * markers are readable text, so a check against them matches only that exact string.
         */
        const val CONNECTED_TIME_NOT_DEFINED: Long = -1
        const val LOCAL_USER_ID_NOT_DEFINED = "local user id not defined"
        const val HOST_USER_ID_NOT_DEFINED = "host user id not defined"
        const val CALLEE_USER_ID_NOT_DEFINED = "callee user id not defined"
    }
}
