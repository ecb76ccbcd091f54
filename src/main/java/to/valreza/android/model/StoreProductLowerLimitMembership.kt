/*
 * Holds a lower-limit membership's id, state and price, plus an optional main currency and fiat
 * price that both default to null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreProductLowerLimitMembership(
	val id: String,
	val state: StoreProductLowerLimitMembershipState,
	val mainCurrency: StoreProductLowerLimitMembershipCurrency? = null,
	val price: Double,
	val priceInFiat: StoreProductLowerLimitMembershipPriceInFiat? = null,
)
