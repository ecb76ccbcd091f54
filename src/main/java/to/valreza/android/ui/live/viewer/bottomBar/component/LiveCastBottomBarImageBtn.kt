/*
 * Draws a drawable as a 32dp circular icon button over a translucent gray backdrop, with an
 * optional tint. Clicks anywhere inside the clipped circle call onClick.
 */
package to.valreza.android.ui.live.viewer.bottomBar.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R

/**
 * The default tint is read from resources during composition. Passing null turns tinting off, so
 * the drawable keeps its own colors.
 */
@Composable
fun LiveCastBottomBarImageBtn(
    @DrawableRes img: Int,
    tint: Color? = colorResource(id = R.color.gray20),
    onClick: () -> Unit
) {
    val painterImg = painterResource(id = img)
    // Order matters here. Clipping first bounds the click ripple and background to the circle.
    // Setting the size before the padding keeps the outer size at 32dp and leaves 20dp (32 - 2×6)
    // for the image.
    val modifiers = Modifier
        .clip(CircleShape)
        .clickable { onClick() }
        .size(32.dp)
        .background(colorResource(id = R.color.gray20tr30))
        .padding(6.dp)

    // A null tint gives a null ColorFilter, so no filter is applied.
    val imageTint= tint?.let { ColorFilter.tint(color = it) }
    Image(
        painter = painterImg,
        contentDescription = null,
        modifier = modifiers,
        colorFilter = imageTint
    )
}

@Preview
@Composable
private fun LiveCastBottomBarImageBtnPv() {
    // The preview passes an empty click handler and a white tint.
    LiveCastBottomBarImageBtn(
        R.drawable.ic_arrow,
        tint = colorResource(id = R.color.white)
    ) {

    }
}
