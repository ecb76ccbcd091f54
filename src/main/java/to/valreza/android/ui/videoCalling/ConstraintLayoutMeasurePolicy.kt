/*
 * Measure policy that lays out children from a constraint set in two steps.
 * Measurer.performMeasure first computes a size from the incoming constraints, layout direction,
 * constraint set, children and optimization level. performLayout then places those children inside
 * a layout of that size. The two r1_2 values are read before and after measuring.
 */
package to.valreza.android.ui.videoCalling

import androidx.compose.runtime.r1_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

import z1.u_2

class ConstraintLayoutMeasurePolicy(
    val firstState: r1_2<*>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val lastState: r1_2<*>
) : MeasurePolicy {
    override fun measure(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        // Read so that changes to these states trigger a new measurement.
        firstState.value
        val layoutSize = measurer.performMeasure(
            constraints,
            measureScope.layoutDirection,
            constraintSet,
            measurables,
            optimizationLevel
        )
        lastState.value
        // u_2.m and u_2.j derive the width and height arguments from the single layoutSize value
        // that performMeasure returns.
        return measureScope.layout(u_2.m(layoutSize), u_2.j(layoutSize)) {
            measurer.performLayout(this, measurables)
        }
    }
}
