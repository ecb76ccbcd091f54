/*
 * Carrier name plus tracking number as a TextFieldValue, which keeps text with selection.
 */
package to.valreza.android.ui.model.pending.withdraw.edit

import androidx.compose.ui.text.input.TextFieldValue

data class PendingWithdrawEditScreenUiShipmentInfo(
    val shipmentCarrierName: String,
    val shipmentTrackingNumber: TextFieldValue
)
