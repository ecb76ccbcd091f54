/*
 * Gates one status stream behind another: after initialSource has emitted once, both feed this
 * LiveData, and the latest emission from either wins.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.ListingStatus

/**
 * 2 つの LiveData の値を MediatorLiveData を使用して 1 つの ListingStatus にまとめる。
 * initialSource が値を流すまでは source の値を反映しない。
 */
class ListingStatusMediator(
    source: LiveData<ListingStatus>,
    initialSource: LiveData<ListingStatus>
) : MediatorLiveData<ListingStatus>() {
    /**
     * Public and mutable; set by the first initialSource emission and never reset here.
     */
    var initialized = false

    init {
        // Values from source that arrive before initialization are dropped, not buffered.
        addSource(source) { status ->
            if (initialized) {
                this.value = status
            }
        }

        addSource(initialSource) { status ->
            this.value = status
            initialized = true
        }
    }
}
