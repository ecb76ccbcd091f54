/*
 * Dialog events; the only one, Dismiss, carries the ConfirmDialogResultType to close with.
 */
package to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog

import to.valreza.android.ui.dialog.ConfirmDialogResultType

sealed class WithdrawInputConfirmDialogUiEvent {
    data class Dismiss(val result: ConfirmDialogResultType) : WithdrawInputConfirmDialogUiEvent()
}
