/*
 * Builds one image and one video upload item for the post editor. Each wraps selected media with
 * an empty Uri, a MIME type from UploadMediaType and a fixed original size.
 */
package to.valreza.android.ui.model.mock.quareLin

import android.net.Uri
import android.util.Size
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.ui.model.quareLin.postEditor.QuareLinPostEditorUploadItem
import to.valreza.android.ui.model.media.SelectedMedia

class QuareLinPostEditorUploadItemMock {
  val image = QuareLinPostEditorUploadItem.Image(
    media = SelectedMedia.Image(
      uri = Uri.EMPTY,
      mimeType = UploadMediaType.JPEG.mimeType,
      size = Size(400, 300),
    )
  )

  /**
   * At 720 by 1080, this media is taller than wide, while the 400 by 300 image is wider than tall.
   */
  val video = QuareLinPostEditorUploadItem.Video(
    media = SelectedMedia.Video(
      uri = Uri.EMPTY,
      mimeType = UploadMediaType.VIDEO_MP4.mimeType,
      size = Size(720, 1080),
    )
  )
}
