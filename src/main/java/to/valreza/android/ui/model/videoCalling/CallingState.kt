/*
 * Ringing or ended call status, each paired with a string id.
 */
package to.valreza.android.ui.model.videoCalling

/** 통화 진행 상태 */
enum class CallingState(val id: String) {
  // 전화가 걸려왔을 때/걸었을 때, bell이 진행 중 상태
  CALLING("calling"),
  CLOSED("closed")
}
