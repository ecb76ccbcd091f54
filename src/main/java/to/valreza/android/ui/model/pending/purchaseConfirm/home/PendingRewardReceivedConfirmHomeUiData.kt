/*
 * Holds the list's load state and item count, both null by default.
 */
package to.valreza.android.ui.model.pending.purchaseConfirm.home

import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState

data class PendingRewardReceivedConfirmHomeUiData(
    val listLoadingState: LoadState? = null,
    val itemCount: Int? = null,
)
