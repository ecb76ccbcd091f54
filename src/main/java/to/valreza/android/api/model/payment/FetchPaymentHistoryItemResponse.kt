/*
 * Wraps at most one payment history item, which is null when not supplied.
 */
package to.valreza.android.api.model.payment

data class FetchPaymentHistoryItemResponse(
    val item: PaymentHistoryItemResponse? = null
)
