/*
 * Models one balance-history entry: a timestamped amount with its currency, an optional body and
 * VAT, and a highlight flag read from the JSON key needHighlight.
 */
package to.valreza.android.api.model.withdraw

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
data class BalanceHistoryItemResponse(
    val id: String,
    val title: String,
    val body: String? = null,
    val createdAt: Instant,
    val currency: String,
    val amount: Double,
    val vat: Double? = null,
    @Json(name = "needHighlight") val isHighlighted: Boolean
)
