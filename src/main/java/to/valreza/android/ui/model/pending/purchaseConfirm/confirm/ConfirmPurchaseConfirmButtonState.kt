/*
 * Holds the confirm button's flags: whether it shows progress and accepts taps.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.confirm

data class ConfirmPurchaseConfirmButtonState(
    val isLoading: Boolean,
    val isEnabled: Boolean,
)
