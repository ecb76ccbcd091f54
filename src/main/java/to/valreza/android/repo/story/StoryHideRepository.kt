/*
 * Declares checking, starting and stopping the hiding of one user's stories, looked up by uid.
 */
package to.valreza.android.repo.story

interface StoryHideRepository {

    suspend fun isHidingStoryOf(targetUid: String): Boolean

    suspend fun hideStoryOf(targetUid: String)

    suspend fun stopHidingStoryOf(targetUid: String)
}
