/*
 * Stateless constraint block that applies ConstrainScope.d to the scope's own x() reference with a
 * zero float argument.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        ConstrainScope.d(constrainAs, constrainAs.x(), 0.0f, 2, null)
    }
}
