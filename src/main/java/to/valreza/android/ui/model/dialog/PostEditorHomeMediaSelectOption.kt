/*
 * Defines the two media choices, photo or video, as bottom-dialog list items, each parcelable so
 * it can be passed in a Bundle.
 */
package to.valreza.android.ui.model.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over the selected option needs only Photo and Video.
 */
sealed class PostEditorHomeMediaSelectOption : OptionBottomDialogListItem, Parcelable {
    @Parcelize
    data class Photo(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int? = null,

        ) : PostEditorHomeMediaSelectOption()

    @Parcelize
    data class Video(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int? = null,
    ) : PostEditorHomeMediaSelectOption()

}
