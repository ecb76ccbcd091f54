/*
 * Holds the thumbnail of a payment history item; url, width and height may each be null.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class PaymentHistoryItemThumbnail(
    val height: Int?,
    val width: Int?,
    val url: String?
)
