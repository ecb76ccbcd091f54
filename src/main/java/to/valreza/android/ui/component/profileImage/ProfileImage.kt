/*
 * Draws a circular, cropped profile picture loaded asynchronously from a URL, with an optional
 * ring, corner badge and live badge layered over it in one Box. ProfileImage is the public entry
 * point. It turns a ProfileImageInfo and a ProfileImageSize into the plain parameters of the
 * private ProfileImageByUrl, choosing which badge and ring colour apply. ProfileImageByUrl draws
 * the image first, then the ring, then either the badge slot or the live badge, so later layers
 * paint over earlier ones.
 */
package to.valreza.android.ui.component.profileImage

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.ImageRequest
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ProfileRingGapColor
import to.valreza.android.ui.model.profile.LiveBadgeType
import to.valreza.android.ui.model.profile.ProfileImageInfo
import to.valreza.android.ui.model.profile.ProfileImageStoryState
import to.valreza.android.utils.compose.image.DebugPlaceholder

/**
 * Each decoration is drawn only when all of its inputs are non-null: a ring needs both ringColor
 * and ringSize, and a live badge needs both liveBadgeType and liveBadgeSize.
 */
@Composable
private fun ProfileImageByUrl(
    url: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    badge: (@Composable () -> Unit)? = null,
    liveBadgeType: LiveBadgeType? = null,
    liveBadgeSize: ProfileImageBadgeStyle? = null,
    ringColor: Brush? = null,
    ringSize: ProfileImageRingSize? = null,
    onClick: (() -> Unit)? = null,
) {
    Box(modifier = modifier) {
        // A null url still builds a request, and the placeholder, or placeholderPainter() when
        // none is passed, shows while loading. clickable comes after clip, so its ripple is
        // clipped to the circle, and with no onClick no click handling is added at all.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .memoryCacheKey(url)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
            placeholder = placeholder ?: DebugPlaceholder(),
            contentScale = ContentScale.Crop,
        )
        // Outer ring, followed by a gap border drawn just inside it.
        if (ringColor != null && ringSize != null) {
            // Modifier order matters. The first border spans the full size, then padding shrinks
            // the area by ringWidth on every side, so the gap border starts right inside the ring.
            // For example, a 2dp ring and 1dp gap fill the outer 2dp and the next 1dp.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .border(ringSize.ringWidth, ringColor, CircleShape)
                    .padding(ringSize.ringWidth)
                    .border(ringSize.gapWidth, ProfileRingGapColor, CircleShape),
            )
        }
        // The badge slot is only shown when no live badge is displayed.
        if ((liveBadgeType == null || liveBadgeSize == null) && badge != null) {
            Box(
                modifier = Modifier.align(Alignment.BottomEnd),
                contentAlignment = Alignment.Center,
            ) {
                badge()
            }
        }
        // Drawn last, so the live badge paints over both the image and the ring.
        if (liveBadgeType != null && liveBadgeSize != null) {
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                ProfileImageLiveBadge(liveBadgeType, liveBadgeSize)
            }
        }
    }
}

@Composable
fun ProfileImage(
    info: ProfileImageInfo?,
    size: ProfileImageSize,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    buttonBadge: (@Composable (ProfileImageButtonBadgeSize) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier comes before size(size.imageSize), so a size the caller already set
    // constrains the image first.
    ProfileImageByUrl(
        url = info?.profileUrl,
        modifier = modifier.size(size.imageSize),
        placeholder = placeholder,
        badge = when {
            // Badge priority runs button badge, then birthday cake, then remote badge icon, and
            // only the first match is used. A button badge also nulls the live badge type and size
            // below, so the live badge never shows alongside it.
            buttonBadge != null -> {
                { buttonBadge(size.buttonBadgeSize) }
            }
            info?.isBirthdayBadgeVisible == true -> {
                { ProfileImageIconBadge(R.drawable.ic_cake, size.badgeSize) }
            }
            info?.profileImageBadgeIconUrl != null -> {
                { ProfileImageIconBadge(info.profileImageBadgeIconUrl, size.badgeSize) }
            }
            else -> null
        },
        liveBadgeType = info?.liveBadgeType?.takeIf { buttonBadge == null },
        liveBadgeSize = size.liveBadgeSize.takeIf { buttonBadge == null },
        ringColor = when {
            // Ring colour checks live states before story states, and LIVE_ALL before
            // LIVE_SUBSCRIBER. The ring still follows liveBadgeType when a button badge hides the
            // live badge.
            info?.liveBadgeType == LiveBadgeType.LIVE_ALL -> ProfileImageBrushes.PrimaryBrush
            info?.liveBadgeType == LiveBadgeType.LIVE_SUBSCRIBER -> ProfileImageBrushes.SecondaryBrush
            info?.storyState == ProfileImageStoryState.ALIVE -> ProfileImageBrushes.TertiaryBrush
            info?.storyState == ProfileImageStoryState.ALIVE_VIEWED -> ProfileImageBrushes.Shadow
            else -> null
        },
        ringSize = size.ringSize,
        onClick = onClick,
    )
}

/**
 * Every preview passes the same three positional values and changes only named live or story
 * fields, so each one shows a single state.
 */
@Composable
@Preview
fun ProfileImageLiveBadgeMediumPreview() {
    ProfileImage(
        info = ProfileImageInfo(
            "",
            false,
            false,
            liveBadgeType = LiveBadgeType.LIVE_SUBSCRIBER,
        ),
        size = ProfileImageSize.Medium,
    )
}

@Composable
@Preview
fun ProfileImageLiveBadgeXLargePreview() {
    ProfileImage(
        info = ProfileImageInfo(
            "",
            false,
            false,
            liveBadgeType = LiveBadgeType.LIVE_ALL,
        ),
        size = ProfileImageSize.Large,
    )
}

@Composable
@Preview
fun ProfileImageStoryMediumPreview() {
    ProfileImage(
        info = ProfileImageInfo(
            "",
            false,
            false,
            storyState = ProfileImageStoryState.ALIVE,
        ),
        size = ProfileImageSize.Medium,
    )
}

@Composable
@Preview
fun ProfileImageStoryViewedMediumPreview() {
    ProfileImage(
        info = ProfileImageInfo(
            "",
            false,
            false,
            storyState = ProfileImageStoryState.ALIVE_VIEWED,
        ),
        size = ProfileImageSize.Medium,
    )
}

@Composable
@Preview
fun ProfileImageDefaultXLargePreview() {
    ProfileImage(
        info = ProfileImageInfo(
            "",
            false,
            false,
            liveBadgeType = null,
        ),
        size = ProfileImageSize.Large,
    )
}

/**
 * Differs from the default XLarge preview only in the third positional value.
 */
@Composable
@Preview
fun ProfileImageBadgeXLargePreview() {
    ProfileImage(
        info = ProfileImageInfo(
            "",
            false,
            true,
            liveBadgeType = null,
        ),
        size = ProfileImageSize.Large,
    )
}

/**
 * Both a story state and LIVE_SUBSCRIBER are set, so the ring takes the liveSubscriber colour,
 * while the empty button badge replaces the live badge.
 */
@Composable
@Preview
fun ProfileImageWithButtonBadgePreview() {
    ProfileImage(
        info = ProfileImageInfo(
            "",
            false,
            false,
            storyState = ProfileImageStoryState.ALIVE,
            liveBadgeType = LiveBadgeType.LIVE_SUBSCRIBER,
        ),
        size = ProfileImageSize.Large,
        buttonBadge = { },
    )
}
