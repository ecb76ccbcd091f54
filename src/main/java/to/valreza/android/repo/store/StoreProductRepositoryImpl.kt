/*
 * Fetches a store product on the injected IO dispatcher and maps its response to Product.
 */
package to.valreza.android.repo.store

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.StoreProductMapper
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.store.Product

class StoreProductRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val storeProductMapper: StoreProductMapper,
) : ProductRepository {
    /**
     * Taken once at construction from ValrezaApi.getInstance() rather than injected.
     */
    private val api: ValrezaApi = ValrezaApi.getInstance()

    override suspend fun getProduct(productId: String): Product {
        // withContext keeps the network call off the caller's dispatcher and rethrows any fetch or
        // mapping failure.
        return withContext(ioDispatcher) {
            val response = api.fetchProduct(productId)
            storeProductMapper.map(response.product)
        }
    }
}
