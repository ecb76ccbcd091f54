/*
 * Constraint block tied to callToggleBtn, the reference given at construction. It passes the
 * scope's G() with the button's k() to o0_2.d, then applies ConstrainScope.d against the scope's
 * own x() reference.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.o0_2

internal class CallToggleConstraint(
    private val callToggleBtn: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        o0_2.d(constrainAs.G(), callToggleBtn.k(), 0.0f, 0.0f, 6, null)
        ConstrainScope.d(constrainAs, constrainAs.x(), 0.0f, 2, null)
    }
}
