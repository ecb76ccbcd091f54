/*
 * Gives the photo and video choices for story media as OptionBottomDialogListItem entries, and the
 * sealed parent allows an exhaustive when.
 */
package to.valreza.android.ui.model.dialog

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * ストーリーのメディアを選択するときの選択肢
 */
sealed class StoryMediaSelectOption : OptionBottomDialogListItem, Parcelable {

    @Parcelize
    data class Photo(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int? = null
    ) : StoryMediaSelectOption()

    /**
     * buttonColor defaults to null, so a caller must give only a title and an icon.
     */
    @Parcelize
    data class Video(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int? = null
    ) : StoryMediaSelectOption()
}
