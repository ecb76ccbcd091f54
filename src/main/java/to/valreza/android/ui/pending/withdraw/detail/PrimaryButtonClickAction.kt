/*
 * Wraps a primary detail-screen button so that calling it as a no-argument function runs that
 * button's own click callback.
 */
package to.valreza.android.ui.pending.withdraw.detail

import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawDetailScreenUiDataButton

internal class PrimaryButtonClickAction(
    private val button: PendingWithdrawDetailScreenUiDataButton,
) : () -> Unit {
    override fun invoke() {
        button.onButtonClicked()
    }
}
