/*
 * Holds one required path string, serialized by FetchBridgeTokenRequestJsonAdapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchBridgeTokenRequest(
    val path: String,
)
