/*
 * Holds the home screen's view state, which by default keeps the empty layout hidden.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.home

data class PendingRewardReceivedConfirmHomeUiState(
    val isEmptyLayoutVisible: Boolean = false,
)
