/*
 * Request body that sends a legacy access token under the JSON key legacyAccessToken.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeLegacyTokenRequest(
    @Json(name = "legacyAccessToken") val accessToken: String,
)
