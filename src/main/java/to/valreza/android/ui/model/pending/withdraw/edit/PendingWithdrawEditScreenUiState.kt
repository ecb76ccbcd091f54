/*
 * Screen state that starts with no carrier chosen, an empty carrier list and a disabled button.
 */
package to.valreza.android.ui.model.pending.withdraw.edit

data class PendingWithdrawEditScreenUiState(
    val selectedCarrier: String? = null,
    val carrierList: List<PendingWithdrawEditScreenUiCarrierItem> = emptyList(),
    val buttonState: PendingWithdrawEditScreenButtonState = PendingWithdrawEditScreenButtonState.Disabled
)
