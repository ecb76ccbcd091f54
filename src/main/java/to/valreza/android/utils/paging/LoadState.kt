/*
 * Simplified loading state for the UI: Success records whether the list ended up empty, and Failed
 * carries an optional message.
 */
package to.valreza.android.utils.paging

/**
 * Sealed class 用来描述加载状态。
 */
sealed class PagingDataLoadingState {
    object Idle : PagingDataLoadingState()
    object Loading : PagingDataLoadingState()
    data class Success(val isEmpty: Boolean) : PagingDataLoadingState()
    data class Failed(val message: String? = null) : PagingDataLoadingState()
}
