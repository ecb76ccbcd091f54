/*
 * Builds a 48dp-high toolbar row with an optional circular back or close icon at the start, a
 * centered single-line title, and an optional caller-supplied end slot. The end box reports its
 * measured pixel size into remembered state, and the start box reads it back as an invisible
 * filler whenever an end button exists. This keeps both side boxes equally wide, so the title
 * stays centered. ValrezaToolbarEndButton is a rounded text button meant for that end slot, and the
 * preview renders one toolbar with an end button and one without.
 */
package to.valreza.android.component.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

/**
 * Design-time preview: the first toolbar's long title shows ellipsizing beside an end button, and
 * the second shows the plain close variant.
 */
@Composable
@Preview
private fun ValrezaToolbarPreview() {
    Column(
        modifier = Modifier.background(ColorPalette.white)
    ) {
        ValrezaToolbar(title = "VeryVeryLongTitleTitleTitleTitleTitleTitle",
            startButtonType = ValrezaToolbarStartButtonType.BACK,
            isStartButtonEnabled = true,
            endButton = {
                ValrezaToolbarEndButton(
                    title = "변경",
                    modifier = Modifier.padding(end = 8.dp),
                    isEnabled = true,
                    onClick = {}
                )
            })

        ValrezaToolbar(
            title = "타이틀",
            startButtonType = ValrezaToolbarStartButtonType.CLOSE,
            isStartButtonEnabled = true
        )
    }
}

@Composable
fun ValrezaToolbar(
    title: String? = null,
    startButtonType: ValrezaToolbarStartButtonType? = null,
    isStartButtonEnabled: Boolean = true,
    onClickStartButton: (() -> Unit)? = null,
    endButton: @Composable (() -> Unit)? = null
) {
    // The three children are laid out left to right; only the middle one has a weight, so the side
    // boxes take their content width and the title gets whatever is left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
    ) {
        // 화면 좌우의 위젯들의 크기가 달라서 발생하는 Title의 흔들림을 방지하기 위해 end 영역의 width 만큼
        // start 영역에 dummy를 추가
        var dummyStartLayoutSize by remember { mutableStateOf(IntSize.Zero) }

        // A Box stacks its children, so this box is as wide as the wider of the 40dp start button
        // and the filler, not their sum.
        Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.CenterStart) {
            startButtonType?.let {
                ValrezaToolbarStartButton(
                    type = it, isEnabled = isStartButtonEnabled, onClick = onClickStartButton
                )
            }

            if (null != endButton) {
                // The filler is 0dp on the first frame because the size state starts at
                // IntSize.Zero. After the end box is positioned, the state changes and this
                // recomposes with the real width.
                Box(
                    modifier = Modifier.width(with(LocalDensity.current) { dummyStartLayoutSize.toSize().toDpSize() }.width)
                )
            }
        }

        // Horizontal padding keeps the title at least 8dp away from both side boxes.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(horizontal = 8.dp)
        ) {
            title?.let {
                // Long titles are cut to one line with an ellipsis instead of pushing the side
                // boxes aside.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = it,
                    color = ColorPalette.indigo,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // Writing the size here on every layout pass keeps the start filler in step if the end
        // content changes width.
        Box(
            modifier = Modifier.fillMaxHeight().onGloballyPositioned { coordinates ->
                dummyStartLayoutSize = coordinates.size
            }, contentAlignment = Alignment.CenterEnd
        ) {
            // 다른 버튼들의 크기와 맞추기 위해 start 버튼 크기만큼 Spacer
            Spacer(modifier = Modifier.size(40.dp))
            // Both children overlap inside the Box, so the width is at least 40dp. An end button
            // 64dp wide makes this box 64dp, and the start box then grows to 64dp as well.
            endButton?.invoke()
        }
    }
}

@Composable
private fun ValrezaToolbarStartButton(
    type: ValrezaToolbarStartButtonType?,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The ripple and click handling are active only when the button is enabled and a callback
    // exists. Otherwise the 40dp area stays visible but inert.
    val clickable = isEnabled && null != onClick
    val interactionSource = remember { MutableInteractionSource() }

    // The clip comes before clickable, so the ripple is confined to the circle.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = clickable
            ) {
                onClick?.invoke()
            }
    ) {
        // A null type falls into the else branch, which draws no icon but still occupies 40dp.
        when (type) {
            ValrezaToolbarStartButtonType.BACK -> {
                Image(
                    modifier = Modifier.size(size = 24.dp).align(Alignment.Center),
                    painter = painterResource(id = R.drawable.ic_chevron_left),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(ColorPalette.indigo)
                )
            }
            ValrezaToolbarStartButtonType.CLOSE -> {
                Image(
                    modifier = Modifier.size(size = 24.dp).align(Alignment.Center),
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(ColorPalette.indigo)
                )
            }
            else -> {
                /* Do nothing */
            }
        }
    }
}

@Composable
internal fun ValrezaToolbarEndButton(
    title: String,
    titleColor: Color = ColorPalette.indigo,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The clip comes before the padding, so the rounded corners and the ripple cover the padded
    // area around the text.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .then(
                onClick?.let {
                    Modifier.clickable(enabled = isEnabled) { it() }
                } ?: Modifier
            )
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = title,
            color = if (!isEnabled) ColorPalette.paleGray else titleColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
