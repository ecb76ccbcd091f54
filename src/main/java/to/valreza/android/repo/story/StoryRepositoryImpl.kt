/*
 * Posts, deletes and marks stories as viewed through the shared ValrezaApi instance. Each call runs
 * inside withContext on the injected IO dispatcher, so callers can invoke these from any coroutine
 * context.
 */
package to.valreza.android.repo.story

import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.story.PostStoryRequest
import to.valreza.android.data.model.story.DeleteStoryResult

class StoryRepositoryImpl @Inject constructor(
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
) : StoryRepository {

    /**
     * Obtained from ValrezaApi.getInstance() when the repository is built, not passed in through the
     * constructor.
     */
    private val api = ValrezaApi.getInstance()

    override suspend fun postStory(attachmentId: String) {
        withContext(ioDispatcher) {
            api.postStory(PostStoryRequest(attachmentId))
        }
    }

    override suspend fun deleteStory(storyId: String): DeleteStoryResult {
        return withContext(ioDispatcher) {
            val response = api.deleteStory(storyId)
            // storyId comes from the server response, not from the argument.
            DeleteStoryResult(storyId = response.storyId)
        }
    }

    override suspend fun setStoryViewed(storyId: String) {
        withContext(ioDispatcher) {
            api.setStoryViewed(storyId)
        }
    }
}
