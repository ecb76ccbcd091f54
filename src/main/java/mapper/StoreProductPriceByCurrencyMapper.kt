/*
 * Turns a product's price table as the API sends it (currency id such as "krw" to amount) into the
 * KRW, USD and TWD prices of one StoreProductPriceByCurrency. A table without one of the three
 * currencies fails the mapping.
 */
package mapper

import javax.inject.Inject
import to.valreza.android.data.model.store.StoreProductCurrency
import to.valreza.android.data.model.store.StoreProductPrice
import to.valreza.android.data.model.store.StoreProductPriceByCurrency

class StoreProductPriceByCurrencyMapper @Inject constructor() {
    fun map(priceByCurrencyMap: Map<String, Double>): StoreProductPriceByCurrency {
        fun price(currency: StoreProductCurrency) =
            StoreProductPrice(currency, priceByCurrencyMap.getValue(currency.id))

        return StoreProductPriceByCurrency(
            krw = price(StoreProductCurrency.KRW),
            usd = price(StoreProductCurrency.USD),
            twd = price(StoreProductCurrency.TWD),
        )
    }
}
