/*
 * Positions a popup tooltip above or below a fixed anchor rectangle and reports where its arrow
 * should sit. calculatePosition picks a helper by direction. Each helper centers the tooltip on
 * the anchor and clamps it inside the window, keeping windowPaddingSize on both sides. It then
 * sets y beside the anchor, leaving room for the arrow. The arrow x is measured from the tooltip's
 * left edge and is passed to onArrowRelativePositionXCalc before the offset is returned.
 */
package to.valreza.android.ui.component.tooltip

import android.graphics.Point
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.max
import kotlin.math.min
import to.valreza.android.component.ValrezaTooltipDirection

class TooltipPositionProvider(
    val anchorRect: IntRect,
    val direction: ValrezaTooltipDirection,
    val verticalOffset: Int,
    val arrowSize: IntSize,
    val windowPaddingSize: Int,
    val onArrowRelativePositionXCalc: (Int) -> Unit,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The result is computed from the anchorRect given at construction, not from anchorBounds.
        val calcLocationResult = when (direction) {
            ValrezaTooltipDirection.TOP -> {
                calculateAboveAnchor(
                    tooltipContentSize = popupContentSize,
                    anchorRect = anchorRect,
                    windowSize = windowSize,
                    arrowSize = arrowSize
                )
            }

            ValrezaTooltipDirection.BOTTOM -> {
                calculateBelowAnchor(
                    tooltipContentSize = popupContentSize,
                    anchorRect = anchorRect,
                    windowSize = windowSize,
                    windowPaddingSize = windowPaddingSize,
                    arrowSize = arrowSize
                )
            }
        }

        // Runs on every positioning pass, before the offset is returned, so the reported arrow x
        // always matches the tooltip location.
        onArrowRelativePositionXCalc(calcLocationResult.arrowRelativeLocationX)

        return calcLocationResult.tooltipLocation
    }

    private fun calculateBelowAnchor(
        tooltipContentSize: IntSize,
        anchorRect: IntRect,
        windowSize: IntSize,
        windowPaddingSize: Int,
        arrowSize: IntSize,
    ): CalcLocationResult {
        val tooltipLocation = IntOffset(
            // 가로축은 화면 좌, 우측으로 넘어가지 않는 선에서
            // 세로축은 항상 앵커 아래에 Tooltip이 위치하도록 고정
            x = (anchorRect.left - windowPaddingSize - (tooltipContentSize.width - anchorRect.width) / 2)
                .coerceIn(
                    0..max(0, windowSize.width - windowPaddingSize * 2 - tooltipContentSize.width)
                ) + windowPaddingSize,
            y = anchorRect.bottom + arrowSize.height + verticalOffset
        )

        val anchorOffset = Point(anchorRect.left, anchorRect.top)
        val anchorMinX = anchorOffset.x
        val anchorMaxX = anchorOffset.x + anchorRect.width
        val tooltipMinX = tooltipLocation.x
        val tooltipMaxX = tooltipLocation.x + tooltipContentSize.width
        // Takes the middle of the horizontal overlap between anchor and tooltip, then makes it
        // tooltip-relative. For anchor 100..140 and tooltip 20..220, the overlap is 100..140, its
        // midpoint is 120, and the arrow sits at 100. With anchor 0..40 clamped to a tooltip at
        // 16..216, the overlap is 16..40 and the arrow sits at 12.
        val arrowRelativeLocationX =
            max(anchorMinX, tooltipMinX) + (min(anchorMaxX, tooltipMaxX) - max(
                anchorMinX,
                tooltipMinX
            )) / 2 - tooltipMinX

        return CalcLocationResult(
            tooltipLocation = tooltipLocation,
            arrowRelativeLocationX = arrowRelativeLocationX
        )
    }

    private fun calculateAboveAnchor(
        tooltipContentSize: IntSize,
        anchorRect: IntRect,
        windowSize: IntSize,
        arrowSize: IntSize,
    ): CalcLocationResult {
        val tooltipLocation = IntOffset(
            // 가로축은 화면 좌, 우측으로 넘어가지 않는 선에서
            // 세로축은 항상 앵커 위에 Tooltip이 위치하도록 고정
            x = (anchorRect.left - windowPaddingSize - (tooltipContentSize.width - anchorRect.width) / 2)
                .coerceIn(
                    0..max(0, windowSize.width - windowPaddingSize * 2 - tooltipContentSize.width)
                ) + windowPaddingSize,
            y = anchorRect.top - tooltipContentSize.height - arrowSize.height + verticalOffset
        )

        val anchorOffset = Point(anchorRect.left, anchorRect.top)
        val anchorMinX = anchorOffset.x
        val anchorMaxX = anchorOffset.x + anchorRect.width
        val tooltipMinX = tooltipLocation.x
        val tooltipMaxX = tooltipLocation.x + tooltipContentSize.width
        val arrowRelativeLocationX =
            max(anchorMinX, tooltipMinX) + (min(anchorMaxX, tooltipMaxX) - max(
                anchorMinX,
                tooltipMinX
            )) / 2 - tooltipMinX

        return CalcLocationResult(
            tooltipLocation = tooltipLocation,
            arrowRelativeLocationX = arrowRelativeLocationX
        )
    }

    /**
     * Pairs the tooltip's window offset with the arrow x relative to the tooltip's left edge.
     */
    data class CalcLocationResult(
        val tooltipLocation: IntOffset,
        val arrowRelativeLocationX: Int,
    )
}
