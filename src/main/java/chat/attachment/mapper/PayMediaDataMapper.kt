/*
 * Derives the pricing state of an attachment from its price, its paid flag and the optional media
 * set.
 */
package chat.attachment.mapper

import javax.inject.Inject
import to.valreza.android.data.model.chat.ChatMessageAttachmentJson
import to.valreza.android.data.model.chat.PayMediaData
import to.valreza.android.data.model.chat.SetMediaData

class PayMediaDataMapper @Inject constructor() {

    fun toPayMediaData(
        messageId: String,
        mediaSet: SetMediaData?,
        json: ChatMessageAttachmentJson,
    ): PayMediaData {
        val price = json.price
        return when {
            // Only a positive price makes media paid, so a null, zero or negative price gives
            // Free. With a price of 300, a media set yields PaySetMedia with price 300, and
            // otherwise the result is Pay with price 300. A null paid flag counts as unpaid.
            price != null && price > 0 -> {
                val paid = json.paid ?: false
                if (mediaSet != null) {
                    PayMediaData.PaySetMedia(
                        price = price,
                        data = mediaSet,
                        isPurchased = paid
                    )
                } else {
                    PayMediaData.Pay(
                        price = price,
                        isPurchased = paid
                    )
                }
            }

            else -> PayMediaData.Free
        }
    }
}
