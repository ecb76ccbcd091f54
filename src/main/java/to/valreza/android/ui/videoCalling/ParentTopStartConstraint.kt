/*
 * Stateless constraint block for constrainAs: it centres it horizontally in the parent, then
 * links its top to the parent.top, with no margins.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentTopStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
