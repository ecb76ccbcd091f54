/*
 * Models a received chat media item, either an image or a video, with its position in a set, a
 * thumbnail, an optional expiry and its payment state. isAvailable and isPurchasable combine the
 * payment variant with expiry checked against the current clock, so the same object can give
 * different answers as time passes.
 */
package to.valreza.android.data.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
sealed class MediaAttachment {
    abstract val index: Int
    abstract val total: Int
    abstract val thumbnail: AttachmentImage
    abstract val expiresOn: Instant?
    abstract val caption: String?
    abstract val pay: PayMediaData

    fun isAvailable(): Boolean {
        val pay = pay
        // A null expiresOn means the item never expires. Otherwise it counts as expired only once
        // the current instant is strictly after expiresOn.
        val isExpired = expiresOn?.let { Instant.now().isAfter(expiresOn) } ?: false
        // Free media is available only until it expires. Paid media is available once purchased,
        // and expiry is not checked for it.
        return when (pay) {
            is PayMediaData.Free -> !isExpired
            is PayMediaData.Pay -> pay.isPurchased
            is PayMediaData.PaySetMedia -> pay.isPurchased
        }
    }

    fun isPurchasable(): Boolean {
        val pay = pay
        val isExpired = expiresOn?.let { Instant.now().isAfter(expiresOn) } ?: false
        // Free media is never purchasable. Paid media is purchasable only while it is both
        // unpurchased and not yet expired.
        return when (pay) {
            is PayMediaData.Free -> false
            is PayMediaData.Pay -> !pay.isPurchased && !isExpired
            is PayMediaData.PaySetMedia -> !pay.isPurchased && !isExpired
        }
    }

    @StabilityInferred(parameters = 0)
    data class Image(
        override val index: Int,
        override val total: Int,
        override val thumbnail: AttachmentImage,
        override val expiresOn: Instant? = null,
        override val caption: String? = null,
        override val pay: PayMediaData,
        val image: AttachmentImage,
    ) : MediaAttachment()

    @StabilityInferred(parameters = 0)
    data class Video(
        override val index: Int,
        override val total: Int,
        override val thumbnail: AttachmentImage,
        override val expiresOn: Instant? = null,
        override val caption: String? = null,
        override val pay: PayMediaData,
        val status: MediaAttachmentUploadStatus,
        val video: AttachmentVideo,
    ) : MediaAttachment()
}
