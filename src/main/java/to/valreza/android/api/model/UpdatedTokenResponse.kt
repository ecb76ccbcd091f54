/*
 * Holds an access token and a refresh token, both non-null, serialized as JSON through Moshi.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdatedTokenResponse(
	val accessToken: String,
	val refreshToken: String
)
