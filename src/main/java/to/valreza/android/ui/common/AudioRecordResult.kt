/*
 * Outcome of the audio record screen: recorded data, or canceled.
 */
package to.valreza.android.ui.common

import to.valreza.android.ui.model.audio.AudioRecordData

sealed class AudioRecordResult {
    data class Succeeded(val data: AudioRecordData) : AudioRecordResult()
    object Canceled : AudioRecordResult()
}
