/*
 * Immutable record of one pending withdrawal entry, bundling its thumbnail, price, optional state
 * and optional action button.
 */
package to.valreza.android.model

import org.threeten.bp.Instant

/**
 * Neither source id is required, and both may be null at once.
 */
data class PendingWithdrawItem(
    val id: String,
    val rouletteWinHistoryId: String?,
    val storeProductId: String?,
    val title: String,
    val body: String? = null,
    val createdAt: Instant,
    val thumbnailImage: PendingWithdrawItemThumbnailImage,
    val price: PendingWithdrawItemPrice,
    val state: PendingWithdrawItemState? = null,
    val actionButton: PendingWithdrawItemActionButton? = null,
    val isRouletteCustomItemSent: Boolean? = null,
)
