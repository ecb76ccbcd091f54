/*
 * Draws a profile picture as a fixed 164dp square with 8dp rounded corners on a Mist background,
 * with an optional badge in the bottom-end corner. The public overload reduces a nullable
 * ProfileImageInfo to an image URL and a badge lambda, then hands both to the private overload,
 * which does the layout. Because the badge is passed as a composable lambda, the private overload
 * does not need to know which kind of badge it shows.
 */
package to.valreza.android.ui.component.profileImage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.Mist
import to.valreza.android.ui.model.profile.ProfileImageInfo
import to.valreza.android.utils.compose.image.DebugPlaceholder

/**
 * The size and clip are applied after the caller's modifier, so the square is always 164dp with
 * rounded corners, and the image inside is clipped to those corners.
 */
@Composable
private fun ProfileImageRect(
    url: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    badge: (@Composable () -> Unit)? = null
) {
    Box(
        modifier =
            modifier
                .size(164.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Mist)
    ) {
        // Crop scaling fills the whole square without distortion. When the caller passes no
        // placeholder, DebugPlaceholder is used instead.
        AsyncImage(
            model = url,
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            placeholder = placeholder ?: DebugPlaceholder(),
            contentScale = ContentScale.Crop
        )
        // The badge is declared after the image, so it is stacked on top of it, inset 8dp from the
        // bottom and end edges.
        if (badge != null) {
            Box(
                modifier =
                    Modifier
                        .padding(end = 8.dp, bottom = 8.dp)
                        .align(Alignment.BottomEnd),
                contentAlignment = Alignment.Center
            ) {
                badge()
            }
        }
    }
}

/**
 * A null info gives a null URL and no badge.
 */
@Composable
fun ProfileImageRect(
    info: ProfileImageInfo?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null
) {
    val url = info?.profileUrl
    // The birthday badge takes precedence over the icon badge
    val badge: (@Composable () -> Unit)? =
        if (info?.isBirthdayBadgeVisible == true) {
            {
                ProfileImageIconBadge(R.drawable.ic_cake, ProfileImageIconBadgeSize.medium)
            }
        } else if (info?.profileImageBadgeIconUrl != null) {
            {
                // Here info is smart-cast to non-null, because the branch condition only passes
                // when info exists.
                ProfileImageIconBadge(info.profileImageBadgeIconUrl, ProfileImageIconBadgeSize.medium)
            }
        } else {
            // With no birthday flag and no icon URL, no badge box is composed at all.
            null
        }
    ProfileImageRect(url, modifier, placeholder, badge)
}

@Preview
@Composable
private fun ProfileImageRectPreview() {
    // Shows the birthday badge, which wins even when an icon URL is also set.
    ProfileImageRect(
        ProfileImageInfo(
            "https://static.images.example/res/profiles/profile_08.png",
            isBirthdayBadgeVisible = true,
            isDefaultProfile = true,
            profileImageBadgeIconUrl = null
        )
    )
}
