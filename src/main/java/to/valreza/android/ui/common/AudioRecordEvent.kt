/*
 * Caller-facing recording outcome: the selected audio media, or cancellation.
 */
package to.valreza.android.ui.common

import to.valreza.android.ui.model.media.SelectedMedia

sealed class AudioRecordEvent {
    data class Succeeded(val media: SelectedMedia.Audio) : AudioRecordEvent()
    object Canceled : AudioRecordEvent()
}
