/*
 * Maps the user's currency to the store currency of the same id, so a product shows its price in
 * the currency the account uses.
 */
package mapper

import to.valreza.android.data.model.account.MyCurrency
import to.valreza.android.data.model.store.StoreProductCurrency

class CurrencyMapper {
    fun toStoreProductCurrency(currency: MyCurrency): StoreProductCurrency = when (currency) {
        MyCurrency.USD -> StoreProductCurrency.USD
        MyCurrency.KRW -> StoreProductCurrency.KRW
        MyCurrency.TWD -> StoreProductCurrency.TWD
    }
}
