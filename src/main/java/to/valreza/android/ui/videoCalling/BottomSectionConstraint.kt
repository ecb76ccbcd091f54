/*
 * Stateless constraint block for constrainAs: it centres it vertically in the parent, then links
 * its end to the parent.end, with no margins.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomSectionConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(constrainAs.parent)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
