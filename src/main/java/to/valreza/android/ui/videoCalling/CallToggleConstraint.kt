/*
 * Constraint block tied to the reference given at construction for constrainAs: it links its top
 * to callToggleBtn.bottom, then centres it horizontally in the parent, with no margins.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CallToggleConstraint(
    private val callToggleBtn: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(callToggleBtn.bottom)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
