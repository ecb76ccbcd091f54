/*
 * Defines the closed set of events that the video-calling screen can report: user taps, Activity
 * lifecycle steps, call state changes and remote stream statistics from the Agora RTC engine.
 * Events with no data are singleton objects, so every report of such an event is the same
 * instance. Events that carry a value are data classes, so two intents with equal payloads compare
 * equal. The types only describe events and impose no order of their own.
 */
package to.valreza.android.ui.model.videoCalling

import io.agora.rtc2.IRtcEngineEventHandler
import java.io.File
import to.valreza.android.api.model.videoCall.CallType

/**
 * Because it is a sealed interface, the compiler knows every subtype, so a when expression over it
 * can be exhaustive without an else branch.
 */
sealed interface VideoCallingScreenIntent {
    // 필요권한 모두 허가됨
    object PermissionGrantedIntent : VideoCallingScreenIntent

    // SDK 초기화 됨
    object SDKInitiatedIntent : VideoCallingScreenIntent

    // 통화 준비(/프롬프트) 화면 나가기 버튼 클릭
    object PrepareScreenCancelBtnClicked : VideoCallingScreenIntent

    // 통화 준비(/프롬프트) 화면 전화걸기 버튼 클릭
    object CreateCallBtnClick : VideoCallingScreenIntent

    /**
     * 필터 팁 클릭
     */
    object FilterTipClickIntent : VideoCallingScreenIntent

    // 통화 준비(/프롬프트) 화면 사라짐
    object PrepareScreenDisposed : VideoCallingScreenIntent

    /**
     * A single shared instance stands for every user interaction, so no detail of the interaction
     * travels with it.
     */
    object OnUserInteraction : VideoCallingScreenIntent
    /**
     * Carries the CallType from the API model that the toggle button selected.
     */
    data class CallTypeToggleBtnClicked(val callType: CallType) : VideoCallingScreenIntent
    /**
     * Wraps a CallFee value. Two instances holding equal fees compare equal.
     */
    data class FeeSetting(val callFee: CallFee) : VideoCallingScreenIntent

    // 보내는 이 상태 진입
    object SendingIntent : VideoCallingScreenIntent

    // 받는 이 상태 진입
    object ReceivingIntent : VideoCallingScreenIntent
    /**
     * Carries nothing, unlike ConnectedIntent, which holds the other side's Agora uid.
     */
    object JoinIntent : VideoCallingScreenIntent

    // 연결 성공 ( agora channel 에서 상대방을 만났음 )
    data class ConnectedIntent(
        val otherAgoraUid: Int
    ) : VideoCallingScreenIntent

    /**
     * Carries no uid, so it cannot say which remote user went offline.
     */
    object OtherUserOfflineIntent : VideoCallingScreenIntent

    // 보내는 중에 전화끊음
    object SendingCancelIntent : VideoCallingScreenIntent

    // 전화 거절
    data class RejectIntent(val exitReason: ExitReason) : VideoCallingScreenIntent

    // 받았는데 전화받기 버튼을 누름
    object ReceivingAcceptIntent : VideoCallingScreenIntent

    /**
     * 공지글 터치
     */
    object NoticeTouchIntent : VideoCallingScreenIntent
    /**
     * The text is a plain String, and this type accepts it as given, including an empty value.
     */
    data class NoticeEditIntent(val text: String) : VideoCallingScreenIntent

    // 카메라 전후면 전환
    object SwitchCameraAreaIntent : VideoCallingScreenIntent

    // 신고하기
    data class ReportIntent(val reason: String) : VideoCallingScreenIntent

    // 음소거 토글 누름
    object ToggleMuteSettingIntent : VideoCallingScreenIntent

    // 스피커폰 토글 누름
    object ToggleSpeakerPhoneSettingIntent : VideoCallingScreenIntent

    // 카메라 토글 누름 (원격)
    object ToggleRemoteCameraIntent : VideoCallingScreenIntent

    // 카메라 토글 누름 (로컬)
    object ToggleLocalCameraIntent : VideoCallingScreenIntent

    // Activity On Resume
    object OnResumeIntent : VideoCallingScreenIntent

    // Activity On Stop
    object OnStopIntent : VideoCallingScreenIntent

    // 상대방 비디오 음소거 상태 변경
    data class OnOtherUserVideoMute(val isMuted: Boolean) : VideoCallingScreenIntent

    /**
     * Activity lifecycle event alongside OnResumeIntent and OnStopIntent.
     */
    object OnDestroyIntent : VideoCallingScreenIntent

    /* 충전 다이얼로그 노출 변경 */
    data class ChargeDialogVisibilityChangeIntent(val isVisible: Boolean) : VideoCallingScreenIntent

    object FilterPanelOpenIntent : VideoCallingScreenIntent

    /**
     * A toggle with no payload, so the layer's current state is not carried in the intent.
     */
    object ToggleHeartsSettingLayerIntent : VideoCallingScreenIntent

    /**
     * The heart count is an unchecked Int. This type does not reject zero or negative values.
     */
    data class SelectHeartsToSendIntent(val hearts: Int) : VideoCallingScreenIntent

    /**
     * 후원하기 클릭
     */
    object DonationIntent : VideoCallingScreenIntent

    /**
     * Carries an ExitReason, as RejectIntent does, so both intents report a reason with the event.
     */
    data class ExitIntent(val exitReason: ExitReason) : VideoCallingScreenIntent

    /**
     * 이미지 업로드
     */
    data class ImageUploadIntent(val image: File) : VideoCallingScreenIntent

    /* 원격 비디오 상태 로깅 */
    data class RemoteVideoStatusLoggingIntent(val remoteVideoStats: IRtcEngineEventHandler.RemoteVideoStats?) :
        VideoCallingScreenIntent

    /**
     * The stats are nullable, as in the video variant, so whatever handles this intent must allow
     * a missing RemoteAudioStats.
     */
    data class RemoteAudioStatusLoggingIntent(val remoteAudioStats: IRtcEngineEventHandler.RemoteAudioStats?) :
        VideoCallingScreenIntent

    /**
     * 준비 화면 '통화 가격' 클릭
     */
    object PrepareCallPriceClick : VideoCallingScreenIntent
    /**
     * 무료 클릭
     */
    object PrepareCallPriceFreeClick : VideoCallingScreenIntent
    /**
     * 직접 입력 클릭
     */
    object PrepareCallPriceInputClick : VideoCallingScreenIntent
    /**
     * 하트 기본값 버튼 클릭
     */
    data class PrepareCallPriceDefaultClick(val hearts: Int) : VideoCallingScreenIntent
}
