/*
 * A constraint function that leaves the given ConstrainScope unchanged.
 */
package to.valreza.android.ui.faceFilter

import androidx.constraintlayout.compose.ConstrainScope

internal object FilterItemConstrainNone : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {}
}
