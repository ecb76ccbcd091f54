/*
 * Transcoding state; its only case carries progress as a Float.
 */
package to.valreza.android.ui.model.attachment

sealed class AttachmentTranscodeStatus {

    data class OnTranscoding(val progress: Float) : AttachmentTranscodeStatus()
}
