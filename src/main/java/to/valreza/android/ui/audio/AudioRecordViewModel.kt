/*
 * Drives one voice-message capture. startRecording creates a temporary MP4 in the cache directory
 * and a MediaRecorder. pauseRecording and a later startRecording pause and resume it, and
 * stopRecording finishes the file and loads it into an AudioPlayer for preview. Every result
 * reaches the UI through one StateFlow of AudioRecordUiState, updated with copy so each call
 * changes only its own fields. Recorded time is held in startTime plus elapsedSeconds, which the
 * timer coroutine and the pause and stop paths share, while the preview coroutine reuses
 * recordingDuration to show playback position.
 */
package to.valreza.android.ui.audio

import android.app.Application
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import media.AudioPlayer
import to.valreza.android.R
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.model.AudioRecordPlayerStatus
import to.valreza.android.model.AudioRecordUiState
import to.valreza.android.model.AudioRecordUiStatus
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.ui.model.audio.AudioRecordingValidationResult
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

/**
 * Keeps the Application so it can reach cacheDir and string resources.
 */
class AudioRecordViewModel(private val app: Application) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "AudioRecordVM"
    }

    /**
     * Non-null from the first startRecording until stopRecording; while it is set, startRecording
     * resumes instead of creating a new file.
     */
    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null
    private var timerJob: Job? = null
    /**
     * Epoch second when the current recording segment began; reset sets it back to zero.
     */
    private var startTime: Long = 0
    /**
     * Seconds banked from finished segments, so the displayed time keeps counting across pauses.
     */
    private var elapsedSeconds: Long = 0
    private var player: AudioPlayer? = null
    private var previewJob: Job? = null
    /**
     * Last value the timer computed; while it is still null, a tick only records its value without
     * updating the UI.
     */
    private var lastElapsed: Long? = null

    /**
     * Starts at Init showing 00 : 00 : 00 with BEFORE_RECORD, a status that
     * togglePreviewRecordedAudioFile refuses to play.
     */
    private val _uiState = MutableStateFlow(
        AudioRecordUiState(
            uiStatus = AudioRecordUiStatus.Init,
            recordingDuration = formatDuration(0),
            playerStatus = AudioRecordPlayerStatus.BEFORE_RECORD
        )
    )
    val uiState: StateFlow<AudioRecordUiState> = _uiState.asStateFlow()

    private fun onRecorderInfo(recorder: MediaRecorder, what: Int, extra: Int) {
        // Recorder info events are not handled.
    }

    /**
     * Stops position polling and rewinds, so the next toggle plays from the start with the status
     * back at READY.
     */
    private fun onPreviewCompletion(mediaPlayer: MediaPlayer) {
        previewJob?.cancel()
        previewJob = null
        mediaPlayer.seekTo(0)
        setPlayerStatus(AudioRecordPlayerStatus.READY)
    }

    /**
     * Marks the preview as ERROR, after which togglePreviewRecordedAudioFile ignores taps; it
     * returns false, reporting the error as not handled.
     */
    private fun onPreviewError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        setPlayerStatus(AudioRecordPlayerStatus.ERROR)
        return false
    }

    private fun onPreviewPrepared(mediaPlayer: MediaPlayer) {
        setPlayerStatus(AudioRecordPlayerStatus.READY)
    }

    /**
     * The null check keeps repeated calls from starting a second ticking coroutine.
     */
    internal fun startTimer() {
        if (timerJob == null) {
            val startInstant = Instant.now().toEpochMilli()
            startTime = Instant.now().epochSecond
            timerJob = viewModelScope.valrezaLaunch {
                while (isActive) {
                    val now = Instant.now().epochSecond
                    // Polls every 100 ms, but the display changes only once per whole second.
                    // Example: with 10 s banked by a pause and a resume at startTime 1000, a tick
                    // at epoch second 1003 gives 13.
                    val elapsed = (now - startTime) + elapsedSeconds
                    if (lastElapsed != null && elapsed != lastElapsed) {
                        _uiState.update { it.copy(recordingDuration = formatDuration(elapsed)) }
                    }
                    lastElapsed = elapsed

                    delay(100)
                }
            }
        }
    }

    /**
     * The steps after the try block run even if stop threw, so the timer is cancelled, the
     * recorder dropped and the state moved to Stop in every case.
     */
    internal fun stopRecording() {
        try {
            recorder?.let {
                try {
                    it.stop()
                } finally {
                    it.release()
                }
                val end = Instant.now().epochSecond
                elapsedSeconds += (end - startTime)
            }

        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "mediaRecorder stop failed", e)
            ValrezaSentry.capture(e)
        }
        timerJob?.cancel()
        timerJob = null
        recorder = null

        // Runs after stop, so the player gets the finished file.
        preparePreviewPlayer()
        _uiState.update { it.copy(uiStatus = AudioRecordUiStatus.Stop) }
    }

    /**
     * Does nothing until a player exists, or while the status is ERROR or BEFORE_RECORD.
     */
    internal fun togglePreviewRecordedAudioFile() {
        val state = uiState.value
        val playerStatus = state.playerStatus

        val player = this.player ?: return
        if (playerStatus == AudioRecordPlayerStatus.ERROR ||
            playerStatus == AudioRecordPlayerStatus.BEFORE_RECORD) return
        if (player.isPlaying) {
            player.pause()
            setPlayerStatus(AudioRecordPlayerStatus.PAUSE)
            previewJob?.cancel()
            previewJob = null
        } else {
            player.start()
            setPlayerStatus(AudioRecordPlayerStatus.PLAY)
            // While playing, recordingDuration shows playback position; currentPosition is in
            // milliseconds, so 2500 is shown as 00 : 00 : 02.
            previewJob = viewModelScope.valrezaLaunch {
                while (isActive) {
                    Log.debug(TAG, "player.currentPosition : ${player.currentPosition}")
                    _uiState.update {
                        it.copy(recordingDuration = formatDuration(player.currentPosition / 1000L))
                    }
                    delay(100)
                }
            }
        }
    }

    /**
     * Stops recording, throws away the preview player and raises the reset event (result), which
     * resetRecordingState sets back to null.
     */
    internal fun release() {
        stopRecording()
        player?.release()
        player = null
        _uiState.update { it.copy(result = Unit) }
    }

    /**
     * Without an output file there is nothing to preview, so the status becomes ERROR. Otherwise
     * the player's prepared, completion and error callbacks set the status.
     */
    private fun preparePreviewPlayer() {
        player?.release()
        player = null
        if (outputFile != null) {
            AudioPlayer().apply {
                player = this
                loadPath(outputFile!!.toUri().toString())
                setPreparedListener { onPreviewPrepared(it) }
                setCompletionListener { onPreviewCompletion(it) }
                setErrorListener { mp, what, extra -> onPreviewError(mp, what, extra) }
            }
        } else {
            setPlayerStatus(AudioRecordPlayerStatus.ERROR)
        }
    }

    /**
     * Example: 3725 gives hours 1, minutes 62 % 60 = 2 and seconds 5, formatted as "01 : 02 : 05".
     */
    private fun formatDuration(timeInSeconds: Long): String {
        Log.debug(TAG, "timeInSeconds: $timeInSeconds")
        val hours = timeInSeconds / 3600
        val minutes = (timeInSeconds / 60) % 60
        val seconds = timeInSeconds % 60
        return String.format("%02d : %02d : %02d", hours, minutes, seconds)
    }

    /**
     * Takes the duration from the file's metadata rather than from the timer. A missing file or an
     * unreadable duration gives Failed with no cause. A duration of 3000 ms or less gives Failed
     * with the too-short message, so 3000 fails and 3001 succeeds as AUDIO_MP4.
     */
    internal fun validateRecording(): AudioRecordingValidationResult {
        val msec = try {
            MediaMetadataRetriever().let { retriever ->
                try {
                    retriever
                        .apply { setDataSource(outputFile?.absolutePath) }
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLong()
                } finally {
                    retriever.release()
                }
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "failed to get audio duration", e)
            ValrezaSentry.capture(e)
            null
        }

        val path = outputFile?.absolutePath
        if (path == null || msec == null)
            return AudioRecordingValidationResult.Failed(reason = null)

        if (msec > 3000) {
            val type = UploadMediaType.AUDIO_MP4.mimeType
            return AudioRecordingValidationResult.Succeeded(filePath = path, mimeType = type)
        } else {
            val cause = app.applicationContext.getString(R.string.too_short_voice_message)
            return AudioRecordingValidationResult.Failed(reason = cause)
        }
    }

    /**
     * Banks the current segment into elapsedSeconds and stops the timer; with no recorder, only
     * the status changes to Pause.
     */
    internal fun pauseRecording() {
        try {
            recorder?.let {
                it.pause()
                val end = Instant.now().epochSecond
                elapsedSeconds += (end - startTime)
                timerJob?.cancel()
                timerJob = null
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "mediaRecorder pause failed", e)
            ValrezaSentry.capture(e)
        }
        _uiState.update { it.copy(uiStatus = AudioRecordUiStatus.Pause) }
    }

    /**
     * Deletes the recorded file, drops the preview player and returns the display to zero.
     */
    internal fun reset() {
        elapsedSeconds = 0
        startTime = 0
        outputFile?.delete()
        outputFile = null
        player?.release()
        player = null
        _uiState.update {
            it.copy(
                uiStatus = AudioRecordUiStatus.Init,
                recordingDuration = formatDuration(startTime)
            )
        }
    }

    /**
     * Clears the alert set by showAlert.
     */
    fun resetUploadState() {
        _uiState.update { it.copy(alertMessage = null) }
    }

    private fun setPlayerStatus(status: AudioRecordPlayerStatus) {
        _uiState.update { it.copy(playerStatus = status) }
    }

    internal fun resetRecordingState() {
        _uiState.update { it.copy(result = null) }
    }

    fun showAlert(msg: String) {
        _uiState.update { it.copy(alertMessage = SimpleUiStateAlert(message = msg)) }
    }

    /**
     * A live recorder means a paused session, so it resumes and restarts the timer; otherwise a
     * new temporary file and recorder are set up.
     */
    internal fun startRecording() {
        if (recorder != null) {
            recorder?.resume()
            startTimer()
        } else {
            val targetDir = app.cacheDir.resolve("tmp/audio")
            if (!targetDir.exists())
                targetDir.mkdirs()
            // Each session gets a uniquely named file under cacheDir/tmp/audio, and deleteOnExit
            // also removes it when the JVM exits.
            outputFile = File.createTempFile("audio_record_", ".mp4", targetDir)
            if (outputFile == null)
                throw IllegalStateException("File is not created!")
            outputFile!!.deleteOnExit()

            // The constructor that takes a Context exists from API level 31 (S); older versions
            // use the one with no arguments.
            recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                MediaRecorder(app.applicationContext)
            else
                MediaRecorder()
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                // AMR narrowband audio in an MPEG-4 container, the file that validateRecording
                // later reports as AUDIO_MP4.
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(outputFile!!.absolutePath)
                // A value of zero or less disables the duration limit.
                setMaxDuration(-1)
                try {
                    prepare()
                } catch (e: Exception) {
                    Log.errorWithThrowable(TAG, "mediaRecorder prepare failed", e)
                    ValrezaSentry.capture(e)
                    release()
                    recorder = null
                    return
                }

                start()
                startTimer()
                setOnInfoListener { mr, what, extra -> onRecorderInfo(mr, what, extra) }
            }
        }
        // Both the resume path and the new-session path end in Recording.
        _uiState.update { it.copy(uiStatus = AudioRecordUiStatus.Recording) }
    }
}
