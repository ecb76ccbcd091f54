/*
 * Converts between the creator-setting post editor's upload tiles and picked media: a picked image
 * or video becomes a tile (audio has no tile and gives null), and a tile becomes the media the post
 * request uploads, with the picked MIME type and content Uri.
 */
package mapper

import javax.inject.Inject
import to.valreza.android.data.model.post.PostMediaToUpload
import to.valreza.android.ui.model.media.SelectedMedia
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorUploadItem

class PostEditorUploadItemMapper @Inject constructor() {
    fun toUploadItem(media: SelectedMedia): QuareLinPostEditorUploadItem? = when (media) {
        is SelectedMedia.Image -> QuareLinPostEditorUploadItem.Image(media = media)
        is SelectedMedia.Video -> QuareLinPostEditorUploadItem.Video(media = media)
        is SelectedMedia.Audio -> null
    }

    fun toMediaRequest(item: QuareLinPostEditorUploadItem): PostMediaToUpload = when (item) {
        is QuareLinPostEditorUploadItem.Image -> PostMediaToUpload.Image(item.media.mimeType, item.media.uri)
        is QuareLinPostEditorUploadItem.Video -> PostMediaToUpload.Video(item.media.mimeType, item.media.uri)
    }
}
