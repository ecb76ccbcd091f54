/*
 * Two option items, Camera and Album, for choosing a thumbnail in the same dialog form; only the
 * class type tells them apart when their fields match.
 */
package to.valreza.android.ui.model.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed and Parcelable, the chosen item can pass through a Bundle and be matched
 * exhaustively when a caller branches on it.
 */
sealed class PostEditorHomeAudioThumbnailSelectOption: OptionBottomDialogListItem, Parcelable {
    @Parcelize
    data class Camera(override val buttonTitle: Int, override val buttonIcon: Int?, override val buttonColor: Int? = null):
        PostEditorHomeAudioThumbnailSelectOption()

    @Parcelize
    data class Album(override val buttonTitle: Int, override val buttonIcon: Int?, override val buttonColor: Int? = null):
        PostEditorHomeAudioThumbnailSelectOption()
}
