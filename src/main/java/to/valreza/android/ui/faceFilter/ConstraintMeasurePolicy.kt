/*
 * Measures and places a ConstraintLayout's children by delegating to a Measurer. performMeasure
 * solves the constraint set against the incoming constraints and layout direction. The returned
 * size becomes this layout's size, and performLayout places the measurables inside the placement
 * block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package to.valreza.android.ui.faceFilter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class ConstraintMeasurePolicy(
    val remeasureRequesterState: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val outerChanged: Int,
    val contentTracker: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read so that measuring is redone when these states change
        remeasureRequesterState.value
        val layoutSize =
            measurer.performMeasure(constraints,
                layoutDirection,
                constraintSet,
                measurables,
                outerChanged)

        // Reading contentTracker ties this measure to the content lambda, which writes it on each
        // recomposition. Any recomposed content therefore triggers a fresh measure.
        contentTracker.value
        return layout(layoutSize.width,
                layoutSize.height) {
                with(measurer) {
                    performLayout(measurables)
                }
            }
    }
}
