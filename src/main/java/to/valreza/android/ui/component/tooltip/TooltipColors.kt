/*
 * Holds tooltip colors: a Brush for the bubble and a solid Color for the arrow.
 */
package to.valreza.android.ui.component.tooltip

import androidx.compose.runtime.y0_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@y0_2
data class TooltipColors(
    val bubbleColor: Brush,
    val arrowColor: Color,
)
