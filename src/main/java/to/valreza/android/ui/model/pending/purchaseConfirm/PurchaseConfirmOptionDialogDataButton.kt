/*
 * Holds one option button's title, icon resource and click action.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm

data class PurchaseConfirmOptionDialogDataButton(
    val title: String,
    val iconRes: Int,
    val onClickAction: () -> Unit
)
