/*
 * The pending purchase-confirm detail screen's top bar: a toolbar with a back button at its start
 * that calls the given callback.
 */
package to.valreza.android.ui.pending.purchaseConfirm.detail

import androidx.compose.runtime.Composable
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType

@Composable
internal fun PendingPurchaseConfirmDetailTopBar(onNavigateToBack: () -> Unit) {
    ValrezaToolbar(
        startButtonType = ValrezaToolbarStartButtonType.BACK,
        onClickStartButton = onNavigateToBack,
    )
}
