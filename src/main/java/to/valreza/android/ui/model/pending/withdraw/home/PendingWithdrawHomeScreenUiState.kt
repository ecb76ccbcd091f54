/*
 * Rendered screen state: it starts in Loading, with no balance text and no state change running.
 */
package to.valreza.android.ui.model.pending.withdraw.home

data class PendingWithdrawHomeScreenUiState(
    val pendingWithdrawListState: PendingWithdrawListState = PendingWithdrawListState.Loading,
    val pendingBalance: String? = null,
    val isStateChangeLoading: Boolean = false
)
