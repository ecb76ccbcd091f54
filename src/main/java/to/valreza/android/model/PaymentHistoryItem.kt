package to.valreza.android.model

import org.threeten.bp.Instant

/**
 * Describes one payment history entry: id, title, creation Instant, thumbnail and price are
 * required, while description, state, click action, action button and purchase-confirm status
 * default to null.
 */
data class PaymentHistoryItem(
    val id: String,
    val title: String,
    val description: String? = null,
    val createdAt: Instant,
    val thumbnail: PaymentHistoryItemThumbnail,
    val price: PaymentHistoryItemPrice,
    val state: PaymentHistoryItemState? = null,
    val itemClickAction: PaymentHistoryItemClickAction? = null,
    val actionButton: PaymentHistoryItemActionButton? = null,
    val purchaseConfirmStatus: PaymentHistoryItemPurchaseConfirmStatus? = null
)
