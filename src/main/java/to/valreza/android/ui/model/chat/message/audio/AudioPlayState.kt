/*
 * Lists the playback states of a chat audio message, INIT through PAUSED.
 */
package to.valreza.android.ui.model.chat.message.audio

enum class AudioPlayState() {
    INIT,
    NOT_PLAYABLE,
    LOADING,
    READY,
    PLAYING,
    PAUSED,
}
