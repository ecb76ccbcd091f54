/*
 * Response model for a story deletion; the JSON key id maps to storyId through @Json.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DeleteStoryResponse(
    @Json(name = "id")
    val storyId: String,
)
