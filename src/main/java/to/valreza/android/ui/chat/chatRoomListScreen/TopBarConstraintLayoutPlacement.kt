/*
 * Holds a Measurer and the measurables it was built with. When the layout's placement phase
 * invokes it, it passes the PlacementScope and those measurables to measurer.performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class TopBarConstraintLayoutPlacement(
    private val measurer: Measurer,
    private val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        with(measurer) { layout.performLayout(measurables) }
    }
}
