/*
 * Shows the live-streaming badge on a profile image, choosing the drawable from the live type and
 * the badge style, and a fixed size from the style alone. The when blocks are used as values
 * without an else branch, so a new type or style will not compile until it is handled here.
 */
package to.valreza.android.ui.component.profileImage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R
import to.valreza.android.ui.model.profile.LiveBadgeType

@Composable
fun ProfileImageLiveBadge(type: LiveBadgeType, size: ProfileImageBadgeStyle) {
    // Birthday and Icon styles share the compact icon drawables; only ImageStyle uses the other
    // artwork for each live type.
    val painter = when(type) {
        LiveBadgeType.LIVE_ALL -> when(size) {
            is ProfileImageBadgeStyle.BirthdayStyle, is ProfileImageBadgeStyle.IconStyle -> painterResource(R.drawable.ic_live_badge_all_icon)
            is ProfileImageBadgeStyle.ImageStyle ->  painterResource(R.drawable.ic_live_badge)
        }
        LiveBadgeType.LIVE_SUBSCRIBER -> when(size) {
            is ProfileImageBadgeStyle.BirthdayStyle, is ProfileImageBadgeStyle.IconStyle ->  painterResource(R.drawable.ic_live_badge_subscriber_icon)
            is ProfileImageBadgeStyle.ImageStyle -> painterResource(R.drawable.ic_live_badge_subscriber)
        }
    }
    // Each style has its own box and aspect ratio; for example, IconStyle yields 52 by 20 dp,
    // while ImageStyle yields 29 by 16 dp.
    val (width, height) = when(size) {
        is ProfileImageBadgeStyle.BirthdayStyle -> 95.dp to 28.dp
        is ProfileImageBadgeStyle.IconStyle -> 52.dp to 20.dp
        is ProfileImageBadgeStyle.ImageStyle -> 29.dp to 16.dp
    }
    // FillBounds stretches the drawable to exactly width by height, ignoring its own aspect ratio.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(width, height),
        contentScale = ContentScale.FillBounds
    )
}

@Preview
@Composable
fun ProfileImageLiveBadgeAllPreview() {
    ProfileImageLiveBadge(LiveBadgeType.LIVE_ALL, ProfileImageBadgeStyle.BirthdayStyle)
}

@Preview
@Composable
fun ProfileImageLiveBadgeSubsPreview() {
    // Pairs the subscriber type with ImageStyle, which previews the branch that the other preview
    // does not cover.
    ProfileImageLiveBadge(LiveBadgeType.LIVE_SUBSCRIBER, ProfileImageBadgeStyle.ImageStyle)
}
