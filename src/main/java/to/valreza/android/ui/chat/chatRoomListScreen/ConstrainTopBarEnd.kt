/*
 * Constrains the top bar's end element with two calls, o0_2.d and k2_2.b. Each pairs a value taken
 * from the ConstrainScope with one read from constrainAs.x(), plus two zero float arguments.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.k2_2
import androidx.constraintlayout.compose.o0_2

internal object ConstrainTopBarEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        o0_2.d(constrainAs.G(), constrainAs.x().q(), 0.0f, 0.0f, 6, null)
        k2_2.b(constrainAs.s(), constrainAs.x().m(), 0.0f, 0.0f, 6, null)
    }
}
