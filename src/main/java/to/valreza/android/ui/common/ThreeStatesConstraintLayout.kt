/*
 * Adds exactly one of three custom drawable states (error, filled or empty) to a ConstraintLayout,
 * so state-list drawables and colors on it can switch on them. Both flags start from XML
 * attributes. Every change to either flag calls refreshDrawableState, which rebuilds the state
 * through onCreateDrawableState.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import to.valreza.android.R

/**
 * Constraint layout that exposes an error, filled or empty drawable state.
 */
internal class ThreeStatesConstraintLayout(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    var stateError = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    var stateFilled = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    init {
        R.styleable.ThreeStatesConstraintLayout.let {
            val typedArray = context.obtainStyledAttributes(attrs, it)

            // index 2: stateFilled
            stateFilled = typedArray.getBoolean(
                2,
                false
            )

            // index 1: stateError
            stateError = typedArray.getBoolean(
                1,
                false
            )

            typedArray.recycle()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the single custom state merged below. Error takes
        // priority over filled: with both true only stateError is added, and with neither true
        // stateEmpty is added.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if(stateError) {
            mergeDrawableStates(
                drawableState,
                intArrayOf(
                    R.attr.stateError
                )
            )
        } else if(stateFilled) {
            mergeDrawableStates(
                drawableState,
                intArrayOf(
                    R.attr.stateFilled
                )
            )
        } else {
            mergeDrawableStates(
                drawableState,
                intArrayOf(
                    R.attr.stateEmpty
                )
            )
        }

        return drawableState
    }
}
