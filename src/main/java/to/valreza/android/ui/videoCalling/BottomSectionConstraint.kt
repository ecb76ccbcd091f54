/*
 * Stateless constraint block that applies ConstrainScope.g to the scope's x() reference, then
 * passes s() with x().m() to k2_2.b.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.k2_2

internal object BottomSectionConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        ConstrainScope.g(constrainAs, constrainAs.x(), 0.0f, 2, null)
        k2_2.b(constrainAs.s(), constrainAs.x().m(), 0.0f, 0.0f, 6, null)
    }
}
