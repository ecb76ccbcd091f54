/*
 * Pending or Done label; both variants override statusText, so callers can read the text without
 * matching on the variant.
 */
package to.valreza.android.model

sealed class PendingPurchaseConfirmListItemStatusLabel {
    abstract val statusText: String

    data class Pending(
        override val statusText: String,
    ) : PendingPurchaseConfirmListItemStatusLabel()

    data class Done(
        override val statusText: String,
    ) : PendingPurchaseConfirmListItemStatusLabel()
}
