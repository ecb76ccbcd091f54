/*
 * Wraps one MediaPlayer behind MediaController.MediaPlayerControl so a controller widget can drive
 * audio playback. A load call creates a fresh player, sets its source and starts asynchronous
 * preparation. The listener setters act on whichever player exists when they are called and do
 * nothing when none does, so they must follow a load. Until a player exists, queries return -1 or
 * false and control calls do nothing. The control allows pausing but reports that it cannot seek.
 */
package media

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.widget.MediaController

class AudioPlayer : MediaController.MediaPlayerControl {
    private val tag = "ValrezaAudioPlayer"
    private var player: MediaPlayer? = null
    /**
     * Probes the player with isPlaying, so a player that exists but throws IllegalStateException
     * counts as absent.
     */
    fun hasPlayer(): Boolean {
        return try {
            if (player != null) {
                isPlaying()
                true
            } else {
                false
            }
        } catch (e: IllegalStateException) {
            // player is not null but in a state that does not allow querying it
            false
        } catch (e: Exception) {
            throw e
        }
    }

    fun release() {
        player?.release()
        player = null
    }

    fun loadUri(context: Context, uri: Uri) {
        release()
        val mediaPlayer = MediaPlayer()
        // Later listener setters and queries target this new player from here on.
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(context, uri)
        } catch (e: Exception) {
            release()
            throw e
        }
        mediaPlayer.prepareAsync()
    }

    fun loadPath(path: String) {
        release()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(path)
        } catch (e: Exception) {
            release()
            throw e
        }
        mediaPlayer.prepareAsync()
    }

    override fun canPause(): Boolean {
        return true
    }

    // Pass-through functions to the underlying player
    fun setCompletionListener(listener: MediaPlayer.OnCompletionListener) = player?.apply {
        setOnCompletionListener(listener)
    }

    override fun canSeekBackward(): Boolean {
        return false
    }

    override fun canSeekForward(): Boolean {
        return false
    }

    fun setErrorListener(listener: MediaPlayer.OnErrorListener) = player?.apply {
        setOnErrorListener(listener)
    }

    /**
     * A value of -1 means no player has been loaded.
     */
    override fun getAudioSessionId(): Int = player?.audioSessionId ?: -1

    /**
     * Buffering progress is not tracked, so -1 is always reported.
     */
    override fun getBufferPercentage(): Int {
        return -1
    }

    override fun getCurrentPosition(): Int = player?.currentPosition ?: -1
    override fun getDuration(): Int = player?.duration ?: -1
    fun setInfoListener(listener: MediaPlayer.OnInfoListener) = player?.apply {
        setOnInfoListener(listener)
    }

    override fun isPlaying(): Boolean = player?.isPlaying ?: false
    override fun pause() {
        player?.pause()
    }

    fun setPreparedListener(listener: MediaPlayer.OnPreparedListener) = player?.apply {
        setOnPreparedListener(listener)
    }

    override fun seekTo(pos: Int) {
        player?.seekTo(pos)
    }

    override fun start() {
        player?.start()
    }
}
