/*
 * Ordered stages of a video call's lifecycle, from before connection through permission, setup,
 * ringing or receiving, connecting, connected and closed.
 */
package to.valreza.android.ui.model.videoCalling

enum class CallState {
  /** 영상통화 연결을 시도하기 전 */
  INITIATING,

  /** 권한을 허가받은 이후 상태 */
  PERMISSION_GRANTED,

  /** 세션 시작(initiate) 이후 상태 */
  INITIATED,

  /** 영상통화 연결을 위해 설정을 받아오는 시점 */
  CONFIGURE,

  /** Callee를 호출하여 벨을 울리는 시점 */
  SENDING,

  /** 전화가 걸려왔을 경우 */
  RECEIVING,

  /** 영상통화 연결을 시도하는 시점 */
  CONNECTING,

  /** 영상통화가 연결되어 Agora 영상을 연결하는 시점 */
  CONNECTED,

  /** 영상통화가 종료된 시점 */
  CLOSED;

  /**
   * A call has started once it rings, is received or is being connected or connected.
   */
  val isStarted: Boolean
    get() = this in SENDING..CONNECTED
}

