/*
 * Collapses Paging's combined load states into one PagingDataLoadingState. It checks, in priority
 * order, for errors, then in-progress loads, then emptiness; prepend state is never consulted.
 */
package to.valreza.android.utils.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import to.valreza.android.utils.Log

/**
 * 分析 CombinedLoadStates，产生更贴切的加载状态。
 */
fun CombinedLoadStates.toPagingDataLoadingState(itemCount: Int): PagingDataLoadingState {
    Log.debug("CombinedLoadStates", "toPagingDataLoadingState, state: $this, itemCount: $itemCount")
    // 检查是否有任何错误
    if (this.refresh is LoadState.Error || this.append is LoadState.Error ) {
        // An error wins even if the other load is still running, and no message is attached.
        return PagingDataLoadingState.Failed()
    }

    // 检查是否正在加载
    if (this.refresh is LoadState.Loading || this.append is LoadState.Loading ) {
        return PagingDataLoadingState.Loading
    }

    // 检查是否数据为空，利用 endOfPaginationReached
    return if (this.append.endOfPaginationReached && itemCount == 0) {
        PagingDataLoadingState.Success(true)
    } else {
        PagingDataLoadingState.Success(false)
    }
}
