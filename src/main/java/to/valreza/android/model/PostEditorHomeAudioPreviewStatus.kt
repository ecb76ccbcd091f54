/*
 * Audio preview status with two states, ready or playing.
 */
package to.valreza.android.model

enum class PostEditorHomeAudioPreviewStatus {
    READY,
    PLAYING,
}
