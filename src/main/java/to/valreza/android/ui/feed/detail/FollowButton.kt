/*
 * Shows one of two small buttons chosen by isFollowing: an outlined "following" button or a filled
 * primary "follow" button. It holds no state of its own, so it switches only when the caller
 * passes a new isFollowing. The enabled and loading flags go unchanged to whichever button is
 * shown. The two previews render one branch each.
 */
package to.valreza.android.ui.feed.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.btns.OutlinedLightButton

@Composable
fun FollowButton(
    modifier: Modifier = Modifier,
    isFollowing: Boolean,
    isEnabled: Boolean,
    isLoading: Boolean,
    onFollowClick: () -> Unit,
    onUnfollowClick: () -> Unit
) {
    // The branch also picks the callback, so a tap while following calls onUnfollowClick and never
    // onFollowClick.
    if (isFollowing) {
        OutlinedLightButton(
            text = stringResource(id = R.string.following_button),
            modifier = modifier,
            size = ButtonSize.small,
            isEnabled = isEnabled,
            isLoading = isLoading,
            onClick = onUnfollowClick
        )
    } else {
        FilledButtonPrimary(
            text = stringResource(id = R.string.follow_button),
            modifier = modifier,
            size = ButtonSize.small,
            isEnabled = isEnabled,
            isLoading = isLoading,
            onClick = onFollowClick
        )
    }
}

/**
 * Renders the outlined, following state.
 */
@Preview
@Composable
fun FollowButtonFollowingPreview() {
    FollowButton(
        isFollowing = true,
        isEnabled = true,
        isLoading = false,
        onFollowClick = {},
        onUnfollowClick = {}
    )
}

/**
 * Renders the filled follow state.
 */
@Preview
@Composable
fun FollowButtonPreview() {
    FollowButton(
        isFollowing = false,
        isEnabled = true,
        isLoading = false,
        onFollowClick = {},
        onUnfollowClick = {}
    )
}
