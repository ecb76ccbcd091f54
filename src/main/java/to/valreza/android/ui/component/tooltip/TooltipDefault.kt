/*
 * Supplies default tooltip colors: amber and orange are passed to Brush.horizontalGradient for the bubble, and
 * peach is used for the arrow.
 */
package to.valreza.android.ui.component.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import to.valreza.android.ui.compose.theme.ColorPalette

object TooltipDefault {
    @Composable
    fun tooltipColors() = TooltipColors(
        bubbleColorValue = Brush.horizontalGradient(
            listOf(ColorPalette.amber, ColorPalette.orange)
        ),
        arrowColorValue = ColorPalette.peach
    )
}
