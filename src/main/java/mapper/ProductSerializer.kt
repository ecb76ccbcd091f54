/*
 * Reads the parts of a product response that do not carry over as they are: the price table keyed
 * by currency id becomes the per-currency prices of the app's Product.
 */
package mapper

import javax.inject.Inject
import to.valreza.android.data.model.store.StoreProductPriceByCurrency

class ProductSerializer @Inject constructor() {
    fun toPriceByCurrency(priceByCurrencyMap: Map<String, Double>): StoreProductPriceByCurrency =
        StoreProductPriceByCurrencyMapper().map(priceByCurrencyMap)
}
