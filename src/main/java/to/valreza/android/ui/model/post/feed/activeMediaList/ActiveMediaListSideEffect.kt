/*
 * Lists the navigation requests the active-media list emits: opening the story editor, a story
 * viewer target, or a live viewer.
 */
package to.valreza.android.ui.model.post.feed.activeMediaList

import to.valreza.android.ui.model.story.StoryViewerTarget

sealed class ActiveMediaListSideEffect {
    object GoToStoryEditor : ActiveMediaListSideEffect()
    data class GoToStoryViewer(val target: StoryViewerTarget) : ActiveMediaListSideEffect()
    data class GoToLiveViewer(val targetUid: String, val liveId: String) : ActiveMediaListSideEffect()
}
