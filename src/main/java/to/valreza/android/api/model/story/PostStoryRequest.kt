/*
 * Holds the one attachmentId string that Moshi writes as a JSON object with a single field.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PostStoryRequest(
    val attachmentId: String
)
