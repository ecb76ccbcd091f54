/*
 * ValrezaTooltip shows its bottom arrow for TOP and its top arrow for BOTTOM.
 */
package to.valreza.android.component

import androidx.compose.runtime.Immutable

/**
 * Side of the anchor view on which the tooltip is shown.
 */
@Immutable
enum class ValrezaTooltipDirection {
    TOP,
    BOTTOM,
}
