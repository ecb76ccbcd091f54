/*
 * Stateless constraint block that passes the scope's F() and the o() of its own x() reference to
 * k2_2.b.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.k2_2

internal object FilterTipEndConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        k2_2.b(constrainAs.F(), constrainAs.x().o(), 0.0f, 0.0f, 6, null)
    }
}
