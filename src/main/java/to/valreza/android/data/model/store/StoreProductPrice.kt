/*
 * Holds a price in one currency and renders it for display through a currency-specific string
 * resource.
 */
package to.valreza.android.data.model.store

import android.content.Context
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import to.valreza.android.R
import to.valreza.android.utils.formatDecimal
import to.valreza.android.utils.formatInt

@Parcelize
data class StoreProductPrice(
    val currency: StoreProductCurrency,
    val amount: Double,
) : Parcelable {
    fun toFormattedString(context: Context): CharSequence =
        when (currency) {
            // USD and KRW both keep decimals through formatDecimal and differ only in their format
            // resource.
            StoreProductCurrency.USD -> context.getString(
                R.string.format_dollar_price_symbol,
                amount.formatDecimal()
            )
            StoreProductCurrency.KRW -> context.getString(
                R.string.format_krw_price_symbol,
                amount.formatDecimal()
            )
            // TWD shows whole units only: toInt truncates, so 99.9 is formatted as 99.
            StoreProductCurrency.TWD -> context.getString(
                R.string.format_tw_dollar_price,
                amount.toInt().formatInt()
            )
        }
}
