/*
 * Moshi-parsed flag read from the JSON key certified and exposed as isIdentified; required, with
 * no default.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchIdentifiedResponse(
        @Json(name = "certified") val isIdentified: Boolean
)
