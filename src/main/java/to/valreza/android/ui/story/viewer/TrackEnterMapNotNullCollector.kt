/*
 * Turns each story-viewer UI snapshot into at most one StoryEnterAction for the downstream
 * collector. The view model's target is read on every emit and picks the user story to report: the
 * first item for MyUserStory and UserStory, or the one matching targetUid for AllUserStories.
 */
package to.valreza.android.ui.story.viewer

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.story.StoryViewerTarget
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiData
import app.story.analytics.StoryEnterAction

// Emits an enter action only when a story to show and the current user are both known.
class TrackEnterMapNotNullCollector(
    private val collector: FlowCollector<StoryEnterAction>,
    private val model: StoryViewerHomeScreenViewModel,
) : FlowCollector<StoryViewerHomeUiData> {
    override suspend fun emit(value: StoryViewerHomeUiData) {
        val user =
            when (val target = model.target) {
                is StoryViewerTarget.MyUserStory -> value.userStories?.items?.first()
                is StoryViewerTarget.AllUserStories ->
                    value.userStories?.getUserStory(targetUid = target.targetUid)
                is StoryViewerTarget.UserStory -> value.userStories?.items?.first()
            }
        val action =
            if (user != null && value.me != null) {
                StoryEnterAction(
                    targetUid = user.user.uid,
                    storyId = user.storyIdToView,
                    from = model.target.from,
                )
            } else {
                null
            }
        // Snapshots that give no action are dropped instead of emitted as null.
        action?.let { collector.emit(it) }
    }
}
