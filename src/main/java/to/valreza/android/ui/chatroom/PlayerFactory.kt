package to.valreza.android.ui.chatroom

import java.io.File

/**
 * 플레이어 팩토리
 */
interface PlayerFactory {

    /**
     * URL을 통해 플레이어를 만들기
     * @param url mediaUrl
     */
    fun createPlayerForUrl(url: String, listUid: String): Player

    /**
     * 파일을 통해 플레이어를 만들기
     */
    fun createPlayerForFile(file: File): Player
}
