/*
 * Parcelable editor mode: Create holds nothing, while Edit holds the id of the post.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PostEditorMode: Parcelable {
    @Parcelize
    object Create : PostEditorMode()

    @Parcelize
    data class Edit(val postId: String) : PostEditorMode()
}
