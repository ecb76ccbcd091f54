/*
 * One wedge as drawn: an id, a start and end angle in degrees, packed ARGB colors, and the label.
 */
package to.valreza.android.ui.roulette

import androidx.annotation.ColorInt

data class RouletteWheelSliceInternal(
    val id: String,
    val startAngle: Float,
    val endAngle: Float,
    @ColorInt val backgroundColor: Int,
    val text: String,
    @ColorInt val textColor: Int
)
