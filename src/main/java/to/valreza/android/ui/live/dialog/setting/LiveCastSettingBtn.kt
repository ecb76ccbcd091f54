/*
 * Draws an 80dp square, tappable tile for the live-cast settings dialog. The tile shows an icon
 * above a caption of up to two lines, with an optional small red dot on the icon. A
 * ConstraintLayout holds the icon and caption as one packed vertical chain, centered in the tile.
 * The dot is pinned to the icon rather than to the tile. A preview shows a flipped, badged tile
 * with a long label.
 */
package to.valreza.android.ui.live.dialog.setting

import androidx.annotation.DrawableRes
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.tooling.preview.Preview


import to.valreza.android.R
import to.valreza.android.ui.component.noRippleClickable

@Composable
fun LiveCastSettingBtn(
    @DrawableRes iconRes: Int,
    label: String,
    hasBadge: Boolean = false,
    isFlippedIcon: Boolean = false,
    onClicked: () -> Unit,
) {

    ConstraintLayout(
        modifier = Modifier
            .size(80.dp, 80.dp)
            .noRippleClickable {
                // The whole 80dp square is the hit area, and noRippleClickable gives no ripple on
                // tap.
                onClicked()
            }
    ) {
        val (icon, badge, text) = createRefs()
        // The packed chain keeps the icon and caption together and centers them as one group, with
        // the spare height split above and below the group rather than between them.
        createVerticalChain(icon, text, chainStyle = ChainStyle.Packed)

        Image(
            modifier = Modifier
                .graphicsLayer {
                    // A negative scaleX mirrors only the drawn icon around its center. The layout
                    // bounds stay the same, so the caption and dot constraints do not change.
                    scaleX = if (isFlippedIcon) -1f else 1f
                }
                .size(24.dp)
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(text.top)
                    centerHorizontallyTo(parent)
                },
            painter = painterResource(iconRes),
            contentDescription = null
        )
        // The badge ref always exists but is placed only here. Its top and end match the icon's,
        // so the 8dp dot sits inside the icon's top-right corner even when the icon is flipped.
        if (hasBadge) {
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(colorResource(R.color.primaryRed))
                    .size(8.dp)
                    .constrainAs(badge){
                        end.linkTo(icon.end)
                        top.linkTo(icon.top)
                    }
            )
        }

        // The 4dp top padding is the gap below the icon. The caption wraps to at most two lines
        // and is never ellipsized.
        Text(
            modifier = Modifier
                .padding(top = 4.dp)
                .constrainAs(text) {
                    centerHorizontallyTo(parent)
                    top.linkTo(icon.bottom)
                    bottom.linkTo(parent.bottom)
                },
            text = label,
            style = TextStyle(
                color = colorResource(R.color.gray80),
                fontSize = with(LocalDensity.current) { 12.dp.toSp() },
                fontWeight = FontWeight(400),
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            maxLines = 2
        )
    }

}

@Preview
@Composable
fun LiveCastSettingBtnPv() {
    // The label is repeated three times to show wrapping in the preview.
    LiveCastSettingBtn(
        iconRes = R.drawable.ic_font_size,
        label = "채팅창 설정".repeat(3),
        hasBadge = true,
        isFlippedIcon = true,
        onClicked = {

        }
    )
}
