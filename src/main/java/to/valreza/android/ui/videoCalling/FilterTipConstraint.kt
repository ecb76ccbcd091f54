/*
 * Constraint block tied to the reference given at construction for constrainAs: it links its
 * bottom to tipAnchor.top, with no margins.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FilterTipConstraint(private val tipAnchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(tipAnchor.top)
    }
}
