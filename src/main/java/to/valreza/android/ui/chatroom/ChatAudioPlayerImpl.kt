/*
 * Wraps one MediaPlayer for a chat audio message and publishes its state as LiveData: Idle while
 * preparing, Stopped once ready or finished, Playing with a position polled every 100 ms, and
 * Paused with the position where it halted. The MediaPlayer is prepared asynchronously on
 * construction, and play() or cancelRelease() rebuilds it after release() has dropped it. The
 * optional listener is told before each play and when playback completes after a release, which
 * lets an owner keep a single active player.
 */
package to.valreza.android.ui.chatroom

import android.media.MediaPlayer
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import logging.AppLogger
import to.valreza.android.utils.Log
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart

@StabilityInferred(parameters = 0)
class ChatAudioPlayerImpl(
    private val createPlayer: () -> MediaPlayer,
    private val listener: PlayerStateListener? = null
) : Player {
    companion object {
        const val TAG = "ChatAudioPlayerImpl"
    }

    private var playJob: Job? = null

    private val stateLiveData = MutableLiveData<PlayerState>(PlayerState.Idle)

    /**
     * Set by release() and cleared by cancelRelease(); on completion it decides whether the
     * listener is told.
     */
    private var released = false
    /**
     * Built eagerly; the state stays Idle until the prepared callback moves it to Stopped.
     */
    private var player: MediaPlayer? = createPlayer.invoke().also { if (it != null) prepare(it) }

    /**
     * Listeners are set before prepareAsync so the prepared callback cannot be missed;
     * shouldStartNow makes that callback start playback at once.
     */
    fun prepare(player: MediaPlayer, shouldStartNow: Boolean = false) {
        player.setOnPreparedListener {
            onPlayerPrepared(shouldStartNow, it)
        }
        player.setOnInfoListener { mp, what, extra ->
            onPlayerInfo(mp, what, extra)
        }
        player.prepareAsync()
    }

    private fun onPlayerPrepared(shouldStartNow: Boolean, player: MediaPlayer) {
        stateLiveData.value = PlayerState.Stopped
        if (shouldStartNow) {
            play()
        }
    }

    private fun onPlayerInfo(
        player: MediaPlayer,
        what: Int,
        extra: Int
    ): Boolean {
        Log.verbose(TAG, "player info $what, $extra")
        // Returning false reports the info event as not handled, so it is only logged.
        return false
    }

    private fun onPlayerCompletion(it: MediaPlayer) {
        stateLiveData.value = PlayerState.Stopped
        if (released) {
            Log.verbose(TAG, "released 2")
            listener?.onPlayerAttached(this)
        }
    }

    /**
     * Both getters fall back to 0 when there is no player or the MediaPlayer throws, for example
     * in an illegal state.
     */
    override fun getDuration(): Int = try {
        player?.duration ?: 0
    } catch (e: Exception) {
        Log.errorWithThrowable(TAG, "getDuration failed", e)
        0
    }

    override fun getPosition(): Int = try {
        player?.currentPosition ?: 0
    } catch (e: Exception) {
        Log.errorWithThrowable(TAG, "getPosition failed", e)
        0
    }

    override fun isPlaying(): Boolean {
        return try {
            player?.isPlaying == true
        } catch (e: IllegalStateException) {
            Log.warnWithThrowable(TAG, "while check isPlaying", e)
            try {
                player?.prepareAsync()
            } catch (prepareError: Exception) {
                Log.warnWithThrowable(TAG, "failed to prepare Async", prepareError)
            }
            false
        }
    }

    override val playbackState: LiveData<PlayerState>
        get() {
            return stateLiveData
        }

    override fun play() {
        // Notifies the listener first so an owner can pause whichever other player was active
        // before this one starts.
        listener?.onPlayerDetached(this)
        AppLogger.log("playerState ${player == null}")
        if (player == null) { // create play instance for now
            synchronized(this) {
                Log.verbose(TAG, "play, player is null, so start initialize")
                stateLiveData.value = PlayerState.Idle
                player = createPlayer.invoke()
                Log.verbose(TAG, "play, create is done")
                // Autostart is requested here, so this call returns and playback begins from the
                // prepared callback.
                prepare(player!!, shouldStartNow = true)
            }
            return
        } else {
            val state = stateLiveData.value
            // Idle means preparation is still running, so the call is dropped instead of starting
            // an unprepared player.
            if(state == PlayerState.Idle) return
        }

        val currentPlayer = player
        if (currentPlayer != null) {
            try {
                currentPlayer.start()

                synchronized(currentPlayer) {
                    playJob?.cancel()
                    playJob = createScope(Dispatchers.Main)
                        .valrezaLaunchWithStart {
                            try {
                                while (this@ChatAudioPlayerImpl.isPlaying()) {
                                    // Example: 2.3 seconds in, the state becomes Playing(2300),
                                    // refreshed about ten times a second until isPlaying() turns
                                    // false.
                                    val state = PlayerState.Playing(currentPlayer.currentPosition)
                                    stateLiveData.value = state
                                    delay(100)
                                }
                            } catch (e: IllegalStateException) {
                                Log.infoWithThrowable(TAG, "error while update status", e)
                            }
                        }
                }

                currentPlayer.setOnCompletionListener {
                    onPlayerCompletion(it)
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to play audio", e)
            }
        }
    }

    override fun pause() {
        val currentPlayer = player
        // Pause only acts from Playing, so a pause while Idle, Stopped or Paused does nothing.
        if (currentPlayer != null && stateLiveData.value is PlayerState.Playing) {
            try {
                currentPlayer.pause()
                stateLiveData.value = PlayerState.Paused(currentPlayer.currentPosition)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to pause", e)
            }
        }
    }

    override fun stop() {
        Log.verbose(TAG, "stop")
        synchronized(this) {
            playJob?.cancel()
            playJob = null
        }
        // Only Playing or Paused players are rewound; inside run, pause() and seekTo() address the
        // MediaPlayer, leaving it at position 0 and marked Stopped.
        if (
            stateLiveData.value != PlayerState.Stopped &&
            stateLiveData.value != PlayerState.Idle) {
            val currentPlayer = player
            currentPlayer?.run {
                try {
                    pause()
                    this.seekTo(0)
                } catch (e: IllegalStateException) {
                    Log.infoWithThrowable(TAG, "error while stop", e)
                }
                stateLiveData.value = PlayerState.Stopped
            }
        }
    }

    fun cancelRelease() {
        // A player that was never released is left alone; otherwise the flag is cleared and, if
        // the MediaPlayer is gone, a new one is built that starts once prepared.
        if(!released) return
        Log.verbose(TAG, "cancel release")
        released = false
        if (player != null) return

        synchronized(this) {
            Log.verbose(TAG, "play, player is null, so start initialize")
            stateLiveData.value = PlayerState.Idle
            player = createPlayer.invoke()
            Log.verbose(TAG, "play, create is done")
            prepare(player!!, shouldStartNow = true)
        }
    }

    override fun release() {
        val currentPlayer = player
        if (currentPlayer != null) {
            try {
                // On failure the player reference and released flag stay unchanged.
                currentPlayer.stop()
                currentPlayer.release()
                player = null
                released = true
                stateLiveData.value = PlayerState.Stopped
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to stop and release", e)
            }
        }
    }
}
