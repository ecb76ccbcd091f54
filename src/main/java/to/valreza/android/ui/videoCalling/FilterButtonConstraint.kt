/*
 * Constraint block tied to the reference given at construction for constrainAs: it links its
 * start to filterBtn.start, then links its bottom to filterBtn.top, with no margins.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FilterButtonConstraint(private val filterBtn: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(filterBtn.start)
        constrainAs.bottom.linkTo(filterBtn.top)
    }
}
