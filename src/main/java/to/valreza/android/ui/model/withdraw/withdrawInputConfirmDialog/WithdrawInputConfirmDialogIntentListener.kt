/*
 * Receives the confirm dialog's cancel and confirm click intents.
 */
package to.valreza.android.ui.model.withdraw.withdrawInputConfirmDialog

interface WithdrawInputConfirmDialogIntentListener {
    fun onCancelClick()
    fun onConfirmClick()
}
