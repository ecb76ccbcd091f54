/*
 * Lists the purchase confirmation statuses a payment history item can report.
 */
package to.valreza.android.model

enum class PaymentHistoryItemPurchaseConfirmStatus {
    PENDING ,
    EXTEND_REQUESTED,
    STOP_REQUESTED
}
