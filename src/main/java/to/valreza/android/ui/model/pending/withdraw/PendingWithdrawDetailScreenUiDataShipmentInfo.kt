/*
 * Carrier and tracking number, both required whenever shipment info is present.
 */
package to.valreza.android.ui.model.pending.withdraw

data class PendingWithdrawDetailScreenUiDataShipmentInfo(
    val shipmentCarrier: String,
    val shipmentTrackingNumber: String,
)
