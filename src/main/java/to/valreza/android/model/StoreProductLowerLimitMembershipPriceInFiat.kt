/*
 * Holds a fiat price as required usd and krw amounts.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreProductLowerLimitMembershipPriceInFiat(
	val usd: Double,
	val krw: Double,
)
