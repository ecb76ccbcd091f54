/*
 * Holds the visibility flags and progress of an audio message player, and picks the clock text
 * shown beside it.
 */
package to.valreza.android.ui.model.chat.message.audio
import to.valreza.android.utils.formatMillisClock


data class ChatUiAudioMsgPlayUiState(
    val isPlayLayoutVisible: Boolean = false,
    val isPlayButtonVisible: Boolean = false,
    val isPauseButtonVisible: Boolean = false,
    val isLoadingLayoutVisible: Boolean = false,
    val currentPositionInMillis: Int? = null,
    val durationInMillis: Long? = null,
    val progressInPercent: Int = 0,
) {
    // Shows the current position once playback has started, otherwise the total duration.
    fun toDurationText(): String? {
        // A position of zero counts as not started, so the duration stays shown until playback
        // passes the first millisecond.
        return if (currentPositionInMillis != null && currentPositionInMillis > 0) {
            currentPositionInMillis.formatMillisClock()

        } else {
            // Null when there is no positive position and no duration.
            durationInMillis?.let {
                it.formatMillisClock()
            }
        }
    }
}
