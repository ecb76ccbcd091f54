/*
 * Holds tooltip colors: a Brush for the bubble and a solid Color for the arrow.
 */
package to.valreza.android.ui.component.tooltip

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Immutable
data class TooltipColors(
    val bubbleColorValue: Brush,
    val arrowColorValue: Color,
)
