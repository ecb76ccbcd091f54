/*
 * Constrains the top bar's end element with two calls, o0_2.d and k2_2.b. Each pairs a value taken
 * from the ConstrainScope with one read from constrainAs.x(), plus two zero float arguments.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopBarEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
