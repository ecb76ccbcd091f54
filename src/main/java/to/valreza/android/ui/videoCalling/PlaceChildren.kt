/*
 * Placement block handed to layout(): in the placement phase, the measurer positions each
 * measurable at the spot computed by its last performMeasure, so it must follow measurement of
 * that same list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package to.valreza.android.ui.videoCalling

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal class PlaceChildren(private val measurer: Measurer, private val measurables: List<Measurable>) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placeable: Placeable.PlacementScope) {
        with(measurer) { placeable.performLayout(measurables) }
    }
}
