/*
 * Request body pairing a required shipping invoice with a from value that falls back to "mypage"
 * when not given.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateRouletteRewardShippingInvoiceRequest(
    val from: String = "mypage",
    val shippingInvoice: UpdateRouletteRewardShippingInvoiceRequestInvoice,
)
