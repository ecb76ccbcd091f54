/*
 * Transformer that returns a copy of a user story with isFollowing set to the constructor value
 * and every other field unchanged.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.data.model.story.UserStory

internal class FollowStateUpdate(
    private val isFollowing: Boolean,
) : (UserStory) -> UserStory {

    override fun invoke(userStory: UserStory): UserStory {
        return userStory.copy(
            isFollowing = isFollowing,
        )
    }

}
