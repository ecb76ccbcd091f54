/*
 * Forces the nested layout to re-measure: flipping the boolean (false to true, or back) is always
 * a state change for the measure policy that reads it. Setting knownDirty marks the constraint set
 * for rebuilding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package to.valreza.android.ui.videoCalling

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class RemeasureRequest(
    private val remeasureState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        remeasureState.value = !remeasureState.value
        constraintSet.knownDirty = true
    }
}
