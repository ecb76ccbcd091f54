/*
 * Lists audio MIME types, each constant carrying its string form.
 */
package to.valreza.android.model

enum class AudioFileMimeType(val mimeType: String) {
    AUDIO_MP4("audio/mp4"),
    AUDIO_X_M4A("audio/x-m4a"),
    AUDIO_M4A("audio/m4a"),
    AUDIO_MP3("audio/mp3"),
    AUDIO_MPEG("audio/mpeg")
}
