/*
 * Bundles an avatar diameter with the ring, badge and live-badge settings that go with it, so a
 * caller picks one preset instead of matching each value by hand. Each preset reads the presets of
 * the ring and badge types and ties them to one diameter.
 */
package to.valreza.android.ui.component.profileImage

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class ProfileImageSize(
    val imageSize: Dp,
    val ringSize: ProfileImageRingSize,
    val buttonBadgeSize: ProfileImageButtonBadgeSize,
    val badgeSize: ProfileImageIconBadgeSize,
    val liveBadgeSize: ProfileImageBadgeStyle,
) {
    companion object {
        /**
         * Medium pairs the 80.dp diameter with the Thin ring, the medium badges and the IconStyle
         * live badge.
         */
        val Medium = ProfileImageSize(
            imageSize = 80.dp,
            ringSize = ProfileImageRingSize.Thin,
            buttonBadgeSize = ProfileImageButtonBadgeSize.medium,
            badgeSize = ProfileImageIconBadgeSize.medium,
            liveBadgeSize = ProfileImageBadgeStyle.IconStyle
        )

        /**
         * Small, at 48.dp, takes the Default ring, whose widths equal Thin's 2.dp, plus the small
         * badges and the ImageStyle live badge.
         */
        val Small = ProfileImageSize(
            imageSize = 48.dp,
            ringSize = ProfileImageRingSize.Default,
            buttonBadgeSize = ProfileImageButtonBadgeSize.small,
            badgeSize = ProfileImageIconBadgeSize.small,
            liveBadgeSize = ProfileImageBadgeStyle.ImageStyle
        )

        /**
         * Large, at 120.dp, takes the 3.dp Thick ring, the large badges and the BirthdayStyle live
         * badge.
         */
        val Large = ProfileImageSize(
            imageSize = 120.dp,
            ringSize = ProfileImageRingSize.Thick,
            buttonBadgeSize = ProfileImageButtonBadgeSize.large,
            badgeSize = ProfileImageIconBadgeSize.large,
            liveBadgeSize = ProfileImageBadgeStyle.BirthdayStyle,
        )

        /** The size of a profile image in a list row: Small. */
        fun listItem(): ProfileImageSize = Small
    }
}
