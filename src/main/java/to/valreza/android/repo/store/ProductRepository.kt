/*
 * Suspending lookup of a single store product by its identifier.
 */
package to.valreza.android.repo.store

import to.valreza.android.data.model.store.Product

interface ProductRepository {
    suspend fun getProduct(productId: String): Product
}
