/*
 * Supports editing a pending withdrawal's shipping: it lists carriers, loads the item to edit, and
 * saves carrier and tracking data for a store product delivery or a roulette win.
 */
package to.valreza.android.repo.pending

import to.valreza.android.model.PendingWithdrawEditItem
import to.valreza.android.model.PendingWithdrawEditShippingCarrierInfo

interface PendingWithdrawEditRepository {
    suspend fun getShippingCarriers(): List<PendingWithdrawEditShippingCarrierInfo>
    suspend fun updateDeliveryStatus(
        storeProductId: String,
        deliveryStatus: String,
        carrier: String,
        tracking: String,
    )
    suspend fun updateShipping(rouletteWinHistoryId: String, carrier: String, tracking: String)
    suspend fun getEditItem(id: String): PendingWithdrawEditItem
}
