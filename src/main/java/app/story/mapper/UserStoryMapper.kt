/*
 * Maps a user's story response into a UserStory, converting the user through ProfileMapper and
 * each story through StoryMapper.
 */
package app.story.mapper

import app.profile.mapper.ProfileMapper
import javax.inject.Inject
import to.valreza.android.api.model.story.UserStoryResponse
import to.valreza.android.data.model.story.UserStory

class UserStoryMapper @Inject constructor(
    private val profileMapper: ProfileMapper,
    private val storyMapper: StoryMapper,
) {
    fun toUserStory(response: UserStoryResponse): UserStory {
        val profile = profileMapper.toProfile(response.user)

        val stories = response.stories.mapIndexedNotNull { index, story ->
            val isViewed = !response.hasUnseen || index < response.indexToView
            storyMapper.toStoryOrNull(story, isViewed = isViewed)
        }

        return UserStory(
            user = profile,
            stories = stories,
            storyIdToView = response.storyIdToView,
            isFollowing = response.isFollowing,
            lastPublishedOn = response.lastPublishedOn,
        )
    }
}
