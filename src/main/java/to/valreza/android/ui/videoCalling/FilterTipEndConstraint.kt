/*
 * Stateless constraint block for constrainAs: it links its start to the parent.start, with no
 * margins.
 */
package to.valreza.android.ui.videoCalling

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterTipEndConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
