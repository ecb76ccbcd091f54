/*
 * Reads one payment-history entry of kind "heart" through the shared API client and turns it into
 * a result for the extend-confirmation flow. It also forwards a request to delay automatic
 * purchase confirmation. Neither method keeps state between calls.
 */
package to.valreza.android.repo.pending

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.di.factory.IoDispatcher
import to.valreza.android.api.ValrezaApi
import to.valreza.android.ui.model.pending.purchaseConfirm.extendPeriod.ExtendPurchaseConfirmPeriodResult

@StabilityInferred(parameters = 0)
class ExtendPurchaseConfirmRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ExtendPurchaseConfirmPeriodRepository {
    companion object {
        const val TAG = "ExtendRewardReceivedConfirmRepository"
    }

    private val api = ValrezaApi.getInstance()

    /**
     * A response with a null item becomes NotFound instead of an exception; otherwise the fields
     * are copied across unchanged. The id comes from the optional purchaseConfirmation, so a Valid
     * result can still carry a null id.
     */
    override suspend fun fetchExtendResult(paymentHistoryId: String): ExtendPurchaseConfirmPeriodResult = api.fetchPaymentHistoryItem("heart", paymentHistoryId).let {
        if (it.item == null) {
            ExtendPurchaseConfirmPeriodResult.NotFound
        } else {
            ExtendPurchaseConfirmPeriodResult.Valid(
                purchaseConfirmationId = it.item.purchaseConfirmation?.id,
                displayName = it.item.oppositeUserDisplayName,
                rewardTitle = it.item.title,
                rewardPrice = it.item.amount,
                rewardCurrency = it.item.currency,
                thumbnailUrl = it.item.thumbnailImage.url,
                thumbnailWidth = it.item.thumbnailImage.width,
                thumbnailHeight = it.item.thumbnailImage.height,
            )
        }
    }

    /**
     * Nothing is returned and nothing is caught here, so any failure from the API call reaches the
     * caller.
     */
    override suspend fun extendPeriod(id: String) {
        api.delayAutoConfirmPurchase(id)
    }
}
