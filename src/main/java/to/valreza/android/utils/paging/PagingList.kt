/*
 * Bundles a paging data stream with its loading-state flow and optional refresh and modify
 * callbacks, so a screen can take everything from one object.
 */
package to.valreza.android.utils.paging

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * 一个数据类，用来封装和管理分页数据和加载状态。
 * @param T 数据类型
 */
data class PagingList<T : Any>(
    val pagingDataFlow: Flow<PagingData<T>>,
    val loadingStateFlow: StateFlow<PagingDataLoadingState>,
    val refresh: (() -> Unit)? = null,
    val modify: ((Mutation<T>)->Unit)? = null,
) {
    companion object {
        /**
         * Emits a single empty page and a fixed Success(true), with both callbacks null, so
         * callers must handle missing refresh and modify.
         */
        fun <T : Any> empty(): PagingList<T> {
            return PagingList(
                pagingDataFlow = flowOf(PagingData.empty()),
                loadingStateFlow = MutableStateFlow(PagingDataLoadingState.Success(true)),
            )
        }
    }
}
