/*
 * Applies two calls to the given m_2: m_2.d on its x(), then o0_2.d linking G() to x().q(), with
 * zero float arguments.
 */
package to.valreza.android.ui.faceFilter

import androidx.constraintlayout.compose.m_2
import androidx.constraintlayout.compose.o0_2

internal object FilterItemConstrainEdges : Function1<m_2, Unit> {
    override fun invoke(constrainAs: m_2) {
        m_2.d(constrainAs, constrainAs.x(), 0.0f, 2, null)
        o0_2.d(
            constrainAs.G(),
            constrainAs.x().q(),
            0.0f,
            0.0f,
            6,
            null,
        )
    }
}
