/*
 * Confirms a purchase by sending its confirmation id to the shared API client on the injected IO
 * dispatcher.
 */
package to.valreza.android.repo.payment

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.di.factory.IoDispatcher
import to.valreza.android.api.ValrezaApi

class PurchaseConfirmationRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : PurchaseConfirmationRepository {

    private val api: ValrezaApi = ValrezaApi.getInstance()

    /**
     * Any return value from the API call is discarded, and its exceptions reach the caller.
     */
    override suspend fun confirmPurchase(purchaseConfirmationId: String): Unit = withContext(ioDispatcher) {
        api.confirmPurchase(
            purchaseConfirmationId = purchaseConfirmationId,
        )
    }
}
