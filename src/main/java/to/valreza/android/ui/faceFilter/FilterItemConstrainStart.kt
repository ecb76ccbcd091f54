/*
 * Stateless constraint block for constrainAs: it links its bottom to the parent.bottom, with no
 * margins.
 */
package to.valreza.android.ui.faceFilter

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterItemConstrainStart : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
