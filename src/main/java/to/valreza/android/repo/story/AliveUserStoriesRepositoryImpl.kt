/*
 * Keeps one observable snapshot of users with live stories, fills it from the network and then
 * patches it locally as the user follows, views or deletes stories. refreshUserStories fetches
 * the signed-in user's own story (only when isCeleb is true) and the general list in parallel,
 * maps both, puts the own entry first and drops repeated users by uid. The other methods rewrite
 * the current value atomically through update on the default dispatcher. Collectors of
 * userStories receive each new snapshot.
 */
package to.valreza.android.repo.story

import androidx.lifecycle.asFlow
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import app.story.mapper.UserStoryMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.story.UserStories
import to.valreza.android.repo.ValrezaRepository

class AliveUserStoriesRepositoryImpl @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val userStoryMapper: UserStoryMapper,
) : StoryActionRepository {

    private val api = ValrezaApi.getInstance()

    private val repo: ValrezaRepository by lazy {
        ValrezaRepository.getInstance()
    }

    /**
     * Null means no sync has finished yet; every local update maps null to null, so edits made
     * before the first sync are dropped.
     */
    private val mutableUserStoriesFlow: MutableStateFlow<UserStories?> = MutableStateFlow(null)
    override val userStories: StateFlow<UserStories?> = mutableUserStoriesFlow.asStateFlow()

    override suspend fun setFollowing(targetUid: String, isFollowing: Boolean) {
        withContext(defaultDispatcher) {
            mutableUserStoriesFlow.update { stories ->
                stories?.updateUserStory(targetUid) { userStory ->
                    userStory.copy(isFollowing = isFollowing)
                }
            }
        }
    }

    override suspend fun deleteAllStoriesOf(targetUid: String) {
        withContext(defaultDispatcher) {
            mutableUserStoriesFlow.update { stories ->
                stories?.deleteUserStory(targetUid)
            }
        }
    }

    override suspend fun unpinStory(targetUid: String, storyId: String) {
        withContext(defaultDispatcher) {
            mutableUserStoriesFlow.update { stories ->
                stories?.deleteStory(targetUid, storyId)
            }
        }
    }

    override suspend fun pinStory(targetUid: String, storyId: String) {
        withContext(defaultDispatcher) {
            // If no next story is found, this falls back to the first story, or keeps the current
            // storyIdToView when the list is empty; with no unseen stories the pointer never
            // moves.
            mutableUserStoriesFlow.update { stories ->
                stories?.updateUserStory(targetUid) { userStory ->
                    // While unseen stories remain, move on to the next story (or the first one)
                    val newStoryIdToView = if (userStory.hasUnseen) {
                        (userStory.getNextStoryOf(storyId)
                            ?: userStory.stories.firstOrNull())?.id
                            ?: userStory.storyIdToView
                    } else userStory.storyIdToView

                    // hasUnseen above is read before this story is marked viewed, so the story
                    // being viewed still counts as unseen.
                    userStory.copy(storyIdToView = newStoryIdToView)
                        .updateStory(storyId) { story ->
                            story.copy(isViewed = true)
                        }
                }
            }
        }
    }

    override suspend fun refreshUserStories() {
        withContext(ioDispatcher) {
            coroutineScope {
                // Suspends until the auth LiveData holds a value, then takes only that one value.
                val user = repo.authUserLiveData.asFlow().first()

                // Both requests run at once inside coroutineScope; if either throws, the other is
                // cancelled and the exception propagates, leaving the flow unchanged.
                val myUserStoryResponseDeferred = async {
                    if (user!!.isCeleb) api.fetchAliveUserStory(user.uid).item
                    else null
                }

                val userStoriesResponseDeferred = async {
                    api.fetchAliveUserStoryList().items
                }

                val myUserStory = myUserStoryResponseDeferred.await()?.let(userStoryMapper::toUserStory)

                val userStoriesResponse = userStoriesResponseDeferred.await()

                val userStories = userStoriesResponse.map(userStoryMapper::toUserStory)

                // Own story goes first, only if it has a story
                val combinedStories = myUserStory?.let {
                    if (it.hasStory) listOf(it) else emptyList()
                }.orEmpty() + userStories

                // distinctBy keeps the first occurrence, so with own uid "a" and list [a, b] the
                // result is [own a, b].
                val newUserStories = combinedStories.distinctBy { it.user.uid }

                // Replaces the whole snapshot, discarding any local edits made since the last
                // sync.
                mutableUserStoriesFlow.value =
                    UserStories(newUserStories)
            }
        }
    }
}
