/*
 * Describes a link either as Invalid, which holds only the link and its creation time, or as
 * Valid, which adds optional page details. toLinkMetadata turns either kind into a single
 * LinkMetadata.
 */
package to.valreza.android.model

import android.util.Size
import org.threeten.bp.Instant

sealed class PostLinkCrawledMetadata {
  abstract val link: String

  abstract val createdAt: Instant

  data class Invalid(override val link: String, override val createdAt: Instant) : PostLinkCrawledMetadata()

  data class Valid(
    override val link: String,
    override val createdAt: Instant,
    val title: String? = null,
    val imageUrl: String? = null,
    val imageSize: Size? = null,
    val size: Size? = null,
    val urlHost: String? = null,
    val oEmbedHtml: String? = null,
    val isPrivate: Boolean? = null,
  ) : PostLinkCrawledMetadata()

  /**
   * isValid is false for Invalid and true for Valid. Each Size is split into separate width and
   * height, so a null Size gives null for both. Invalid passes none of the other fields.
   */
  fun toLinkMetadata(): LinkMetadata =
    when (this) {
      is Invalid -> {
        LinkMetadata(
          link = link,
          isValid = false,
          createdAt = createdAt,
        )
      }
      is Valid -> {
        LinkMetadata(
          link = link,
          isValid = true,
          createdAt = createdAt,
          title = title,
          imageUrl = imageUrl,
          imageWidth = imageSize?.width,
          imageHeight = imageSize?.height,
          width = size?.width,
          height = size?.height,
          urlHost = urlHost,
          oEmbedHtml = oEmbedHtml,
          isPrivate = isPrivate,
        )
      }
    }
}
