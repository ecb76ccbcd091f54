/*
 * Paging DataSource factory that always serves the same preset list, building a fresh
 * PresetPagingSource on every create() call and posting it to sourceLiveData so observers can
 * reach the current source.
 */
package to.valreza.android.utils

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

/**
 * Simple datasource wrapper for empty
 */
class EmptyDataSourceFactory<T : Any>(presetList: List<T>) :
    DataSource.Factory<String, T>() {

    private val items = presetList
    val sourceLiveData = MutableLiveData<PresetPagingSource<T>>()

    override fun create(): DataSource<String, T> {
        Log.debug("EmptyDataSourceFactory", "create")
        val source = PresetPagingSource(items)
        sourceLiveData.postValue(source)
        return source
    }
}
