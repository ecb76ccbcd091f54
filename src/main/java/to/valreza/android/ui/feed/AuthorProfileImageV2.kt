/*
 * The post author's picture on a feed row: the profile image built from the author's profile,
 * drawn inside a rounded-rect border or with none (while the row is selecting a membership).
 */
package to.valreza.android.ui.feed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mapper.ProfileImageInfoMapper
import to.valreza.android.model.FeedListItem
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.ui.compose.theme.Mist
import to.valreza.android.ui.model.profile.ProfileImageInfo

enum class AuthorProfileImageBorderStyle { NONE, ROUND_RECT }

/** What the author image shows: the image info of the post's author. */
data class ProfileImageDecoration(val info: ProfileImageInfo) {
    companion object {
        fun from(item: FeedListItem.PostItem) = ProfileImageDecoration(ProfileImageInfoMapper().map(item.profile))
    }
}

@Composable
fun AuthorProfileImageV2(decoration: ProfileImageDecoration, borderStyle: AuthorProfileImageBorderStyle) {
    Box(
        modifier = if (borderStyle == AuthorProfileImageBorderStyle.ROUND_RECT) {
            Modifier.border(1.dp, Mist, RoundedCornerShape(8.dp))
        } else Modifier
    ) {
        ProfileImage(decoration.info, ProfileImageSize.Small)
    }
}
