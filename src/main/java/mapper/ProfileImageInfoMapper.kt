/*
 * Builds what a profile image shows from a profile: the picture, the birthday badge and the badge
 * icon it carries, a live badge when a live stream of the given audience is running, and a story
 * ring when the user has stories (unseen while one story is not viewed, viewed otherwise).
 */
package mapper

import javax.inject.Inject
import to.valreza.android.data.model.story.UserStory
import to.valreza.android.model.LiveStreamTarget
import to.valreza.android.model.Profile
import to.valreza.android.ui.model.profile.LiveBadgeType
import to.valreza.android.ui.model.profile.ProfileImageInfo
import to.valreza.android.ui.model.profile.ProfileImageStoryState

class ProfileImageInfoMapper @Inject constructor() {

    fun map(
        profile: Profile,
        liveStreamTarget: LiveStreamTarget? = null,
        story: UserStory? = null,
    ): ProfileImageInfo = ProfileImageInfo(
        profileUrl = profile.profileUrl.orEmpty(),
        isDefaultProfile = profile.isDefaultProfile,
        isBirthdayBadgeVisible = profile.isBirthdayToday,
        profileImageBadgeIconUrl = profile.profileImageBadgeIconUrl,
        liveBadgeType = when (liveStreamTarget) {
            LiveStreamTarget.ALL -> LiveBadgeType.LIVE_ALL
            LiveStreamTarget.SUBSCRIBER -> LiveBadgeType.LIVE_SUBSCRIBER
            null -> null
        },
        storyState = story?.takeIf { it.hasStory }?.let {
            if (it.hasUnseen) ProfileImageStoryState.ALIVE else ProfileImageStoryState.ALIVE_VIEWED
        },
    )
}
