/*
 * Describes one received birthday gift; Moshi reads and writes it through the paired adapter, and
 * only giftImageUrl may be null or absent.
 */
package to.valreza.android.data.model.gift

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.Profile

@JsonClass(generateAdapter = true)
data class ReceivedBirthdayGiftItem(
    val id: String,
    val receivedAt: Instant,
    val giftImageUrl: String?,
    val goldReceived: Int,
    val amount: Int,
    val text: String,
    val profile: Profile
)
