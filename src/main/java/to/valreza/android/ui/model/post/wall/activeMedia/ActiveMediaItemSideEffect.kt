/*
 * Navigation requests an active-media item can emit. Each one carries what its target screen
 * needs: an image viewer or a live viewer gets a user uid (the live viewer also gets a live id),
 * and a story viewer gets a StoryViewerTarget.
 */
package to.valreza.android.ui.model.post.wall.activeMedia

import to.valreza.android.ui.model.story.StoryViewerTarget

sealed class ActiveMediaItemSideEffect {
    data class GoToImageViewer(
        val targetUid: String
    ) : ActiveMediaItemSideEffect()

    data class GoToStoryViewer(
        val target: StoryViewerTarget
    ) : ActiveMediaItemSideEffect()

    data class GoToLiveViewer(
        val targetUid: String,
        val liveId: String
    ) : ActiveMediaItemSideEffect()
}
