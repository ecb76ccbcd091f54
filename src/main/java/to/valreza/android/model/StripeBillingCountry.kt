/*
 * Carries a billing country's code and name, serialized to JSON through a generated Moshi adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripeBillingCountry(
    val countryCode: String,
    val country: String
)
