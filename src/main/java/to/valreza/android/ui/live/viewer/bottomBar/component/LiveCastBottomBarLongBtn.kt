/*
 * Draws a full-width, 32dp-tall pill-shaped tappable row on a translucent gray background. Callers
 * supply their own row content and choose its horizontal arrangement, while the content is always
 * centered vertically.
 */
package to.valreza.android.ui.live.viewer.bottomBar.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import to.valreza.android.R

@Composable
fun LiveCastBottomBarLongBtn(
    horizontalArrangement: Arrangement.Horizontal,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // Modifier order matters here: clip comes before clickable and background, so both the ripple
    // and the fill are cut to the circle shape. Padding comes last, so the tap area and background
    // cover the whole pill while only the content is inset 12dp by 6dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height = 32.dp)
            .clip(CircleShape)
            .clickable(onClick = onClicked)
            .background(color = colorResource(id = R.color.gray20tr30))
            .padding(
                horizontal = 12.dp,
                vertical = 6.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = horizontalArrangement,
        content = content
    )
}

/**
 * Preview renders an empty pill with start arrangement and a no-op click handler.
 */
@Preview
@Composable
private fun LiveCastBottomBarLongBtnPv() {
    LiveCastBottomBarLongBtn(
        horizontalArrangement = Arrangement.Start,
        onClicked = {},
        content = {}
    )
}
