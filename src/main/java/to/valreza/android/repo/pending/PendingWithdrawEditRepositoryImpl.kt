/*
 * Supports editing shipping details for pending withdrawals. It lists shipping carriers, loads the
 * entry being edited from the "gold" payment history, and sends tracking updates through one of
 * two endpoints. getEditItem exposes both a rouletteWinHistoryId and a storeProductId.
 * updateShipping takes the first and updateDeliveryStatus takes the second. Both update methods
 * send their carrier argument as logisticsCompanyCode, the same kind of value as the code field in
 * the carrier list.
 */
package to.valreza.android.repo.pending

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.UpdateRouletteRewardShippingInvoiceRequest
import to.valreza.android.api.model.UpdateRouletteRewardShippingInvoiceRequestInvoice
import to.valreza.android.api.model.UpdateStoreProductShippingInvoiceRequest
import to.valreza.android.api.model.UpdateStoreProductShippingInvoiceRequestInvoice
import to.valreza.android.model.PendingWithdrawEditItem
import to.valreza.android.model.PendingWithdrawEditShippingCarrierInfo

@StabilityInferred(parameters = 0)
class PendingWithdrawEditRepositoryImpl @Inject constructor() : PendingWithdrawEditRepository {
    companion object {
        const val TAG = "PendingWithdrawEditRepository"
    }

    private val api = ValrezaApi.getInstance()

    /**
     * Each carrier keeps only its name and code.
     */
    override suspend fun getShippingCarriers(): List<PendingWithdrawEditShippingCarrierInfo> =
        api.getShippingCarrierList("KR").map {
            PendingWithdrawEditShippingCarrierInfo(
                companyName = it.name,
                companyCode = it.code
            )
        }

    /**
     * Store-product path: unlike updateShipping, it also sends deliveryStatus, passed through as
     * the given string.
     */
    override suspend fun updateDeliveryStatus(
        storeProductId: String,
        deliveryStatus: String,
        carrier: String,
        tracking: String
    ) {
        api.updateStoreProductShippingInvoice(
            storeProductId,
            UpdateStoreProductShippingInvoiceRequest(
                realProductShippingInvoice = UpdateStoreProductShippingInvoiceRequestInvoice(
                    deliveryStatus = deliveryStatus,
                    trackingNumber = tracking,
                    carrier = carrier
                )
            )
        )
    }

    /**
     * Roulette-reward path: only the tracking number and carrier code are sent, with no delivery
     * status.
     */
    override suspend fun updateShipping(
        rouletteWinHistoryId: String,
        carrier: String,
        tracking: String
    ) {
        api.updateRouletteRewardShippingInvoice(
            rouletteWinHistoryId,
            UpdateRouletteRewardShippingInvoiceRequest(
                shippingInvoice = UpdateRouletteRewardShippingInvoiceRequestInvoice(
                    trackingNumber = tracking,
                    carrier = carrier
                )
            )
        )
    }

    /**
     * Unlike the fetch methods that return NotFound, a missing item here throws
     * IllegalStateException, so callers must catch it. The carrier name and tracking number are
     * null whenever shippingInfo or its shippingInvoice is absent.
     */
    override suspend fun getEditItem(id: String) = api.fetchPaymentHistoryItem("gold", id).item.let {
        if (it != null) {
            PendingWithdrawEditItem(
                id = it.id,
                rouletteWinHistoryId = it.rouletteWinHistoryId,
                storeProductId = it.paidStoreProductId,
                shipmentCarrier = it.shippingInfo?.shippingInvoice?.logisticsServiceCompanyName,
                shipmentTrackingNumber = it.shippingInfo?.shippingInvoice?.numberOfInvoice,
            )
        } else {
            throw IllegalStateException("invalid item")
        }
    }
}
