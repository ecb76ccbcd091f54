/*
 * Constrains the top bar's start element with two calls, k2_2.b and o0_2.d. Each pairs a value
 * taken from the ConstrainScope with one read from constrainAs.x(), plus two zero float arguments.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.k2_2
import androidx.constraintlayout.compose.o0_2

internal object ConstrainTopBarStart : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        k2_2.b(constrainAs.F(), constrainAs.x().o(), 0.0f, 0.0f, 6, null)
        o0_2.d(constrainAs.q(), constrainAs.x().k(), 0.0f, 0.0f, 6, null)
    }
}
