/*
 * Constraint block tied to the filterBtn reference given at construction. It passes the scope's
 * F() with filterBtn.o() to k2_2.b, then the scope's q() with filterBtn.q() to o0_2.d, with zero
 * float arguments in both calls.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.k2_2
import androidx.constraintlayout.compose.o0_2

internal class FilterButtonConstraint(private val filterBtn: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        k2_2.b(constrainAs.F(), filterBtn.o(), 0.0f, 0.0f, 6, null)
        o0_2.d(constrainAs.q(), filterBtn.q(), 0.0f, 0.0f, 6, null)
    }
}
