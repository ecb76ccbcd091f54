/*
 * Describes a payment history item's thumbnail parsed from JSON; type is required and every other
 * field defaults to null.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PaymentHistoryItemResponseThumbnail(
    val duration: Long? = null,
    val height: Int? = null,
    val width: Int? = null,
    val url: String? = null,
    val type: String,
)
