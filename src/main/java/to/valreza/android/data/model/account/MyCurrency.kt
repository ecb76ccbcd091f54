/*
 * Supported currencies, with lowercase ids that are also their Moshi JSON names.
 */
package to.valreza.android.data.model.account

import com.squareup.moshi.Json

enum class MyCurrency(val id: String) {
    @Json(name = "usd") USD("usd"),
    @Json(name = "krw") KRW("krw"),
    @Json(name = "twd") TWD("twd");

    companion object {
        fun of(id: String?): MyCurrency? {
            // The match is exact and case-sensitive. A null or unknown id, such as "USD", yields
            // null.
            return MyCurrency.values().firstOrNull { it.id == id }
        }
    }
}
