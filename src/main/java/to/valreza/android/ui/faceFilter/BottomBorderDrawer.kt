/*
 * Draw callback that paints a horizontal line in the given colour and stroke width. The line runs
 * along the bottom edge of the drawing area, from x = 0 to the full width.
 */
package to.valreza.android.ui.faceFilter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class BottomBorderDrawer(
    private val strokeWidthPx: Float,
    private val color: Color
) : (DrawScope) -> Unit {
    fun drawBottomBorder(drawScope: DrawScope) {
        val width: Float = drawScope.size.width
        // Moving the line's centre up by half the stroke keeps the stroke inside the bounds. A
        // height of 100 and a stroke of 4 give y = 98, so the line covers 96 to 100.
        val y: Float = drawScope.size.height - strokeWidthPx / 2

        with(drawScope) {
            drawLine(
                color = color, start = Offset(0.0f, y), end = Offset(width, y),
                strokeWidth = strokeWidthPx
            )
        }

    }

    override fun invoke(drawScope: DrawScope) {
        drawBottomBorder(drawScope)
    }
}
