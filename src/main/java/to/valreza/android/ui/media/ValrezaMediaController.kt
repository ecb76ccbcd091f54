/*
 * Drives a seek bar, a play/pause button and time labels for either an AudioPlayer or a VideoView,
 * both handled through the MediaPlayerControl interface. prepareAudio or prepareVideo must come
 * first: each stores the player and wires the prepared, info, error and completion callbacks,
 * which set the prepared flag, set up the UI and publish a MediaStatus through LiveData. While
 * playing, progressRunnable loops every 100 ms through updateProgressDisplay and
 * scheduleProgressUpdate, copying the position into savedProgress. pauseView and resumeView carry
 * savedProgress across lifecycle pauses, and release frees the players.
 */
package to.valreza.android.ui.media

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.SeekBar
import android.widget.VideoView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.MediaControllerBinding
import media.AudioPlayer
import to.valreza.android.R
import to.valreza.android.utils.Log
import to.valreza.android.utils.formatMillisClock

class ValrezaMediaController(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        const val TAG = "ValrezaMediaController"
    }

    /**
     * Reads the player position and calls updateProgressDisplay, which posts this runnable again,
     * so it repeats for as long as playback continues.
     */
    private val progressRunnable: Runnable
    private var mediaPlayer: MediaController.MediaPlayerControl? = null
    private var videoView: VideoView? = null
    private var audioPlayer: AudioPlayer? = null
    private var stateListener: OnMediaStateChangedListener? = null
    /**
     * Gates seeking and togglePlaybackIfPrepared; set true by the prepared callbacks or
     * resumeView, and false on error or in pauseView.
     */
    private var prepared = false
    /**
     * Last displayed position in milliseconds; it is shown again when a seek happens before
     * preparation and is passed to onPaused.
     */
    private var savedProgress = 0
    private val binding: MediaControllerBinding = MediaControllerBinding.inflate(LayoutInflater.from(context), this, true)

    private val mediaStatusData = MutableLiveData(MediaStatus.INITIAL)

    val mediaStatusLiveData: LiveData<MediaStatus> get() = mediaStatusData

    init {
        progressRunnable = Runnable {
            val player = mediaPlayer
            if (player != null) {
                updateProgressDisplay(player.currentPosition)
            }
        }

        // A registered listener takes over play/pause handling entirely; without one, playback
        // toggles only once the media is prepared.
        binding.playPauseButton.setOnClickListener {
            val listener = stateListener
           if(listener != null){
                listener.onPlayPauseClicked()
            } else {
               togglePlaybackIfPrepared()
           }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Stops the update loop so periodic ticks do not move the thumb while the user
                // drags it.
                removeCallbacks(progressRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mediaPlayer?.apply {
                    if (seekBar != null) {
                        if (prepared) {
                            seekTo(seekBar.progress)
                            // Refreshes the labels and restarts the update loop if the player is
                            // still playing.
                            seekAndRefresh(seekBar.progress)
                        } else {
                            // Snaps the thumb back, because the seek cannot be applied before
                            // preparation.
                            seekBar.progress = savedProgress
                        }
                    }
                }
            }
        })
    }

    private fun setMediaPlayer(player: MediaController.MediaPlayerControl) {
        mediaPlayer = player
    }

    // PAUSED is only applied while currently PLAYING; any other status is applied directly
    private fun setMediaStatus(status: MediaStatus) {
        val previousStatus = mediaStatusData.value
        when(status){
            MediaStatus.PAUSED ->{
                // For example, pauseView after COMPLETED leaves the status as COMPLETED.
                if (previousStatus == MediaStatus.PLAYING) {
                    mediaStatusData.value = status
                }
            }
            else -> {
                mediaStatusData.value = status
            }
        }
    }

    /**
     * Only the audio path publishes PREPARING and PREPARED statuses.
     */
    fun prepareAudio(player: AudioPlayer, audioSource: Uri) {
        setMediaStatus(MediaStatus.PREPARING)
        stateListener?.onPreparing()
        audioPlayer = player
        setMediaPlayer(player)
        audioPlayer?.apply {
            loadPath(audioSource.toString())
            setPreparedListener {
                Log.debug(TAG, "audioPlayer onPrepared")
                prepared = true
                initPlaybackUi()
                setMediaStatus(MediaStatus.PREPARED)
                stateListener?.onPrepared()
            }
            setInfoListener { _, info, _ ->
                stateListener?.onInfo(info)
                false
            }
            setErrorListener { _, _, _ ->
                prepared = false
                setMediaStatus(MediaStatus.ERROR)
                stateListener?.onError()
                false
            }
            // Rewinds to 0 and shows 0:00 with the play icon; stopProgressUpdate runs last, so it
            // also cancels anything refreshControls scheduled.
            setCompletionListener {
                seekTo(0)
                savedProgress = 0
                refreshControls()
                stopProgressUpdate()
                setMediaStatus(MediaStatus.COMPLETED)
                stateListener?.onCompleted()
            }
        }
    }

    /**
     * Unlike audio, no PREPARING or PREPARED status is published here.
     */
    fun prepareVideo(player: VideoView, videoSource: Uri) {
        videoView = player
        setMediaPlayer(videoView as VideoView)
        videoView?.apply {
            requestFocus()
            setVideoURI(videoSource)
            setOnPreparedListener { mp ->
                Log.debug(TAG, "videoPlayer onPrepared, savedProgress: $savedProgress")
                prepared = true
                initPlaybackUi()
                stateListener?.onPrepared()
                // Restores the position kept in savedProgress, for example after resumeView.
                seekTo(savedProgress)
                refreshControls()
            }
            setOnInfoListener { _, info, _ ->
                stateListener?.onInfo(info)
                false
            }
            setOnErrorListener { _, _, _ ->
                prepared = false
                setMediaStatus(MediaStatus.ERROR)
                stateListener?.onError()
                false
            }
            setOnCompletionListener {
                seekTo(0)
                savedProgress = 0
                refreshControls()
                stopProgressUpdate()
                setMediaStatus(MediaStatus.COMPLETED)
                stateListener?.onCompleted()
            }
        }
    }

    /**
     * Does not check prepared; togglePlaybackIfPrepared and the button handler do that.
     */
    fun togglePlayback() {
        val player: MediaController.MediaPlayerControl? = mediaPlayer
        if (player != null) {
            if (player.isPlaying) {
                // If the player cannot pause, nothing changes apart from the icon refresh below.
                if (player.canPause()) {
                    player.pause()
                    removeCallbacks(progressRunnable)
                    setMediaStatus(MediaStatus.PAUSED)
                    stateListener?.onPaused(savedProgress)
                }
            } else {
                player.start()
                // Starts the update loop at once instead of after the first delay.
                post(progressRunnable)
                setMediaStatus(MediaStatus.PLAYING)
                stateListener?.onPlaying()
            }
            updatePlayPauseIcon()
        }
    }

    fun updatePlayPauseIcon() {
        mediaPlayer?.apply {
            if (isPlaying) {
                binding.playPauseButton.setImageResource(R.drawable.ic_media_controller_pause)
            } else {
                binding.playPauseButton.setImageResource(R.drawable.ic_media_controller_play)
            }
        }
    }

    /**
     * Shows the stored savedProgress, not the player's live position.
     */
    fun syncProgress() {
        val player = mediaPlayer
        if (player != null) {
            val progress = savedProgress
            updateProgressDisplay(progress)
        }
    }

    /**
     * For example, progress 65000 sets the thumb to 65000, formats the label from 65000 ms and
     * posts the next tick in 100 ms if playing.
     */
    fun updateProgressDisplay(progress: Int) {
        binding.seekBar.progress = progress
        updateTimeText(progress.toLong())
        scheduleProgressUpdate()
        savedProgress = progress
    }

    /**
     * Unlike updateProgressDisplay, this leaves savedProgress unchanged; the Long is narrowed to
     * Int for the seek bar.
     */
    fun updateSeekBarProgress(progress: Long) {
        binding.seekBar.progress = progress.toInt()
        updateTimeText(progress)
        scheduleProgressUpdate()
    }

    fun updateTimeText(progress: Long) {
        binding.currentPositionText.text = progress.formatMillisClock()
    }

    fun refreshControls() {
        updatePlayPauseIcon()
        syncProgress()
    }

    private fun seekAndRefresh(progress: Int) {
        updatePlayPauseIcon()
        updateProgressDisplay(progress)
    }

    fun togglePlaybackIfPrepared() {
        if (prepared) {
            togglePlayback()
        }
    }

    /**
     * A null duration leaves the current label as it is.
     */
    fun setDuration(duration: Long?) {
        if (duration != null) binding.durationText.text = duration.formatMillisClock()
    }

    fun setMediaPrepared(flag: Boolean) {
        prepared = flag
    }

    fun setOnStateChangedListener(listener: OnMediaStateChangedListener) {
        stateListener = listener
    }

    /**
     * The video is suspended rather than stopped, while the audio player is released.
     */
    fun release() {
        videoView?.apply {
            suspend()
        }
        videoView = null
        audioPlayer?.release()
        audioPlayer = null
    }

    // Reveals the controller.
    fun show() {
        visibility = VISIBLE
    }

    fun initPlaybackUi() {
        mediaPlayer?.apply {
            binding.currentPositionText.text = savedProgress.toLong().formatMillisClock()
            // Using the duration in milliseconds as the maximum makes seek bar progress equal to
            // the playback position in milliseconds.
            binding.seekBar.max = duration
            binding.durationText.text = duration.toLong().formatMillisClock()
        }
        refreshControls()
    }

    /**
     * Clearing prepared blocks seeking and toggling until it is set again; an exception from pause
     * is logged so the rest of this method still runs.
     */
    fun pauseView() {
        Log.debug(TAG, "onPauseView")
        mediaPlayer?.apply {
            prepared = false
            try {
                if (isPlaying) {
                    pause()
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, e.localizedMessage, e)
            }
            setMediaStatus(MediaStatus.PAUSED)
            stateListener?.onPaused(savedProgress)
            stopProgressUpdate()
        }
    }

    /**
     * The argument is a position in milliseconds; only video seeks to it, and only audio with an
     * existing player is marked prepared again here.
     */
    fun resumeView(savedInstanceState: Int) {
        Log.debug(TAG, "onResumeView $savedInstanceState")
        mediaPlayer?.apply {
            if (videoView != null) {
                stateListener?.onPreparing()
            }
            savedProgress = savedInstanceState
            if (videoView != null) {
                seekTo(savedInstanceState)
            }
            refreshControls()
            if (audioPlayer != null && audioPlayer?.hasPlayer()!!) {
                prepared = true
            }
        }
    }

    /**
     * Reposts only while playing, so the loop ends on its own after a pause or completion.
     */
    fun scheduleProgressUpdate() {
        mediaPlayer?.apply {
            if (isPlaying) {
                val uiRefreshDelayMs: Long = 100
                postDelayed(progressRunnable, uiRefreshDelayMs)
            }
        }
    }

    fun stopProgressUpdate() {
        removeCallbacks(progressRunnable)
    }
}
