/*
 * Holds a reward shipment's carrier and tracking number, both required and non-null.
 */
package to.valreza.android.model

data class PendingWithdrawDetailItemRewardShipmentInfo(
    val shipmentCarrier:String,
    val shipmentTrackingNumber:String,
)
