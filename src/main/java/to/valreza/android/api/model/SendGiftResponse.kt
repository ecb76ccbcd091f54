/*
 * Response body for a sent gift, holding a Wallet.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.Wallet

@JsonClass(generateAdapter = true)
data class SendGiftResponse(
    val wallet: Wallet
)
