/*
 * Constrains the top bar's start element with two calls, start.linkTo and bottom.linkTo. Each pairs a value
 * taken from the ConstrainScope with one read from constrainAs.parent, plus two zero float arguments.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopBarStart : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
