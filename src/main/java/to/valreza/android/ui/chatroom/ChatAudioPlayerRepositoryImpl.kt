/*
 * Caches one ChatAudioPlayerImpl per audio source so the same message reuses its player, and
 * coordinates them so starting one pauses the previously active one. Every player handed out gets
 * cancelRelease(), which revives one that was released.
 */
package to.valreza.android.ui.chatroom

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.internal.StabilityInferred
import java.io.File

@StabilityInferred(parameters = 0)
class ChatAudioPlayerRepositoryImpl(private val context: Context) : PlayerFactory {

    companion object {
        const val TAG = "ChatAudioPlayerRepoImpl"
    }

    private val playerMap = HashMap<String, ChatAudioPlayerImpl>()

    /**
     * The player that most recently began play(); updated by PlayerCallbacks.
     */
    private var currentPlayer: Player? = null

    override fun createPlayerForUrl(url: String, listUid: String): Player {
        // Example: url "a.m4a" with listUid "7" gives key "url:a.m4a 7", so one URL in two lists
        // gets two players.
        val key = "url:$url $listUid"
        return (playerMap[key] ?: synchronized(playerMap) {
            ChatAudioPlayerImpl({
                MediaPlayer().apply {
                    setDataSource(url)
                }
            }, PlayerCallbacks(key)).apply {
                playerMap[key] = this
            }
        }).apply { cancelRelease() }
    }

    override fun createPlayerForFile(file: File): Player {
        val key = "file:${file.path}"
        return (playerMap[key] ?: synchronized(playerMap) {
            ChatAudioPlayerImpl({
                MediaPlayer().apply {
                    setDataSource(file.path)
                }
            }, PlayerCallbacks(key)).apply {
                playerMap[key] = this
            }
        }).apply { cancelRelease() }
    }

    fun releaseAll() {
        playerMap.values.forEach {
            it.release()
        }
    }

    /**
     * Releases and forgets the cached player, so the next request for this key builds a new one.
     */
    private fun removePlayerFor(key: String) {
        synchronized(playerMap) {
            playerMap[key]?.release()
            playerMap.remove(key)
        }
    }

    fun pause() {
        currentPlayer?.pause()
    }

    inner class PlayerCallbacks(private val key: String) : PlayerStateListener {
        override fun onPlayerAttached(player: Player) {
            removePlayerFor(key)
        }

        /**
         * Runs at the start of each play(): a different previously active player is paused before
         * this one becomes current.
         */
        override fun onPlayerDetached(player: Player) {
            synchronized(this@ChatAudioPlayerRepositoryImpl) {
                if (currentPlayer != player) {
                    currentPlayer?.pause()
                }
                currentPlayer = player
            }
        }
    }
}
