/*
 * Fetches one payment-history entry of kind "heart" and has the injected mapper build the detail
 * result from it. A response without an item becomes NotFound. Each call makes one fresh request
 * and caches nothing.
 */
package to.valreza.android.repo.pending

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.purchaseconfirm.detail.PendingPurchaseConfirmDetailMapper
import app.di.factory.IoDispatcher
import to.valreza.android.api.ValrezaApi
import to.valreza.android.model.PendingPurchaseConfirmDetailResult

@StabilityInferred(parameters = 0)
class PendingPurchaseConfirmDetailRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val itemMapper: PendingPurchaseConfirmDetailMapper
) : PendingPurchaseConfirmDetailRepository {
    companion object {
        const val TAG = "PendingRewardReceivedConfirmDetailRepo"
    }

    private val api = ValrezaApi.getInstance()

    override suspend fun fetchDetail(paymentHistoryId: String): PendingPurchaseConfirmDetailResult =
        api.fetchPaymentHistoryItem("heart", paymentHistoryId).let {
            // This check is what ensures the mapper only ever receives a non-null item; callers
            // see NotFound rather than an exception for a missing entry.
            if (it.item != null) {
                itemMapper.toDetailResult(it.item)
            } else {
                PendingPurchaseConfirmDetailResult.NotFound
            }
        }
}
