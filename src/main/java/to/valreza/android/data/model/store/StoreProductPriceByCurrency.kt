/*
 * Groups one product's price in KRW, USD and TWD as a parcelable value.
 */
package to.valreza.android.data.model.store

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreProductPriceByCurrency(
    val krw: StoreProductPrice,
    val usd: StoreProductPrice,
    val twd: StoreProductPrice,
) : Parcelable
