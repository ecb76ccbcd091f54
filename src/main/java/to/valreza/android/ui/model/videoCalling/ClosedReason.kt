/*
 * Reasons a call ended, each with its own string id.
 */
package to.valreza.android.ui.model.videoCalling

/** 전화가 종료되었을 경우 */
enum class ClosedReason(val id: String) {
  FINISHED("finished"),
  CANCELED("cancelled"),
  REJECTED("rejected")
}
