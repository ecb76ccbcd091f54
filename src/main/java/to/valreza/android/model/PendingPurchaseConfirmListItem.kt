/*
 * Immutable row model for a payment history entry, holding its text, thumbnail, price, creation
 * Instant, and an optional status label, action button and confirmation state. Data class equality
 * compares all eleven fields.
 */
package to.valreza.android.model

import org.threeten.bp.Instant

data class PendingPurchaseConfirmListItem(
    val paymentHistoryId: String,
    val title: String,
    val description: String?,
    val thumbnail: PendingPurchaseConfirmListItemThumbnail,
    val price: PendingPurchaseConfirmListItemPrice,
    val statusLabel: PendingPurchaseConfirmListItemStatusLabel?,
    val createdAt: Instant,
    val actionButton: PendingPurchaseConfirmListItemActionButton?,
    val purchaseConfirmStatus: PendingPurchaseConfirmListItemPurchaseConfirmStatus?,
    val displayName: String?,
    val purchaseConfirmationId: String?,
)
