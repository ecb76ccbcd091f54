/*
 * Raw screen data, defaulting to idle loading, zero items and an unknown (null) balance kept as a
 * Double.
 */
package to.valreza.android.ui.model.pending.withdraw.home

import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState

data class PendingWithdrawHomeScreenUiData(
    val pendingWithdrawItemListLoadingState: LoadState = LoadState.Idle,
    val pendingWithdrawItemCount: Int = 0,
    val pendingBalance: Double? = null,
    val isStateChangeOnProgress: Boolean = false,
)
