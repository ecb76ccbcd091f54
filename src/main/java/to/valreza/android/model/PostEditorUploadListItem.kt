/*
 * A parcelable sealed type lets exhaustive when-expressions cover both upload-list entry kinds,
 * with Parcelize generating each variant's parceling.
 */
package to.valreza.android.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PostEditorUploadListItem : Parcelable {
    @Parcelize
    data class WritePostListItem(
        val type: WritePostUploadListItemType,
        val uri: Uri? = null,
        val mimeType: String? = null
    ) : PostEditorUploadListItem()

    /**
     * Unlike WritePostListItem, url is required, with no default.
     */
    @Parcelize
    data class EditPostListItem(
        val type: EditPostUploadListItemType,
        val url: String
    ) : PostEditorUploadListItem()
}
