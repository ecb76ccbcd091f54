/*
 * Response with an optional story and a required item read from storyListItem; story defaults to
 * null when absent.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchAliveUserStoryByStoryIdResponse(
    val story: StoryResponse? = null,

    @Json(name = "storyListItem")
    val item: UserStoryResponse,
)
