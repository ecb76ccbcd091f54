/*
 * Transformer that moves a user story back to its previous story by setting storyIdToView. At the
 * first story it instead posts a NavigateToPrevPage pager side effect on the view model and returns
 * the input unchanged.
 */
package to.valreza.android.ui.story.viewer

import logging.AppLogger
import to.valreza.android.data.model.story.UserStory
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePagerSideEffect

internal class PrevStoryUpdate(
    private val viewModel: StoryViewerHomeScreenViewModel,
) : (UserStory) -> UserStory {

    override fun invoke(userStory: UserStory): UserStory {
        val prevStory = userStory.getPrevStory()
        AppLogger.log("onClickPrev, prevStory: $prevStory")
        return if (prevStory != null) {
            userStory.copy(storyIdToView = prevStory.id)
        } else {
            viewModel.mutablePagerSideEffect.value =
                StoryViewerHomePagerSideEffect.NavigateToPrevPage
            userStory
        }
    }

}
