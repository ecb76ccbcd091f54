/*
 * Wraps a picked media Uri tagged as image or video; being Parcelable, it can travel in a Bundle.
 */
package to.valreza.android.ui.model.story.editor

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StoryEditorMediaInput : Parcelable {
    abstract val uri: Uri

    @Parcelize
    data class Image(override val uri: Uri) : StoryEditorMediaInput()

    @Parcelize
    data class Video(override val uri: Uri) : StoryEditorMediaInput()
}
