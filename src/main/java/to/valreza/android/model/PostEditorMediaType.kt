/*
 * Sealed Parcelable type whose variant holds a post's media: uploaded items, a link string, or an
 * audio source.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PostEditorMediaType: Parcelable {
    @Parcelize
    data class Media(
        val uploadList: List<PostEditorUploadListItem>
    ) : PostEditorMediaType()

    @Parcelize
    data class Link(
        val mediaLink: String
    ) : PostEditorMediaType()

    /**
     * Thumbnail info defaults to null, so audio can be built from its source alone.
     */
    @Parcelize
    data class Audio(
        val thumbnailImageInfo: AudioPostThumbnailInfo? = null,
        val source: String
    ) : PostEditorMediaType()
}
