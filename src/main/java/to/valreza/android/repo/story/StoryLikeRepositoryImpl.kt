/*
 * Likes or unlikes a story by id, running the ValrezaApi request on the injected IO dispatcher and
 * reducing its response to a Boolean from the success flag.
 */
package to.valreza.android.repo.story

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi

class StoryLikeRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : StoryLikeRepository {

    /**
     * Obtained from ValrezaApi.getInstance() when the repository is built, not injected.
     */
    private val api = ValrezaApi.getInstance()

    override suspend fun likeStory(storyId: String): Boolean {
        return withContext(ioDispatcher) {
            api.likeStory(storyId).success
        }
    }

    override suspend fun unlikeStory(storyId: String): Boolean {
        return withContext(ioDispatcher) {
            // Inverted: true when the unlike request did not succeed
            api.unlikeStory(storyId).success.not()
        }
    }
}
