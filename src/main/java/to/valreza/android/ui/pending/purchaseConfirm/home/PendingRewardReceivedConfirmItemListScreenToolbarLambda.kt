/*
 * Holds a back callback and draws a ValrezaToolbar with a back start button, titled from a string
 * resource, which calls that callback when pressed.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType

internal class PendingRewardReceivedConfirmItemListScreenToolbarLambda(
    private val onNavigateToBack: () -> Unit
) {

    @Composable
    private fun drawToolbar() {
        ValrezaToolbar(
            title = stringResource(R.string.pending_purchase_confirm_item_list_title),
            startButtonType = ValrezaToolbarStartButtonType.BACK,
            onClickStartButton = onNavigateToBack
        )
    }

    /**
     * Callers draw the toolbar only through this operator, because drawToolbar is private; it must
     * run inside composition for stringResource to resolve.
     */
    @Composable
    operator fun invoke() = drawToolbar()
}

/** Draws the list screen's toolbar, whose back button calls onNavigateToBack. */
@Composable
internal fun drawToolbar(onNavigateToBack: () -> Unit) =
    PendingRewardReceivedConfirmItemListScreenToolbarLambda(onNavigateToBack)()
