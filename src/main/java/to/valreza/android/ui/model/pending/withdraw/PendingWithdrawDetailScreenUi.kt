/*
 * Immutable state for the pending withdraw detail screen: display strings, an optional thumbnail
 * with optional size, receive and shipment card states, and a list of action buttons.
 */
package to.valreza.android.ui.model.pending.withdraw

/**
 * Shipment info defaults to null, so callers may leave it out, while the other fields must be
 * passed.
 */
data class PendingWithdrawDetailScreenUi(
    val id: String,
    val title: String,
    val desc: String,
    val displayName: String,
    val rewardTitle: String,
    val rewardPrice: String,
    val rewardCurrency: String,
    val thumbnailUrl: String?,
    val thumbnailWidth: Int?,
    val thumbnailHeight: Int?,
    val rewardReceiveStatus: PendingWithdrawItemUiCardState,
    val rewardShipmentStatus: PendingWithdrawItemUiCardState,
    val rewardShipmentInfo: PendingWithdrawDetailScreenUiDataShipmentInfo? = null,
    val buttonList: List<PendingWithdrawDetailScreenUiDataButton>,
)
