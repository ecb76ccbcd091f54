/*
 * Measures a constraint layout by letting the measurer solve the constraint set against the
 * incoming constraints, then reports the solved size. Placement is deferred to PlaceChildren.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package to.valreza.android.ui.videoCalling

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val flags: Int,
    private val remeasureState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // State reads make content and helper changes trigger a new measurement
        contentTracker.value
        // The layout's width and height are taken from this solve; the flags value is passed
        // through as given.
        val layoutInfo = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, flags)
        remeasureState.value
        // The same measurer and list go to placement, so children land where this solve put them.
        return layout(layoutInfo.width, layoutInfo.height, placementBlock = PlaceChildren(measurer, measurables))
    }
}
