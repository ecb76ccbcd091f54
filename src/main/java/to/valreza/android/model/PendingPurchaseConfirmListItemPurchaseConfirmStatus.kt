/*
 * Three confirmation states; the list item holds one of them or null.
 */
package to.valreza.android.model

enum class PendingPurchaseConfirmListItemPurchaseConfirmStatus {
    PENDING,
    EXTEND_REQUESTED,
    STOP_REQUESTED,
}
