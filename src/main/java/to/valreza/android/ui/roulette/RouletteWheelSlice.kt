/*
 * Caller-facing slice: label plus background color and a text color annotated as a resource id.
 */
package to.valreza.android.ui.roulette

import androidx.annotation.ColorRes

data class RouletteWheelSlice(
    val text: String,
    val backgroundColor: Int,
    @ColorRes val textColor: Int
)
