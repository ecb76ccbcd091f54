/*
 * Maps a payment history record into the data a stop-purchase-confirmation screen needs, and sends
 * the request that stops a purchase's confirmation period. getItem fetches the record through the
 * shared ValrezaApi instance, checking it against the heart currency, and returns Valid only when
 * the record carries a purchase confirmation. The confirmation id found there is what
 * stopPurchaseConfirmPeriod later sends, with the user's message wrapped in a
 * StopPurchaseConfirmPeriodRequest.
 */
package to.valreza.android.repo.pending

import androidx.compose.runtime.internal.StabilityInferred
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.payment.StopPurchaseConfirmPeriodRequest
import to.valreza.android.data.model.pending.purchaseConfirm.stopConfirm.StopPurchaseConfirmItem

@StabilityInferred(parameters = 0)
class StopPurchaseConfirmRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : StopPurchaseConfirmRepository {
    private val api = ValrezaApi.getInstance()
    override suspend fun getItem(paymentHistoryId: String): StopPurchaseConfirmItem {
        val response = api.fetchPaymentHistoryItem(type = "heart", historyId = paymentHistoryId)
        val item = response.item
        // A missing record and a record without a confirmation both give Invalid, so callers never
        // receive null and need not check for it.
        return if (item?.purchaseConfirmation != null) {
            StopPurchaseConfirmItem.Valid(
                purchaseConfirmationId = item.purchaseConfirmation.id,
                displayName = item.oppositeUserDisplayName ?: "",
                rewardTitle = item.title,
                rewardPrice = item.amount,
                rewardCurrency = item.currency,
                thumbnailUrl = item.thumbnailImage.url,
                thumbnailWidth = item.thumbnailImage.width,
                thumbnailHeight = item.thumbnailImage.height,
            )
        } else {
            StopPurchaseConfirmItem.Invalid
        }
    }

    override suspend fun stopPurchaseConfirmPeriod(purchaseConfirmationId: String, message: String) {
        api.stopAutoConfirmPurchase(
            purchaseConfirmationId = purchaseConfirmationId,
            stopAutoConfirmPurchaseBody = StopPurchaseConfirmPeriodRequest(message),
        )
    }

    companion object {
        const val TAG = "StopRewardReceivedConfirmRepository"
    }
}
