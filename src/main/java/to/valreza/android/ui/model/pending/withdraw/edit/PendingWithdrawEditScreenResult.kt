/*
 * Result of loading the edit screen: either the data it needs or NotFound.
 */
package to.valreza.android.ui.model.pending.withdraw.edit

import to.valreza.android.model.PendingWithdrawEditShippingCarrierInfo

sealed class PendingWithdrawEditScreenResult {
    /**
     * Both reward ids and the saved carrier and tracking number are nullable, so the form can
     * start with nothing filled in.
     */
    data class Valid(
        val paymentHistoryId: String,
        val carrierList: List<PendingWithdrawEditShippingCarrierInfo>,
        val rouletteWinHistoryId: String?,
        val paidStoreProductId: String?,
        val savedShipmentCarrier: String?,
        val savedShipmentTrackingNumber: String?
    ) : PendingWithdrawEditScreenResult()

    /**
     * Holds no data, so one shared object stands for every miss.
     */
    object NotFound : PendingWithdrawEditScreenResult()
}
