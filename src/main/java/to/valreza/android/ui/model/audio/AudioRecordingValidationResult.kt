/*
 * Recording check outcome: success carries path and MIME type; failure may carry a reason.
 */
package to.valreza.android.ui.model.audio

sealed class AudioRecordingValidationResult {
    data class Succeeded(
        val filePath: String,
        val mimeType: String,
    ) : AudioRecordingValidationResult()
    data class Failed(
        val reason: String? = null,
        ) : AudioRecordingValidationResult()
}
