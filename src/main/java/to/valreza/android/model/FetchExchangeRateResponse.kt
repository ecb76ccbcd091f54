/*
 * Holds the two conversion rates parsed from JSON and passes them positionally to ExchangeRate.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchExchangeRateResponse(
    val krwPerUsd: Double,
    val usdPerKrw: Double
) {

    fun toExchangeRate() =
        ExchangeRate(krwPerUsd, usdPerKrw)
}
