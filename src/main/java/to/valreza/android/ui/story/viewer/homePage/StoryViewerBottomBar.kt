/*
 * Draws the bottom bar of a story viewer in one of two layouts picked by StoryViewerBottomBarType.
 * The owner layout shows view and like counts, and the default layout shows a send-message button
 * with a like icon. The public StoryViewerBottomBar only dispatches, so callers pass every value
 * whichever layout is drawn, and values one layout doesn't use are ignored. Two previews render
 * each layout with sample data.
 */
package to.valreza.android.ui.story.viewer.homePage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.OutlinedDarkButton
import to.valreza.android.ui.component.noRippleClickable
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.story.viewer.StoryViewerBottomBarType
import to.valreza.android.utils.formatShortInt

/**
 * isLikeButtonEnabled defaults to false, so the like area won't react to taps unless the caller
 * opts in.
 */
@Composable
fun StoryViewerBottomBar(
    modifier: Modifier = Modifier,
    type: StoryViewerBottomBarType,
    isLiked: Boolean,
    isLikeButtonEnabled: Boolean = false,
    likeCount: Int,
    viewCount: Int,
    onClickMessageSend: () -> Unit,
    onClickLike: () -> Unit,
) {
    // The top padding is added after the caller's modifier, so a caller's own padding comes before
    // it: 6dp for the owner layout and 12dp for the default one. Any other type draws nothing and
    // takes no space.
    when (type) {
        StoryViewerBottomBarType.OWNER -> StoryViewerBottomBarOwner(
            modifier = modifier.padding(top = 6.dp),
            viewCount = viewCount,
            likeCount = likeCount,
            isLiked = isLiked,
            isLikeButtonEnabled = isLikeButtonEnabled,
            onClickLike = onClickLike,
        )

        StoryViewerBottomBarType.DEFAULT -> StoryViewerBottomBarDefault(
            modifier = modifier.padding(top = 12.dp),
            isLiked = isLiked,
            isLikeButtonEnabled = isLikeButtonEnabled,
            onClickMessageSend = onClickMessageSend,
            onClickLike = onClickLike,
        )

        else -> Unit
    }
}

/**
 * Shows two 32dp-high groups side by side, so the view and like rows share one baseline height.
 */
@Composable
private fun StoryViewerBottomBarOwner(
    modifier: Modifier = Modifier,
    viewCount: Int,
    likeCount: Int,
    isLiked: Boolean,
    isLikeButtonEnabled: Boolean,
    onClickLike: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The view group gets 4dp from the outer start plus 12dp on the icon, 16dp in all before
        // the eye icon.
        Row(
            modifier = Modifier
                .padding(start = 4.dp)
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_view),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(24.dp),
                tint = ColorPalette.white,
            )

            Text(
                text = viewCount.formatShortInt(),
                modifier = Modifier.padding(start = 4.dp, end = 12.dp),
                color = ColorPalette.white,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

        // The whole like group, icon and count together, is the tap target, not just the icon.
        // isLikeButtonEnabled goes to both the click modifier and the icon, so the two stay in
        // step.
        Row(
            modifier = Modifier
                .height(32.dp)
                .noRippleClickable(isLikeButtonEnabled) { onClickLike() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            StoryViewerLikeButtonIcon(
                isLiked = isLiked,
                modifier = Modifier.padding(start = 4.dp),
                isEnabled = isLikeButtonEnabled,
            )

            Text(
                text = likeCount.formatShortInt(),
                modifier = Modifier.padding(start = 4.dp, end = 12.dp),
                color = ColorPalette.white,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/**
 * Holds a centred send-message button with the like icon at the right edge.
 */
@Composable
private fun StoryViewerBottomBarDefault(
    modifier: Modifier = Modifier,
    isLiked: Boolean,
    isLikeButtonEnabled: Boolean,
    onClickMessageSend: () -> Unit,
    onClickLike: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer and the like box both weigh 1 and the button has no weight, so the button
        // takes its own width and the rest splits evenly. In a 400dp row with a 160dp button, each
        // side gets 120dp and the button spans 120dp to 280dp, which centres it.
        Spacer(modifier = Modifier.weight(1F))

        Box {
            SendMessageButton(modifier = Modifier, onClick = { onClickMessageSend() })
        }

        // CenterEnd with 7dp end padding pins the like icon near the right edge, whatever the
        // width of its half.
        Box(
            modifier = Modifier
                .weight(1F)
                .padding(end = 7.dp), contentAlignment = Alignment.CenterEnd
        ) {
            // The 42dp box gives the like icon a fixed tap area larger than the icon itself,
            // centred within it.
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .noRippleClickable(isLikeButtonEnabled) { onClickLike() },
            ) {
                StoryViewerLikeButtonIcon(
                    isLiked = isLiked,
                    modifier = Modifier.align(Alignment.Center),
                    isEnabled = isLikeButtonEnabled,
                )
            }
        }
    }
}

/**
 * isEnabled defaults to true, and the only call here omits it, so the button is always enabled in
 * this layout.
 */
@Composable
private fun SendMessageButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    OutlinedDarkButton(
        text = stringResource(id = R.string.story_viewer_send_message_button),
        modifier = modifier,
        iconVectorResourceId = R.drawable.ic_message,
        iconTint = ColorPalette.white,
        size = ButtonSize.medium,
        isEnabled = isEnabled,
        onClick = onClick,
    )
}

/**
 * Shows the default layout already liked, with the like button enabled.
 */
@Preview
@Composable
private fun StoryViewerBottomBarDefaultPreview() {
    StoryViewerBottomBar(
        modifier = Modifier.fillMaxWidth(),
        type = StoryViewerBottomBarType.DEFAULT,
        isLiked = true,
        isLikeButtonEnabled = true,
        likeCount = 12,
        viewCount = 109,
        onClickMessageSend = {},
        onClickLike = {},
    )
}

/**
 * Uses the same counts as the default preview, but not liked, so the two previews also show both
 * like states.
 */
@Preview
@Composable
private fun StoryViewerBottomBarOwnerPreview() {
    StoryViewerBottomBar(
        modifier = Modifier.fillMaxWidth(),
        type = StoryViewerBottomBarType.OWNER,
        isLiked = false,
        isLikeButtonEnabled = true,
        likeCount = 12,
        viewCount = 109,
        onClickMessageSend = {},
        onClickLike = {},
    )
}
