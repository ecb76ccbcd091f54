package to.valreza.android.ui.chatroom

/**
 * 플레이어 관리하기 interface
 */
interface PlayerController : PlayerFactory {

    /**
     * 현재 플레이어 pause 하기
     */
    fun pause()

    /**
     * 현재 플레이어 해제하기
     */
    fun release()

}
