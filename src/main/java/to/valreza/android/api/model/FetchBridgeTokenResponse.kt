/*
 * Holds one required token string, serialized by FetchBridgeTokenResponseJsonAdapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchBridgeTokenResponse(
    val token: String,
)
