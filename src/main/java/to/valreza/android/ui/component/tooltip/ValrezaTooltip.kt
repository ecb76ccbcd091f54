/*
 * Renders a fixed Korean announcement as white 14sp text, padded 16dp horizontally and 12dp
 * vertically, for use as tooltip content.
 *
 * Shows a speech-bubble tooltip in a popup next to an anchor composable, with a triangular arrow
 * pointing at the anchor. ValrezaTooltip records two things from the anchor's onGloballyPositioned
 * callback: its window rectangle and whether it is unclipped. Only when both are known and
 * isVisible is true does it compose TooltipPopup. TooltipPopup passes the rectangle, direction,
 * offset, arrow size and padding to TooltipPositionProvider, whose callback writes the arrow's X
 * into state. BubbleLayout reads that state and draws the arrow behind the rounded background, so
 * the arrow appears only on a recomposition after the popup has been positioned.
 */
package to.valreza.android.ui.component.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt
import to.valreza.android.component.ValrezaTooltipDirection
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.noRippleClickable
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.utils.toPixel

@Composable
fun tooltipLambda() {
    Text(
        text = "새로운 그룹이 생겼어요!",
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(vertical = 12.dp),
        color = ColorPalette.white,
        fontSize = 14.sp
    )
}

const val TAG = "ValrezaTooltip"

/**
 * Puts content inside a rounded box of the bubble colour. It adds an arrow triangle on the top
 * edge for BOTTOM and on the bottom edge for any other direction, centred at arrowCenterPositionX
 * in the bubble's own pixel space.
 */
@Composable
internal fun BubbleLayout(
    modifier: Modifier = Modifier,
    direction: ValrezaTooltipDirection,
    arrowSize: IntSize,
    arrowCenterPositionX: Int,
    color: TooltipColors,
    content: @Composable () -> Unit
) {
    val bubbleModifier = modifier
        .background(brush = color.bubbleColorValue, shape = RoundedCornerShape(8.dp))
        .drawBehind {
            // A zero or negative value means the arrow position is not known yet (TooltipPopup
            // starts it at -1), so nothing is drawn rather than an arrow at the left corner.
            if (arrowCenterPositionX <= 0f) return@drawBehind

            val isBottom = direction == ValrezaTooltipDirection.BOTTOM
            val path = Path()

            // For BOTTOM the triangle's base lies on y = 0 and its tip at negative y, so it is
            // drawn outside the bubble, above it, pointing up at the anchor. With a 32x20 px arrow
            // at x = 100 the points are (100,0), (84,0), (100,-20), (116,0).
            if (isBottom) {
                val arrowTopCenter = Offset(arrowCenterPositionX.toFloat(), 0f)
                path.moveTo(arrowTopCenter.x, arrowTopCenter.y)
                path.lineTo(
                    x = arrowTopCenter.x - arrowSize.width / 2,
                    y = arrowTopCenter.y
                )
                path.lineTo(
                    x = arrowTopCenter.x,
                    y = arrowTopCenter.y - arrowSize.height
                )
                path.lineTo(
                    arrowTopCenter.x + arrowSize.width / 2,
                    y = arrowTopCenter.y
                )
                path.lineTo(arrowTopCenter.x, arrowTopCenter.y)
            } else {
                // Otherwise the base lies on the bubble's bottom edge and the tip sits
                // arrowSize.height below it, pointing down at the anchor.
                val height = size.height
                val arrowBottomCenter = Offset(arrowCenterPositionX.toFloat(), height)
                path.moveTo(arrowBottomCenter.x, arrowBottomCenter.y)
                path.lineTo(
                    x = arrowBottomCenter.x + arrowSize.width / 2,
                    y = arrowBottomCenter.y
                )
                path.lineTo(
                    x = arrowBottomCenter.x,
                    y = arrowBottomCenter.y + arrowSize.height
                )
                path.lineTo(
                    x = arrowBottomCenter.x - arrowSize.width / 2,
                    y = arrowBottomCenter.y
                )
                path.lineTo(arrowBottomCenter.x, arrowBottomCenter.y)
            }

            drawPath(path = path, color = color.arrowColorValue)
            path.close()
        }

    Box(modifier = bubbleModifier) {
        content()
    }
}

/**
 * Tooltip over an anchor given as plain content (the feed's active media list): the content is
 * wrapped in a Box that carries the position tracking, and a tap on the tooltip calls
 * onClickTooltip.
 */
@Composable
fun ValrezaTooltip(
    modifier: Modifier = Modifier,
    direction: ValrezaTooltipDirection = ValrezaTooltipDirection.TOP,
    tooltipText: @Composable () -> Unit,
    isVisible: Boolean,
    onClickTooltip: (() -> Unit)? = null,
    anchor: @Composable () -> Unit,
) {
    ValrezaTooltip(
        modifier = modifier,
        anchor = { Box(it) { anchor() } },
        direction = direction,
        isVisible = isVisible,
        onClick = onClickTooltip,
        tooltipContent = tooltipText,
    )
}

/**
 * The anchor lambda must apply the modifier it receives, because that modifier carries the
 * position tracking; without it anchorRect stays null and the tooltip never appears.
 */
@Composable
fun ValrezaTooltip(
    modifier: Modifier = Modifier,
    anchor: @Composable (Modifier) -> Unit,
    direction: ValrezaTooltipDirection = ValrezaTooltipDirection.TOP,
    verticalOffset: Dp = 0.dp,
    tooltipColor: TooltipColors = TooltipDefault.tooltipColors(),
    isVisible: Boolean,
    onClick: (() -> Unit)? = null,
    onClickOutside: (() -> Unit)? = null,
    // Height of the arrow; its width keeps the default 16:10 shape.
    arrowSize: Dp = 10.dp,
    tooltipContent: @Composable () -> Unit
) {
    // Null until the anchor's first layout pass reports its window rectangle.
    var anchorRect by remember { mutableStateOf<IntRect?>(null) }
    // Null before the first layout; afterwards true only while the anchor is not clipped.
    var isAnchorFullyVisible by remember { mutableStateOf<Boolean?>(null) }

    val currentAnchorRect = anchorRect
    // The tooltip is hidden while the anchor is partly clipped, for example scrolled off screen,
    // and before its first layout.
    if (isVisible && currentAnchorRect != null && isAnchorFullyVisible == true) {
        val verticalOffsetPx = verticalOffset.value.toPixel().roundToInt()

        TooltipPopup(
            anchorRect = currentAnchorRect,
            direction = direction,
            verticalOffset = verticalOffsetPx,
            color = tooltipColor,
            onClick = onClick,
            onDismissRequest = onClickOutside,
            arrowHeight = arrowSize,
            content = { tooltipContent() }
        )
    }

    anchor(
        modifier
            // 앵커의 window 기준 좌표와, 앵커가 화면에 잘리지 않고 모두 보이는지 여부를 저장
            .onGloballyPositioned { coordinates ->
                anchorRect = Rect(coordinates.positionInWindow(), coordinates.size.toSize()).roundToIntRect()
                // boundsInWindow is clipped by parents and the window. A 100x40 anchor with 10 px
                // scrolled off reports 100x30, so the sizes differ and the flag becomes false.
                isAnchorFullyVisible = coordinates.size == coordinates.boundsInWindow().roundToIntRect().size
            }
    )
}

@Composable
private fun TooltipPopup(
    anchorRect: IntRect,
    direction: ValrezaTooltipDirection,
    verticalOffset: Int,
    color: TooltipColors,
    onClick: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    arrowHeight: Dp = 10.dp,
    content: @Composable () -> Unit
) {
    // Both sizes are converted once from dp to whole pixels at the current density; at density 2
    // the padding is 32 px and the arrow is 32x20 px.
    val popupPadding = with(LocalDensity.current) { 16.dp.toPx().roundToInt() }
    val arrowSize = with(LocalDensity.current) {
        IntSize((arrowHeight * 1.6f).toPx().roundToInt(), arrowHeight.toPx().roundToInt())
    }
    // -1 tells BubbleLayout to skip the arrow until the position provider reports a value through
    // its callback.
    var arrowRelativePositionX by remember { mutableStateOf(-1) }

    // The provider is rebuilt only when the anchor, direction or offset changes. Its callback
    // updates arrowRelativePositionX, which recomposes the bubble with the arrow.
    val popupPositionProvider = remember(anchorRect, direction, verticalOffset) {
        TooltipPositionProvider(
            anchorRect,
            direction,
            verticalOffset,
            arrowSize,
            popupPadding
        ) { arrowRelativePositionX = it }
    }

    // Back press does not dismiss the popup, while touches outside it still call onDismissRequest.
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(dismissOnBackPress = false)
    ) {
        // The click modifier is added only when onClick is given; otherwise the bubble is not
        // clickable.
        BubbleLayout(
            modifier = Modifier.then(onClick?.let { Modifier.noRippleClickable { it() } } ?: Modifier),
            direction = direction,
            arrowSize = arrowSize,
            arrowCenterPositionX = arrowRelativePositionX,
            color = color
        ) {
            content()
        }
    }
}

@Preview
@Composable
fun ValrezaTooltipPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding pushes the anchor down and to the right so a TOP tooltip has room above it
        // in the preview.
        ValrezaTooltip(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 120.dp, top = 240.dp),
            anchor = {
                FilledButtonPrimary("버튼", it.align(Alignment.CenterHorizontally), ButtonSize.small, true, false, null)
            },
            direction = ValrezaTooltipDirection.TOP,
            isVisible = true,
        ) {
            Text("툴팁입니다.")
        }
    }
}
