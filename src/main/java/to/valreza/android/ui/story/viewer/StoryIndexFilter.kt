/*
 * Predicate that matches only the story whose id equals the user story's storyIdToView.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.data.model.story.Story
import to.valreza.android.data.model.story.UserStory

internal class StoryIndexFilter(
    private val userStory: UserStory,
) : (Story) -> Boolean {

    override fun invoke(story: Story): Boolean {
        return story.id == userStory.storyIdToView
    }

}
