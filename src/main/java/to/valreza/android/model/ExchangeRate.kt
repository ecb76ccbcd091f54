/*
 * Carries paired won-to-dollar and dollar-to-won rates, with Moshi generating its JSON adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeRate(
    val krwPerUsd: Double,
    val usdPerKrw: Double,
)
