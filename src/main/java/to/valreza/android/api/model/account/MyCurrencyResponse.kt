/*
 * Holds the single currency string carried by this JSON object.
 */
package to.valreza.android.api.model.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCurrencyResponse(
    val currency: String
)
