/*
 * Phone dial code paired with a region code and region name; all three are required in JSON.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumbCountryCode(
    val countryCode: Int,
    val regionCode: String,
    val region: String
)
