/*
 * Builds constraints that place a toolbar item beside a given back-button reference.
 */
package to.valreza.android.ui.home.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The reference must come from the same ConstraintLayout that these constraints are applied in.
 */
class HomeFanListingFilterDialogToolbarBackButton(private val backButton: ConstrainedLayoutReference) {
    // Places the item right after the back button and keeps 24dp to the parent's end.
    fun ConstrainScope.constrainBackButton() {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(backButton.end)
        end.linkTo(parent.end, margin = 24.dp)
    }
}
