/*
 * Wraps the ordered list of option buttons for one dialog.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm

data class RewardReceivedConfirmOptionDialogData(
    val buttonList: List<PurchaseConfirmOptionDialogDataButton>
)
