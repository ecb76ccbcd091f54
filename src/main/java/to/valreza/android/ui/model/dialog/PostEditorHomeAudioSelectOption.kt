/*
 * Two option items, voice recording or file selection, for an option bottom dialog, each holding
 * an Int title, a nullable icon and a color that defaults to null.
 */
package to.valreza.android.ui.model.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PostEditorHomeAudioSelectOption: OptionBottomDialogListItem, Parcelable {
    @Parcelize
    data class VoiceRecord(override val buttonTitle: Int, override val buttonIcon: Int?, override val buttonColor: Int? = null):
        PostEditorHomeAudioSelectOption()

    @Parcelize
    data class FileSelect(override val buttonTitle: Int, override val buttonIcon: Int?, override val buttonColor: Int? = null):
        PostEditorHomeAudioSelectOption()
}
