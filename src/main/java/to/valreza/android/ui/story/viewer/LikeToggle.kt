/*
 * Flips one story's like in the shared UI data right away and pushes the new like state as a
 * mutation, then calls the repository. If anything fails, it rolls the story back, pushes the
 * restored state, shows an error message and logs the exception. likeJob is cleared on every exit,
 * so another toggle can start.
 */
package to.valreza.android.ui.story.viewer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.updateAndGet
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeMutation
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiData
import to.valreza.android.utils.getTag
import to.valreza.android.utils.logThrowable

internal suspend fun StoryViewerHomeScreenViewModel.toggleLike(
    scope: CoroutineScope,
    isLiked: Boolean, storyId: String, targetUid: String,
) {
    try {
        val targetIsLiked = !isLiked
        // updateAndGet returns the data after the update, so the mutation carries the count just
        // computed. If the user or the story is absent, nothing is sent.
        uiDataFlow.updateAndGet { uiData ->
            uiData.copy(
                userStories = uiData.userStories?.updateStory(
                    targetUid = targetUid,
                    storyId = storyId,
                    update = LikeCountUpdate(targetIsLiked),
                )
            )
        }.userStories?.getStory(targetUid, storyId)?.let { story ->
            mutations.send(
                StoryViewerHomeMutation.MutateLike(
                    targetUid = targetUid,
                    isLiked = story.isLiked,
                    likeCount = story.likeCount,
                )
            )
        }
        // Example: an unliked story with 5 likes already shows as liked with 6 before this request
        // returns.
        if (targetIsLiked) {
            storyLikeRepo.likeStory(storyId = storyId)
        } else {
            storyLikeRepo.unlikeStory(storyId = storyId)
        }
    } catch (e: Exception) {
        // Reapplies the ±1 step toward the original flag, so a story showing 6 likes as liked goes
        // back to 5 and unliked.
        uiDataFlow.updateAndGet { uiData ->
            uiData.copy(
                userStories = uiData.userStories?.updateStory(
                    targetUid = targetUid,
                    storyId = storyId,
                    update = LikeStateUpdate(isLiked),
                )
            )
        }.also { uiData ->
            uiData.userStories?.getStory(targetUid, storyId)?.let { story ->
                mutations.send(
                    StoryViewerHomeMutation.MutateLike(
                        targetUid = targetUid,
                        isLiked = story.isLiked,
                        likeCount = story.likeCount,
                    )
                )
            }
        }
        // errorDesc is null unless the exception is a ValrezaApiErrorException.
        uiMessageEventState.sendUiMessageEvent(
            DefaultUiStateMessageEvent.Error(
                message = (e as? ValrezaApiErrorException)?.apiError?.desc
            )
        )
        e.logThrowable(tag = getTag(scope))
    } finally {
        likeJob.set(null)
    }
}
