/*
 * Recorder stages as singleton objects, tested with is checks in AudioRecordUiState.
 */
package to.valreza.android.model

sealed class AudioRecordUiStatus {
    object Init : AudioRecordUiStatus()

    object Recording : AudioRecordUiStatus()

    object Pause : AudioRecordUiStatus()

    object Stop : AudioRecordUiStatus()
}
