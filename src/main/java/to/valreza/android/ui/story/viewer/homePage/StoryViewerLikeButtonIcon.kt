/*
 * Draws the story viewer's heart icon in a centred box. It uses a red filled drawable when liked
 * and a white outline when not. The caller decides both states, and the icon itself handles no
 * clicks.
 */
package to.valreza.android.ui.story.viewer.homePage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * Both previews pass isEnabled true, so the dimmed look never appears in them.
 */
@Composable
@Preview
private fun StoryViewerLikeButtonIconLikedPreview() {
    StoryViewerLikeButtonIcon(
        isLiked = true,
        isEnabled = true,
    )
}

@Composable
@Preview
private fun StoryViewerLikeButtonIconUnlikedPreview() {
    StoryViewerLikeButtonIcon(
        isLiked = false,
        isEnabled = true,
    )
}

/**
 * isEnabled only changes opacity: 1 when true, 0.3 when false. For example, a disabled liked icon
 * draws red at 30% alpha. The icon stays 24dp whatever modifier the Box gets.
 */
@Composable
internal fun StoryViewerLikeButtonIcon(
    isLiked: Boolean,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        if (isLiked) {
            // The content description is null, so the icon has no accessibility label of its own.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_like_active),
                modifier = Modifier
                    .size(24.dp)
                    .alpha(if (isEnabled) 1f else 0.3f),
                tint = ColorPalette.red,
                contentDescription = null,
            )
        } else {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_like),
                tint = ColorPalette.white,
                modifier = Modifier
                    .size(24.dp)
                    .alpha(if (isEnabled) 1f else 0.3f),
                contentDescription = null,
            )
        }
    }
}
