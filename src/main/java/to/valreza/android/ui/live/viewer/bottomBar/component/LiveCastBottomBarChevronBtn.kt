/*
 * Shows a gray chevron button whose arrow direction follows whether the chat panel is hidden, and
 * hands drawing and clicks to LiveCastBottomBarImageBtn.
 */
package to.valreza.android.ui.live.viewer.bottomBar.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R

@Composable
internal fun LiveCastBottomBarChevronBtn(
    isChatPanelHide: Boolean,
    onClick: () -> Unit,
) {
    // Keyed on isChatPanelHide, so the icon is chosen again only when that flag changes.
    val iconRes = remember(isChatPanelHide) {
        // A hidden panel shows an up chevron, and a visible panel shows a down chevron.
        if (isChatPanelHide) R.drawable.ic_chevron_up
        else R.drawable.ic_chevron_down
    }

    LiveCastBottomBarImageBtn(
        img = iconRes,
        tint = colorResource(id = R.color.gray20),
        onClick = onClick,
    )
}

@Preview
@Composable
private fun LiveCastBottomBarChevronBtnPv() {
    // Previews the visible-panel state, which shows the down chevron.
    LiveCastBottomBarChevronBtn(
        isChatPanelHide = false,
        onClick = {},
    )
}
