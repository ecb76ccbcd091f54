/*
 * Immutable view state for the detail screen; uiData stays null until data arrives, and state
 * changes have their own loading flag.
 */
package to.valreza.android.ui.model.pending.withdraw.detail

import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawDetailScreenUi

data class PendingWithdrawDetailScreenUiState(
    val isLoading: Boolean = false,
    val uiData: PendingWithdrawDetailScreenUi? = null,
    val isChangingStateLoading: Boolean = false
)
