/*
 * A response model wrapping one required url string, with no default value.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) @StabilityInferred(parameters = 0) data class FetchOauthUrlResponse(val url: String)
