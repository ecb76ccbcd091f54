/*
 * Currencies of a lower-limit membership, read from and written as lowercase JSON strings.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class StoreProductLowerLimitMembershipCurrency {
	@Json(name = "usd")
	USD,

	@Json(name = "krw")
	KRW,

	@Json(name = "hearts")
	HEARTS,
}
