/*
 * Carries one user's stories for Moshi to decode: profile, story list, an index and optional story
 * id to view, follow and unseen flags, last publish instant.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.api.model.ProfileResponse

@JsonClass(generateAdapter = true)
data class UserStoryResponse(
    val user: ProfileResponse,
    val stories: List<StoryResponse>,
    val indexToView: Int,
    val storyIdToView: String? = null,
    @Json(name = "following") val isFollowing: Boolean,
    val hasUnseen: Boolean,
    val lastPublishedOn: Instant
)
