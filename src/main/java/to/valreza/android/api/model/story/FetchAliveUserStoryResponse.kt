/*
 * Holds one user story that the server sends as a single object under the storyListItems key.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchAliveUserStoryResponse(
    @Json(name = "storyListItems")
    val item: UserStoryResponse
)
