/*
 * Supplies default tooltip colors: amber and orange are passed to Brush.c for the bubble, and
 * peach is used for the arrow.
 */
package to.valreza.android.ui.component.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import to.valreza.android.ui.compose.theme.ColorPalette

object TooltipDefault {
    @Composable
    fun tooltipColors() = TooltipColors(
        bubbleColor = Brush.c(
            listOf(ColorPalette.amber, ColorPalette.orange)
        ),
        arrowColor = ColorPalette.peach
    )
}
