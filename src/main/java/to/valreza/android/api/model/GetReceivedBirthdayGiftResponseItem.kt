/*
 * One received birthday gift: its identifiers, when it arrived, gold and amount counts, message
 * text and the sending user's profile.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class GetReceivedBirthdayGiftResponseItem(
    val id: String,
    val giftKey: String,
    val receivedAt: Instant,
    val goldReceived: Int,
    val amount: Int,
    val text: String,
    val fromUser: ProfileResponse,
)
