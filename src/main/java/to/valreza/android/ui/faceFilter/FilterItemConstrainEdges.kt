/*
 * Stateless constraint block for constrainAs: it centres it horizontally in the parent, then
 * links its top to the parent.top, with no margins.
 */
package to.valreza.android.ui.faceFilter

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterItemConstrainEdges : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
