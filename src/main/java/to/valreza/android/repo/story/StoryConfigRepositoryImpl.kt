/*
 * Reads and toggles whether a target user's stories are hidden, running each ValrezaApi call on the
 * injected IO dispatcher.
 */
package to.valreza.android.repo.story

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi

class StoryConfigRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : StoryHideRepository {
    private val api: ValrezaApi = ValrezaApi.getInstance()

    /**
     * Returns the API's Boolean as is; nothing is cached, so each call queries again.
     */
    override suspend fun isHidingStoryOf(targetUid: String): Boolean {
        return withContext(ioDispatcher) {
            api.fetchStoryHidden(targetUid)
        }
    }

    /**
     * Any value from the API call is dropped, here and in stopHidingStoryOf, so only a thrown
     * exception tells the caller it failed.
     */
    override suspend fun hideStoryOf(targetUid: String) {
        withContext(ioDispatcher) {
            api.hideStoryOf(targetUid)
        }
    }

    override suspend fun stopHidingStoryOf(targetUid: String) {
        withContext(ioDispatcher) {
            api.stopHidingStoryOf(targetUid)
        }
    }
}
