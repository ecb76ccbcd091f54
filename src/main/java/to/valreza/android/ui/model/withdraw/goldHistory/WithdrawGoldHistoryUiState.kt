/*
 * Screen state for gold withdrawal history: list loading state, and a withdrawable amount
 * defaulting to "-".
 */
package to.valreza.android.ui.model.withdraw.goldHistory

import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState

data class WithdrawGoldHistoryUiState(
    val withdrawGoldHistoryListLoadingState: LoadState = LoadState.Idle,
    val withdrawableAmount: String = "-",
)
