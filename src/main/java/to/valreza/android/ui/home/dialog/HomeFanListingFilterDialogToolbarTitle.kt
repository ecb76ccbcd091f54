/*
 * Constrains a toolbar title to the parent's top, bottom and start, which centres it vertically.
 */
package to.valreza.android.ui.home.dialog

import androidx.constraintlayout.compose.ConstrainScope

object HomeFanListingFilterDialogToolbarTitle {
    fun ConstrainScope.constrainTitle() {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
    }
}
