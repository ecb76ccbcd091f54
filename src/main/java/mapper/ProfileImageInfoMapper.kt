/*
 * Builds the ProfileImageInfo a profile picture shows from a Profile: the safe picture URL and
 * default-picture flag, the birthday badge and badge icon the profile carries, a live badge for the
 * audience of the profile's live stream, and a story ring when the user has stories (viewed once
 * none of them is unseen). The Profile extensions let callers map inside with(mapper). A
 * RecommendedCeleb maps to the picture and badges alone.
 */
package mapper

import javax.inject.Inject
import to.valreza.android.data.model.story.UserStory
import to.valreza.android.model.AuthUser
import to.valreza.android.model.LiveStreamTarget
import to.valreza.android.model.Profile
import to.valreza.android.model.RecommendedCeleb
import to.valreza.android.ui.model.profile.LiveBadgeType
import to.valreza.android.ui.model.profile.ProfileImageInfo
import to.valreza.android.ui.model.profile.ProfileImageStoryState

class ProfileImageInfoMapper @Inject constructor() {

    fun map(profile: Profile, target: LiveStreamTarget? = null, story: UserStory? = null) = ProfileImageInfo(
        profileUrl = profile.safeProfileUrl,
        isDefaultProfile = profile.isDefaultProfile,
        isBirthdayBadgeVisible = profile.isBirthdayToday,
        profileImageBadgeIconUrl = profile.profileImageBadgeIconUrl,
        liveBadgeType = when (target) {
            LiveStreamTarget.ALL -> LiveBadgeType.LIVE_ALL
            LiveStreamTarget.SUBSCRIBER -> LiveBadgeType.LIVE_SUBSCRIBER
            null -> null
        },
        storyState = story?.takeIf { it.hasStory }?.let {
            if (it.hasUnseen) ProfileImageStoryState.ALIVE else ProfileImageStoryState.ALIVE_VIEWED
        },
    )

    fun Profile.toProfileImageInfo(target: LiveStreamTarget? = null, userStory: UserStory? = null) =
        map(this, target, userStory)

    fun Profile.toMyProfileImageInfo(target: LiveStreamTarget? = null, userStory: UserStory? = null) =
        map(this, target, userStory)

    // A recommended creator carries no live target or story, so only the picture and badges are set.
    fun toProfileImageInfo(celeb: RecommendedCeleb) = ProfileImageInfo(
        profileUrl = celeb.safeProfileUrl,
        isDefaultProfile = celeb.isDefaultProfile,
        isBirthdayBadgeVisible = celeb.isBirthdayToday,
        profileImageBadgeIconUrl = celeb.profileImageBadgeIconUrl,
    )

    // The signed-in user carries no birthday or badge-icon fields, so only the picture, the live
    // badge and the story ring are set, by the same rules as map.
    fun AuthUser.toMyProfileImageInfo(target: LiveStreamTarget? = null, userStory: UserStory? = null) = ProfileImageInfo(
        profileUrl = profileUrl ?: "https://static.media.example/res/profiles/profile_08.png",
        isDefaultProfile = isDefaultProfile,
        liveBadgeType = when (target) {
            LiveStreamTarget.ALL -> LiveBadgeType.LIVE_ALL
            LiveStreamTarget.SUBSCRIBER -> LiveBadgeType.LIVE_SUBSCRIBER
            null -> null
        },
        storyState = userStory?.takeIf { it.hasStory }?.let {
            if (it.hasUnseen) ProfileImageStoryState.ALIVE else ProfileImageStoryState.ALIVE_VIEWED
        },
    )
}
