/*
 * Extra detail on why a call closed, with a string id.
 */
package to.valreza.android.ui.model.videoCalling

enum class ClosedReasonDetail(val id: String) {
  // 전화 오고 시간 초과로 끊긴 경우
  CALL_TIME_OUT("callTimeout")
}
