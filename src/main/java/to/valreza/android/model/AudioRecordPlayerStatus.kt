/*
 * Playback player states; BEFORE_RECORD makes AudioRecordUiState show the play button as loading.
 */
package to.valreza.android.model

enum class AudioRecordPlayerStatus {
    BEFORE_RECORD,
    READY,
    PLAY,
    PAUSE,
    ERROR
}
