/*
 * Holds a list of payment history items and an optional nextPageCursor that defaults to null.
 */
package to.valreza.android.api.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchPaymentHistoryResponse(
    val items: List<PaymentHistoryItemResponse>,
    val nextPageCursor: String? = null,
)
