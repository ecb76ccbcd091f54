package to.valreza.android.ui.chatroom

import androidx.lifecycle.LiveData

/**
 * 플레이어 컨트롤
 */
interface Player {

    /**
     * 플레이 하기
     */
    fun play()

    /**
     * 일시정지
     */
    fun pause()

    /**
     * 재생위치
     */
    fun getPosition(): Int

    /**
     * 재생 시간
     */
    fun getDuration(): Int

    /**
     * 재생 여부
     */
    fun isPlaying(): Boolean

    /**
     * 플레이어 중지
     */
    fun stop()

    /**
     * 플레이어 해제
     */
    fun release()

    /**
     * 플레이상태
     */
    val playbackState: LiveData<PlayerState>
}
