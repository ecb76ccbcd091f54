/*
 * Stateless constraint block that makes the same ConstrainScope.d call as ParentStartConstraint,
 * then passes G() with x().q() to o0_2.d.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.o0_2

internal object ParentTopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        ConstrainScope.d(constrainAs, constrainAs.x(), 0.0f, 2, null)
        o0_2.d(constrainAs.G(), constrainAs.x().q(), 0.0f, 0.0f, 6, null)
    }
}
