package to.valreza.android.ui.model.videoCalling

import to.valreza.android.ui.billing.chargeDialog.ChargeDialogLaunchSourceType
import to.valreza.android.ui.model.component.CustomToast

/**
 * 화상통화 UI 이벤트
 */
sealed interface VideoCallingUiEvent {

    /**
     * 내 카메라 전환 요청 이벤트
     */
    object SwitchMyCameraEvent : VideoCallingUiEvent

    /**
     * 신고 이벤트
     */
    object ReportEvent : VideoCallingUiEvent

    /**
     * 신고 결과 바텀시트 열기 이벤트
     */
    object ReportResultBottomSheetOpen : VideoCallingUiEvent

    /**
     * 로컬 스피커폰 토글 이벤트
     */
    data class SpeakerPhoneToggleEvent(val enabled: Boolean) : VideoCallingUiEvent

    /**
     * 로컬 비디오 토글 이벤트
     */
    data class LocalCameraStreamToggleEvent(val enabled: Boolean) : VideoCallingUiEvent

    /**
     * 리모트 비디오 토글 이벤트
     */
    data class RemoteCameraStreamToggleEvent(val enabled: Boolean) : VideoCallingUiEvent

    /**
     * 로컬 마이크 토글 이벤트
     */
    data class LocalAudioStreamToggleEvent(val enabled: Boolean) : VideoCallingUiEvent

    /**
     * 큰 화면/작은 화면 카메라 전환 이벤트
     */
    data class SwitchCameraViewEvent(val isMyCameraInBigScreen: Boolean) :
        VideoCallingUiEvent

    /**
     * 후원 애니메이션 이벤트
     */
    data class DonationAnimationEvent(val diff: Int) :
        VideoCallingUiEvent

    /**
     * 토스트 이벤트
     */
    data class ToastEvent(val msg: String) : VideoCallingUiEvent
    /**
     * 하트 부족 이벤트
     */
    data class HeartInsufficient(val chargeDialogLaunchSourceType: ChargeDialogLaunchSourceType) : VideoCallingUiEvent
    /**
     * 하트 충전 다이얼로그 열기 이벤트
     */
    data class OpenChargeDialog(val minPrice: Int) : VideoCallingUiEvent


    /**
     * 쪽지 작성 요청 이벤트
     */
    object NoticeEditEvent : VideoCallingUiEvent

    /**
     * Asks the screen to check that the call is still connecting after the sending timeout.
     */
    object EnsureConnectionEvent : VideoCallingUiEvent

    /**
     * 기능관련 토스트 이벤트
     */
    data class CustomToastEvent(val customToast: CustomToast) : VideoCallingUiEvent
}
