/*
 * Holds one audio message's playback snapshot and maps it, without side effects, into the flags
 * and progress of ChatUiAudioMsgPlayUiState.
 */
package to.valreza.android.ui.model.chat.message.audio

import kotlin.math.roundToInt

data class ChatUiAudioMsgPlayUiData(
    val audio: ChatAudioContentUi,
    val state: AudioPlayState = AudioPlayState.INIT,
    val durationInMillis: Long? = null,
    val currentPositionInMillis: Int? = null
) {

    /**
     * For example, a position of 15000 ms in a 60000 ms duration gives progressPercent 25.
     */
    fun toUiState(): ChatUiAudioMsgPlayUiState {
        val isRemote = audio is ChatAudioContentUi.Remote
        // READY and PAUSED share one flag, while PLAYING and LOADING each get their own.
        val isReadyOrPaused = state in listOf(AudioPlayState.READY, AudioPlayState.PAUSED)
        val isPlaying = state in listOf(AudioPlayState.PLAYING)
        val isLoading = state == AudioPlayState.LOADING

        // playback duration, falling back to the remote audio's duration
        val duration = durationInMillis ?: (audio as? ChatAudioContentUi.Remote)?.duration

        // calculate percent progress
        val percent =
            if (currentPositionInMillis != null && duration != null && duration > 0) {
                (currentPositionInMillis.toDouble() / duration * 100).roundToInt()
            } else {
                // A missing position, a missing duration or a zero duration gives 0, which avoids
                // dividing by zero.
                0
            }

        // The durationInMillis passed here is the duration after the remote fallback, not the raw
        // field.
        return ChatUiAudioMsgPlayUiState(
            isPlayLayoutVisible = isRemote,
            isPlayButtonVisible = isReadyOrPaused,
            isPauseButtonVisible = isPlaying,
            isLoadingLayoutVisible = isLoading,

            currentPositionInMillis = currentPositionInMillis,
            durationInMillis = duration,
            progressInPercent = percent
        )
    }
}
