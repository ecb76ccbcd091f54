/*
 * Lists the store currencies, each keyed by its lowercase code as used in JSON.
 */
package to.valreza.android.data.model.store

import com.squareup.moshi.Json

enum class StoreProductCurrency(val id: String) {
    @Json(name = "usd")
    USD("usd"),

    @Json(name = "krw")
    KRW("krw"),

    @Json(name = "twd")
    TWD("twd");

    companion object {
        /**
         * Matching is exact and case-sensitive; a null or unknown code gives null.
         */
        fun of(id: String?): StoreProductCurrency? =
            values().find { it.id == id }
    }
}
