/*
 * Draws one equal dash per story as a thin bar. A first pass paints every dash in the track color.
 * A second pass paints over them in the progress color: dashes before the current position in
 * full, and the current dash by the given fraction. Both passes use the same geometry helper, so
 * their dashes line up exactly.
 */
package to.valreza.android.ui.story.viewer.homePage

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.ui.compose.theme.ColorPalette

private val barHeight = 2.dp
private val dashSpacing = 4.dp
private val trackColor = ColorPalette.offWhiteOverlay
private val progressColor = ColorPalette.white

@Composable
fun StoryProgressIndicator(
    progress: () -> Float,
    position: Int,
    size: Int,
    modifier: Modifier = Modifier,
) {
    Canvas(
        modifier = modifier
            .progressSemantics(progress())
            .fillMaxWidth()
            .height(barHeight),
    ) {
        // Passing the last index with full progress makes the track cover every dash.
        drawDashes(
            progress = 1f,
            position = size - 1,
            totalDashCount = size,
            color = trackColor,
        )
        drawDashes(
            progress = progress(),
            position = position,
            totalDashCount = size,
            color = progressColor,
        )
    }
}

@Preview
@Composable
fun StoryProgressIndicatorPreview() {
    StoryProgressIndicator(progress = { 0.8f }, position = 1, size = 5)
}

private fun DrawScope.drawDashes(
    progress: Float,
    position: Int,
    totalDashCount: Int,
    color: Color,
) {
    val dashSpacePx = dashSpacing.toPx()

    val indicatorWidth: Float = size.width

    // For example, an indicatorWidth of 100px with 4px spacing and 5 dashes gives (100 - 16) / 5 =
    // 16.8px per dash; a non-positive width draws nothing.
    val dashWidth = (indicatorWidth - (totalDashCount - 1) * dashSpacePx) / totalDashCount
    if (dashWidth <= 0f) {
        return
    }
    (0 until totalDashCount).forEach { index ->
        if (position >= index) {
            // In that example, dash 2 starts at 2 * (16.8 + 4) = 41.6px.
            val trk = index * (dashWidth + dashSpacePx)
            // Half the bar height centers the line, and a stroke as thick as the bar fills the
            // canvas height.
            val height = barHeight.toPx()/2

            val width = if (index < position) {
                // Segment that was already seen, we keep it at 100%
                dashWidth
            } else {
                // (index == position) The current segment is filled by the progress
                dashWidth * progress
            }
            drawLine(
                color = color,
                start = Offset(trk, height),
                end = Offset(trk+width, height),
                strokeWidth = barHeight.toPx()
            )
        }
    }
}
