/*
 * Wraps selected image or video media as an upload entry; each entry gets a random UUID string id
 * by default, so entries with equal media stay unequal and distinguishable.
 */
package to.valreza.android.ui.model.quareLin.postEditor

import java.util.UUID
import to.valreza.android.ui.model.media.SelectedMedia

sealed class QuareLinPostEditorUploadItem {
    abstract val id: String

    data class Image(
        override val id: String = UUID.randomUUID().toString(),
        val media: SelectedMedia.Image,
    ) : QuareLinPostEditorUploadItem()

    data class Video(
        override val id: String = UUID.randomUUID().toString(),
        val media: SelectedMedia.Video,
    ) : QuareLinPostEditorUploadItem()
}
