/*
 * Forces a fresh constraint solve. It flips a boolean that ConstraintMeasurePolicy reads, which
 * requests a remeasure, and it flags the constraint set as knownDirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package to.valreza.android.ui.faceFilter

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class HelpersChangedCallback(
    private val
    remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke(): Unit {
        remeasureRequesterState.value =
            !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
