/*
 * Renders the share icon tinted with the gray20 color through LiveCastBottomBarImageBtn, passing
 * the caller's click handler through unchanged.
 */
package to.valreza.android.ui.live.viewer.bottomBar.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

import to.valreza.android.R

@Composable
fun LiveCastBottomBarShareBtn(
    onClick: () -> Unit
) {
    LiveCastBottomBarImageBtn(
        img = R.drawable.ic_share,
        tint = colorResource(id = R.color.gray20),
        onClick = onClick
    )
}

/**
 * Preview uses a no-op click handler, so it shows only the tinted share icon.
 */
@Preview
@Composable
private fun LiveCastBottomBarShareBtnBtnPv() {
    LiveCastBottomBarShareBtn(onClick = {})
}
