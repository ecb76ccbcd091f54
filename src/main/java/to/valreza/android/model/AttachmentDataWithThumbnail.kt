/*
 * Extends AttachmentData for variants that carry a thumbnail URL with its width and height.
 */
package to.valreza.android.model

abstract class AttachmentDataWithThumbnail : AttachmentData() {
  abstract val thumbnailUrl: String
  abstract val thumbnailWidth: Int
  abstract val thumbnailHeight: Int
}
