/*
 * Declares liking and unliking a story by its id, with each call returning a Boolean.
 */
package to.valreza.android.repo.story

interface StoryLikeRepository {

    suspend fun likeStory(
        storyId: String,
    ): Boolean

    suspend fun unlikeStory(
        storyId: String,
    ): Boolean
}
