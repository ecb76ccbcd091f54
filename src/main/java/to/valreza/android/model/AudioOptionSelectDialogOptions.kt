/*
 * Two constants enumerate the selectable options: VOICE_RECORD and FILE_UPLOAD.
 */
package to.valreza.android.model

enum class AudioOptionSelectDialogOptions{
    VOICE_RECORD,
    FILE_UPLOAD
}
