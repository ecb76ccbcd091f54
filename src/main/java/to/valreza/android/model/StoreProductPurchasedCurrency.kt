/*
 * Purchase currencies; each constant's id equals its JSON name, e.g. TWD has "twd".
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class StoreProductPurchasedCurrency(val id: String) {
	@Json(name = "usd")
	USD("usd"),

	@Json(name = "krw")
	KRW("krw"),

	@Json(name = "twd")
	TWD("twd"),
}
