/*
 * Immutable record of one gift-box entry: its origin, sender uid, gift key, gold received and
 * amount.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.api.model.SendGiftRequestOrigin

@StabilityInferred(parameters = 0)
data class GiftBoxItem(
    val id: String,
    val origin: SendGiftRequestOrigin,
    val fromUid: String,
    val giftKey: String,
    val goldReceived: Int,
    val amount: Int
)
