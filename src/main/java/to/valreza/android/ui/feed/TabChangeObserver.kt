/*
 * Mirrors a tab LiveData but drops repeat emissions of the tab already held, so observers see only
 * real tab changes.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import to.valreza.android.ui.model.post.wall.PostListTab

@Suppress("FunctionName")
class TabChangeObserver(data: LiveData<PostListTab>) : MediatorLiveData<PostListTab>() {
    /**
     * False until the first tab is forwarded, letting that first one through unchecked.
     */
    private var suppressNext = false
    init {
        // After the first value, a tab equal to the current one is not passed on again
        addSource(data, Observer { tab ->
            if (suppressNext && value!! == tab)
                return@Observer
            super.setValue(tab)
            suppressNext = true
        })
    }
}
