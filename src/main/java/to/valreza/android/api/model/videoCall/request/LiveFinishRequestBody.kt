/*
 * A request body with one required detail string, which is serialized through Moshi as the JSON
 * field detail.
 */
package to.valreza.android.api.model.videoCall.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class LiveFinishRequestBody(
    @Json(name = "detail")
    val detail: String,
)
