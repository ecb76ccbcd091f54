/*
 * Lists three bank kinds, each read and written by Moshi as the string in its Json annotation.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

/**
 * Withdraw Bank Type
 */
enum class WithdrawBankType(val value: String) {
    @Json(name = "southKorea") SOUTH_KOREA("southKorea"),
    @Json(name = "otherCountry") OTHER_COUNTRY("otherCountry"),
    @Json(name = "paypal") PAYPAL("paypal");
}
