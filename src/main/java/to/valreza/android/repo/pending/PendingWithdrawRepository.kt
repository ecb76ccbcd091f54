/*
 * Declares the data access behind the pending withdrawal screens: a paged list of pending items
 * built in a caller's scope, detail lookup by type and id, shipping and delivery updates, roulette
 * state changes, an availability check and a shown flag.
 */
package to.valreza.android.repo.pending

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.model.PendingWithdrawDetailItem
import to.valreza.android.model.PendingWithdrawEditShippingCarrierInfo
import to.valreza.android.model.PendingWithdrawItem
import to.valreza.android.utils.paging.PagingList

interface PendingWithdrawRepository {
    suspend fun getShippingCarriers(): List<PendingWithdrawEditShippingCarrierInfo>
    suspend fun updateDeliveryStatus(
        paidStoreProductId: String,
        deliveryStatus: String,
        carrier: String,
        tracking: String,
    )
    suspend fun updateShipping(rouletteWinHistoryId: String, carrier: String, tracking: String)
    suspend fun isAvailable(): Boolean
    suspend fun getDetailItem(type: String, id: String): PendingWithdrawDetailItem

    /**
     * Reports progress through optional callbacks instead of a return value: loading is toggled,
     * then a Uri arrives on success or a message on error.
     */
    suspend fun requestAuthBridgedLink(
        defaultScope: CoroutineScope,
        path: String,
        onLoading: ((show: Boolean) -> Unit)? = null,
        onSuccess: ((url: Uri) -> Unit)? = null,
        onError: ((message: String?) -> Unit)? = null,
    )
    suspend fun setShown(shown: Boolean)
    fun getPendingItems(defaultScope: CoroutineScope): PagingList<PendingWithdrawItem>

    suspend fun updateRouletteState(rouletteWinHistoryId: String, state: String)
}
