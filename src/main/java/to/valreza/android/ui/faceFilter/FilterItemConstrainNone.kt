/*
 * A constraint function that leaves the given m_2 unchanged.
 */
package to.valreza.android.ui.faceFilter

import androidx.constraintlayout.compose.m_2

internal object FilterItemConstrainNone : Function1<m_2, Unit> {
    override fun invoke(constrainAs: m_2) {}
}
