/*
 * ValrezaTooltip shows its bottom arrow for TOP and its top arrow for BOTTOM.
 */
package to.valreza.android.component

import androidx.compose.runtime.y0_2

/**
 * Side of the anchor view on which the tooltip is shown.
 */
@y0_2
enum class ValrezaTooltipDirection {
    TOP,
    BOTTOM,
}
