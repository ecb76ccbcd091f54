/*
 * Stateless constraint block that makes two calls against the scope's own x() reference. It first
 * passes F() with x().o() to k2_2.b, then G() with x().q() to o0_2.d.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.k2_2
import androidx.constraintlayout.compose.o0_2

internal object ParentEdgesConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        k2_2.b(constrainAs.F(), constrainAs.x().o(), 0.0f, 0.0f, 6, null)
        o0_2.d(constrainAs.G(), constrainAs.x().q(), 0.0f, 0.0f, 6, null)
    }
}
