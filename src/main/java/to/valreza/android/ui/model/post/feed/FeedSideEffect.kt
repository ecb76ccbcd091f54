/*
 * One-shot events the feed emits for navigation, link sharing and a birthday animation, each
 * carrying only the data its target needs.
 */
package to.valreza.android.ui.model.post.feed

import to.valreza.android.model.PostEditorMode
import to.valreza.android.ui.model.story.StoryViewerTarget

sealed class FeedSideEffect {
    object GoToSearchHome : FeedSideEffect()
    data class ShowBirthdayAnimation(val message: String) : FeedSideEffect()
    object GoToQuareLinHome : FeedSideEffect()
    data class ShareLink(val link: String) : FeedSideEffect()
    data class GoToPostEditor(val mode: PostEditorMode) : FeedSideEffect()
    object GoToStoryEditor : FeedSideEffect()
    data class GoToStoryViewer(val target: StoryViewerTarget) : FeedSideEffect()
    /**
     * Opening a live viewer needs both the target uid and the live id.
     */
    data class GoToLiveViewer(val targetUid: String, val liveId: String) : FeedSideEffect()
}
