/*
 * Constraint block tied to tipAnchor, the reference given at construction. It passes the scope's
 * q() and tipAnchor.q() to o0_2.d with zero float arguments.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.o0_2

internal class FilterTipConstraint(private val tipAnchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        o0_2.d(constrainAs.q(), tipAnchor.q(), 0.0f, 0.0f, 6, null)
    }
}
