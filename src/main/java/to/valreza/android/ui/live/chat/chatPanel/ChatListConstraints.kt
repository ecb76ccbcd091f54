/*
 * Positions a composable by linking its bottom to the parent's bottom and centring it
 * horizontally. It can be passed directly as a constrainAs block.
 */
package to.valreza.android.ui.live.chat.chatPanel

import androidx.constraintlayout.compose.ConstrainScope

internal object ChatListConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        applyConstraints(p1)
    }

    private fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
