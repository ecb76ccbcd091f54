/*
 * Makes one call on the given m_2: o0_2.d linking its q() to x().k(), with both float arguments
 * zero.
 */
package to.valreza.android.ui.faceFilter

import androidx.constraintlayout.compose.m_2
import androidx.constraintlayout.compose.o0_2

internal object FilterItemConstrainStart : Function1<m_2, Unit> {
    override fun invoke(constrainAs: m_2) {
        o0_2.d(
            constrainAs.q(),
            constrainAs.x().k(),
            0.0f,
            0.0f,
            6,
            null,
        )
    }
}
