/*
 * Builds three fixed ActiveMediaListItemUi values: the viewer's own entry, a story entry and a
 * live entry. The two story-bearing entries take userStory from the injected StoryMock, so they
 * share one UserStory object. The live entry carries a thumbnail and no story.
 */
package to.valreza.android.ui.model.mock.post.feed.activeMediaList

import javax.inject.Inject
import to.valreza.android.ui.model.mock.story.StoryMock
import to.valreza.android.ui.model.post.feed.activeMediaList.ActiveMediaListItemUi
import to.valreza.android.ui.model.profile.LiveBadgeType
import to.valreza.android.ui.model.profile.ProfileImageInfo
import to.valreza.android.ui.model.profile.ProfileImageStoryState

/**
 * Property initializers run in declaration order after the constructor parameter is set, so
 * storyMock is ready before me and story read it.
 */
class ActiveMediaListItemUiMock @Inject constructor(
    private val storyMock: StoryMock,
) {
    /**
     * updateTimeMillis is null here, unlike the Story variant, which has no such field.
     */
    val me = ActiveMediaListItemUi.MyActiveMedia(
        id = "123123123",
        profileImage = ProfileImageInfo(
            url = "",
            contentFlag = false,
            liveBadgeFlag = false,
            liveBadgeType = LiveBadgeType.LIVE_ALL,
            storyState = ProfileImageStoryState.ALIVE,
        ),
        displayName = "샘플 유저 샘플",
        updateTimeMillis = null,
        userStory = storyMock.userStory,
    )
    /**
     * This ProfileImageInfo omits storyState and falls back to its declared default.
     */
    val story = ActiveMediaListItemUi.Story(
        id = "123123123",
        profileImage = ProfileImageInfo(
            url = "",
            contentFlag = false,
            liveBadgeFlag = false,
            liveBadgeType = LiveBadgeType.LIVE_ALL,
        ),
        displayName = "abcdefghijklmnop",
        userStory = storyMock.userStory,
    )
    /**
     * Only this entry sets liveBadgeFlag to true, and it leaves liveBadgeType at its default.
     */
    val live = ActiveMediaListItemUi.Live(
        id = "123123123",
        profileImage = ProfileImageInfo(
            url = "",
            contentFlag = false,
            liveBadgeFlag = true,
            storyState = ProfileImageStoryState.ALIVE,
        ),
        displayName = "샘플 유저 샘플",
        liveThumbnail = "",
    )
}
