/*
 * Loads one UserStory either by story id or by the owner's uid, using the API's alive-story
 * endpoints. Both lookups follow the same path: switch to the IO dispatcher, fetch, then hand the
 * response's item to the injected UserStoryMapper.
 */
package to.valreza.android.repo.story

import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.story.mapper.UserStoryMapper
import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.story.UserStory

class UserStoryRepositoryImpl @Inject constructor(
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher,
    private val userStoryMapper: UserStoryMapper,
) : UserStoryRepository {

    /**
     * Obtained from ValrezaApi.getInstance() rather than injected, unlike the dispatcher and mapper.
     */
    private val api: ValrezaApi = ValrezaApi.getInstance()

    override suspend fun getUserStoryByStoryId(storyId: String): UserStory {
        return withContext(ioDispatcher) {
            // Only the response's item is mapped, so any other fields on the response are dropped.
            api.fetchAliveUserStoryByStoryId(storyId = storyId).item.let { item ->
                userStoryMapper.toUserStory(item)
            }
        }
    }

    override suspend fun getUserStory(targetUid: String): UserStory {
        return withContext(ioDispatcher) {
            api.fetchAliveUserStory(targetUid = targetUid).item.let { item ->
                userStoryMapper.toUserStory(item)
            }
        }
    }
}
