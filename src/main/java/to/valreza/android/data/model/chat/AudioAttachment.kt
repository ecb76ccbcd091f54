/*
 * Models an audio chat attachment and derives, from its pay kind, purchase flag and optional
 * expiry instant, whether it can be played now and whether it can still be bought; a null
 * expiresOn counts as never expired.
 */
package to.valreza.android.data.model.chat

import org.threeten.bp.Instant

data class AudioAttachment(
    val thumbnail: AttachmentImage? = null,
    val expiresOn: Instant? = null,
    val caption: String? = null,
    val pay: PayMediaData,
    val status: MediaAttachmentUploadStatus,
    val audio: AttachmentAudio,
) {
    val isAvailable: Boolean
        get() {
            val hasExpired = expiresOn?.let {
                Instant.now().isAfter(expiresOn)
            } ?: false

            // Expiry only gates free media; paid media stays available once purchased, even past
            // expiresOn.
            return when (pay) {
                is PayMediaData.Free -> !hasExpired
                is PayMediaData.Pay -> pay.isPurchased
                is PayMediaData.PaySetMedia -> pay.isPurchased
            }
        }

    val isPurchasable: Boolean
        get() {
            val isFree = pay is PayMediaData.Free
            val hasExpired = expiresOn?.let {
                Instant.now().isAfter(expiresOn)
            } ?: false
            // Free media is never purchasable; paid media is purchasable only while unbought and
            // unexpired.
            return !isFree && !hasExpired && when (pay) {
                is PayMediaData.Pay -> !pay.isPurchased
                is PayMediaData.PaySetMedia -> !pay.isPurchased
                is PayMediaData.Free -> false
            }
        }
}
