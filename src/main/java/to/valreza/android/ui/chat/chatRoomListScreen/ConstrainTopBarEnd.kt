/*
 * Constrains the top bar's end element with two calls, top.linkTo and end.linkTo. Each pairs a value taken
 * from the ConstrainScope with one read from constrainAs.parent, plus two zero float arguments.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopBarEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
