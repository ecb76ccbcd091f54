/*
 * Holds the list of user stories that the server sends under the storyListItems key, decoded
 * through Moshi.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchAliveUserStoryListResponse(
    @Json(name = "storyListItems")
    val items: List<UserStoryResponse>
)
