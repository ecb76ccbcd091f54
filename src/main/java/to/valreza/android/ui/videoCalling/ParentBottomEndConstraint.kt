/*
 * Stateless constraint block that passes q() with x().k() to o0_2.d, then makes the same
 * ConstrainScope.d call as ParentStartConstraint.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.o0_2

internal object ParentBottomEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        o0_2.d(constrainAs.q(), constrainAs.x().k(), 0.0f, 0.0f, 6, null)
        ConstrainScope.d(constrainAs, constrainAs.x(), 0.0f, 2, null)
    }
}
