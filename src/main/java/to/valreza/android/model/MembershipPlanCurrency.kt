/*
 * Plan currencies, mapped to JSON by lowercase names.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class MembershipPlanCurrency(
        val id: String
) {
    @Json(name = "usd")
    USD("usd"),

    @Json(name = "krw")
    KRW("krw"),

    @Json(name = "twd")
    TWD("twd");

    companion object {
        /**
         * Matches id exactly and case-sensitively, so null or unknown ids such as "USD" return
         * null.
         */
        fun of(id: String?) = values().find { it.id == id }
    }
}
