/*
 * Sales targets, read from and written as the JSON strings "any" and "subscriber".
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class StoreProductSalesTarget {
	@Json(name = "any")
	ANY,

	@Json(name = "subscriber")
	SUBSCRIBER,
}
