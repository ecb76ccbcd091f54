/*
 * Builds three fixed ActiveMediaListItemUi values: the viewer's own entry, a story entry and a
 * live entry. The two story-bearing entries take userStory from the injected StoryMock, so they
 * share one UserStory object. The live entry carries a live id and no story.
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
     * liveId is null here, so this entry carries no live.
     */
    val me = ActiveMediaListItemUi.MyActiveMedia(
        uid = "123123123",
        profileImageInfo = ProfileImageInfo(
            profileUrl = "",
            isDefaultProfile = false,
            isBirthdayBadgeVisible = false,
            liveBadgeType = LiveBadgeType.LIVE_ALL,
            storyState = ProfileImageStoryState.ALIVE,
        ),
        title = "샘플 유저 샘플",
        liveId = null,
        userStory = storyMock.userStory,
    )
    /**
     * This ProfileImageInfo omits storyState and falls back to its declared default.
     */
    val story = ActiveMediaListItemUi.Story(
        uid = "123123123",
        profileImageInfo = ProfileImageInfo(
            profileUrl = "",
            isDefaultProfile = false,
            isBirthdayBadgeVisible = false,
            liveBadgeType = LiveBadgeType.LIVE_ALL,
        ),
        title = "abcdefghijklmnop",
        userStory = storyMock.userStory,
    )
    /**
     * Only this entry sets isBirthdayBadgeVisible to true, and it leaves liveBadgeType at its default.
     */
    val live = ActiveMediaListItemUi.Live(
        uid = "123123123",
        profileImageInfo = ProfileImageInfo(
            profileUrl = "",
            isDefaultProfile = false,
            isBirthdayBadgeVisible = true,
            storyState = ProfileImageStoryState.ALIVE,
        ),
        title = "샘플 유저 샘플",
        liveId = "",
    )
}
