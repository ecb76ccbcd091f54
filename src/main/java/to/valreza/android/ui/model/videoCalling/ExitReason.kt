package to.valreza.android.ui.model.videoCalling

/**
 * video-call 서비스 모바일 앱에서 Agora 채널에서 나갈때 사용되는 ExitReason
 */
enum class ExitReason(val id: String) {
  /** 영상통화가 발신 되었으나 Agora 채널에 합류하기 전에 Explicit 하게 취소한경우 */
  EXPLICITLY_CANCELLED("explicitlyCancelled"),

  /** Remote 유저가 agora 채널에서 나간경우 */
  AGORA_CLOSED("agoraClosed"),

  /** 통화 종료 시 하트 잔액 부족한 경우 */
  NO_HEART_TO_CHARGE("noHeartToCharge"),

  /** 영상통화가 Explicit 하게 거절 된 경우 */
  EXPLICITLY_REJECTED("explicitlyRejected"),

  /** 영상통화 종료 버튼을 Explicit 하게 누른 경우(Agora 채널에 합류한 뒤) */
  EXPLICITLY_FINISHED("explicitlyFinished"),

  /** 영상통화가 발신 되었으나 아무도 응답하지 않았고 Client에서 timeout 된 경우 */
  CALL_TIMEOUT("callTimeout"),

  /** 신고 버튼을 누른경우 */
  REPORTED("reported"),

  /** Video Call 서비스를 시작하기 위해 요구되는 Permission이 미허용 된 경우 */
  NO_PERMISSION("noPermission"),

  /** 하트 차감에 실패한 경우 */
  CHARGE_FAILED("chargeFailed"),

  /** Agora token 만료된 경우 */
  TOKEN_EXPIRED("tokenExpired"),

  /** 이미 다른 세션에서 Agora 채널에 있는 경우 */
  CALLING_IN_OTHER_SESSION("callingInOtherSession"),

  /** 라이브 송출중인 경우 */
  LIVE_STREAMING("liveStreaming"),

  /** 화면 녹화 / 캡쳐 감지 */
  CAPTURE_DETECTED("captureDetected"),

  /** Idle time 에 User Interaction 없이 너무 오래 지속될 경우 */
  IDLE_TOO_LONG("idleTooLong");

  /**
   * The reason text a cancel request carries: the wire id.
   */
  fun getCancelReason(): String = id
}
