/*
 * Serves a fixed in-memory list as a page-keyed source: the initial load returns the whole list
 * with no previous or next key, so paging never asks for more.
 */
package to.valreza.android.utils

import androidx.paging.PageKeyedDataSource

class PresetPagingSource<V : Any>(presetList: List<V>) : PageKeyedDataSource<String, V>() {
    val items: List<V>

    init {
        items = presetList
    }

    // 将第一页key指定null  所有只调用一次
    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<String>,
        callback: PageKeyedDataSource.LoadCallback<String, V>,
    ) {
        // Hands back the full list again with no further key.
        callback.onResult(items, null)
    }

    /**
     * Left empty, so its callback is never invoked.
     */
    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<String>,
        callback: PageKeyedDataSource.LoadCallback<String, V>,
    ) {
    }

    // 初始加载即返回全部预置数据，前后 key 均为 null
    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<String>,
        callback: PageKeyedDataSource.LoadInitialCallback<String, V>,
    ) {
        callback.onResult(items, null, null)
    }
}
