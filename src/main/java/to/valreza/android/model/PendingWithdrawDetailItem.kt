/*
 * Holds one immutable pending-withdraw detail entry, pairing reward display text and thumbnail
 * size with shipment status, received-confirm status, optional shipment info and an action button.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import org.threeten.bp.Instant

/**
 * Only the source ids, displayName and rewardShipmentInfo default to null, so nullable thumbnail
 * fields must still be passed explicitly; equality and copy compare every field, including
 * createdAt.
 */
@StabilityInferred(parameters = 0)
data class PendingWithdrawDetailItem(
    val id: String,
    val rouletteId: String? = null,
    val rouletteWinHistoryId: String? = null,
    val storeProductId: String? = null,
    val createdAt: Instant,
    val displayName: String? = null,
    val rewardTitle: String,
    val rewardPrice: String,
    val rewardCurrency: String,
    val rewardThumbnailUrl: String?,
    val rewardThumbnailWidth: Int?,
    val rewardThumbnailHeight: Int?,
    val rewardShipmentStatus: PendingWithdrawDetailItemShipmentStatus,
    val rewardReceivedConfirmStatus: PendingWithdrawDetailItemReceivedConfirmStatus,
    val rewardShipmentInfo: PendingWithdrawDetailItemRewardShipmentInfo? = null,
    val actionButton: PendingWithdrawDetailItemActionButton,
)
