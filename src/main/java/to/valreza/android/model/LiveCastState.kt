/*
 * Models each phase of a live broadcast as one sealed state, so callers can match on it
 * exhaustively. Only Broadcasting carries stream data, and the shared accessor below exposes it.
 */
package to.valreza.android.model

sealed class LiveCastState {
    /**
     * Returns the livestream inside Broadcasting data, and null in every other state, so callers
     * need not match on the subclass to read it.
     */
    val broadcastingLiveStreamInfo: LiveStreamInfoExtended?
        get() = when (this) {
            is Broadcasting -> this.data.livestream
            else -> null
        }

    // 초기화 상태
    object Init : LiveCastState()
    // 권한 요청 중
    object RequestingPermission : LiveCastState()
    // 로딩 중
    object Loading : LiveCastState()
    // 방송 설정 중
    data class Configuring(
        val config: LiveCastConfiguringData
    ) : LiveCastState()
    // 방송 설정 중 (배경 이미지 변경)
    data class ConfiguringBackgroundImage(
        val config: LiveCastConfiguringData
    ) : LiveCastState()
    // 방송 생성 중
    data class Creating(
        val params: LiveCreationParams
    ) : LiveCastState()
    // 방송 중
    data class Broadcasting(
        val data: LiveCastBroadcastingData
    ) : LiveCastState()
    // 방송 종료
    data class Closed(
        val isError: Boolean,
        val description: String? = null
    ) : LiveCastState()
    // 퇴장 중
    object Leaving : LiveCastState()
}
