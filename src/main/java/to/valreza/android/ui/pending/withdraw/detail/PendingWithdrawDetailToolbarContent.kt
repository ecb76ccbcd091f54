/*
 * Draws the pending-withdraw detail toolbar with a back button at its start, and passes that
 * button's clicks to the callback given at construction.
 */
package to.valreza.android.ui.pending.withdraw.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType

internal class PendingWithdrawDetailToolbarContent(
    private val onBackButtonClicked: () -> Unit,
) {
    @Composable
    fun Content() {
        ValrezaToolbar(
            startButtonType = ValrezaToolbarStartButtonType.BACK,
            onClickStartButton = onBackButtonClicked,
        )
    }
}

/**
 * The detail screen's top bar: the toolbar content above, kept for as long as the callback stays
 * the same.
 */
@Composable
internal fun PendingWithdrawDetailTopBar(onBackButtonClicked: () -> Unit) =
    remember(onBackButtonClicked) { PendingWithdrawDetailToolbarContent(onBackButtonClicked) }.Content()
