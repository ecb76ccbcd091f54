/*
 * Stateless constraint block for constrainAs: it links its bottom to the parent.bottom, then
 * centres it horizontally in the parent, with no margins.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentBottomEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
