/*
 * Declares fetching a single UserStory, looked up either by story id or by the target user's uid.
 */
package to.valreza.android.repo.story

import to.valreza.android.data.model.story.UserStory

interface UserStoryRepository {

    suspend fun getUserStoryByStoryId(storyId: String): UserStory

    suspend fun getUserStory(targetUid: String): UserStory
}
