/*
 * Holds one audio attachment read from or written to JSON: thumbnail URL and size, type, status,
 * price, paid and expiry state, caption, playback URL and duration.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * Only url, type and status lack defaults, so JSON without them still builds.
 */
@JsonClass(generateAdapter = true)
data class AudioData(
    override val thumbnailUrl: String = "",
    val url: String?,
    override val thumbnailWidth: Int = 0,
    override val thumbnailHeight: Int = 0,
    override val type: String,
    override val status: String?,
    override val price: Int = 0,
    override val paid: Boolean? = null,
    override val expiresOn: Instant? = null,
    override val caption: String? = null,
    val duration: Long? = null
) : AttachmentDataWithThumbnail()
