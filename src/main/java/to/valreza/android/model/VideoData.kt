/*
 * Holds one video attachment's media URL, sizes and duration, along with the thumbnail, pricing
 * and status fields it overrides from AttachmentDataWithThumbnail.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * Only type and status lack defaults; VideoDataJsonAdapter depends on this.
 */
@JsonClass(generateAdapter = true)
data class VideoData(
    override val thumbnailUrl: String = "",
    val url: String = "",
    override val thumbnailWidth: Int = 0,
    override val thumbnailHeight: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    override val type: String,
    override val status: String?,
    override val price: Int = 0,
    override val paid: Boolean? = null,
    override val expiresOn: Instant? = null,
    override val caption: String? = null,
    val duration: Long? = null
) : AttachmentDataWithThumbnail()
