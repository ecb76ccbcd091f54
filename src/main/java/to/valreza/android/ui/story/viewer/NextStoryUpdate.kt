/*
 * Transformer that moves a user story to its next story by setting storyIdToView. At the last
 * story it instead posts a NavigateToNextPage pager side effect on the view model and returns the
 * input unchanged.
 */
package to.valreza.android.ui.story.viewer

import logging.AppLogger
import to.valreza.android.data.model.story.UserStory
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePagerSideEffect

internal class NextStoryUpdate(
    private val viewModel: StoryViewerHomeScreenViewModel,
) : (UserStory) -> UserStory {

    override fun invoke(userStory: UserStory): UserStory {
        val nextStory = userStory.getNextStory()
        AppLogger.log("onClickNext, nextStory: $nextStory")
        return if (nextStory != null) {
            userStory.copy(storyIdToView = nextStory.id)
        } else {
            viewModel.mutablePagerSideEffect.value =
                StoryViewerHomePagerSideEffect.NavigateToNextPage
            userStory
        }
    }

}
