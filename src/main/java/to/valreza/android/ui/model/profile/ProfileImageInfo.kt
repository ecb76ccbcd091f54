/*
 * Holds what a profile image displays as a Parcelable value: the picture URL, a default-picture
 * flag, and optional birthday, badge-icon, live-badge and story overlays, which stay null unless
 * given.
 */
package to.valreza.android.ui.model.profile

import android.os.Parcelable
import kotlin.Deprecated
import kotlinx.parcelize.Parcelize
import mapper.ProfileImageInfoMapper
import to.valreza.android.model.LiveStreamTarget
import to.valreza.android.model.Profile

@Parcelize
data class ProfileImageInfo(
    val profileUrl: String,
    val isDefaultProfile: Boolean,
    val isBirthdayBadgeVisible: Boolean? = null,
    val profileImageBadgeIconUrl: String? = null,
    val liveBadgeType: LiveBadgeType? = null,
    val storyState: ProfileImageStoryState? = null
) : Parcelable {
    companion object {
        /**
         * Creates a new ProfileImageInfoMapper on each call and passes both arguments to its map.
         */
        @Deprecated("use ProfileImageInfoMapper()")
        fun from(profile: Profile, liveStreamTarget: LiveStreamTarget? = null): ProfileImageInfo =
            ProfileImageInfoMapper().map(profile, liveStreamTarget)
    }

}
