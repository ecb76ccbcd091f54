/*
 * Declares actions on another user's stories, each keyed by that user's uid: setting follow state,
 * pinning or unpinning one story, deleting all of their stories, and refreshing the userStories
 * value.
 */
package to.valreza.android.repo.story

import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.data.model.story.UserStories

interface StoryActionRepository {

    val userStories: StateFlow<UserStories?>

    suspend fun setFollowing(
        targetUid: String,
        isFollowing: Boolean,
    )

    suspend fun refreshUserStories()

    suspend fun pinStory(
        targetUid: String,
        storyId: String,
    )

    suspend fun unpinStory(
        targetUid: String,
        storyId: String,
    )

    suspend fun deleteAllStoriesOf(targetUid: String)
}
