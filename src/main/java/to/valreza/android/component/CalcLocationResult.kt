/*
 * Holds the popup position and the arrow's start offset within the bubble.
 */
package to.valreza.android.component

import android.graphics.Point

data class CalcLocationResult(
    val tooltipLocation: Point,
    val pointRelativeLocationX: Int,
)
