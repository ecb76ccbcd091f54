/*
 * Forwards statusSource's statuses, but while readySource's latest value is READY, only
 * SUCCESS_EMPTY gets through. The ready field tracks that condition.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.ListingStatus

internal class ListingStatusPlaceholder(
    readySource: LiveData<ListingStatus>,
    statusSource: LiveData<ListingStatus>
) : MediatorLiveData<ListingStatus>() {
    var ready = false

    init {
        addSource(readySource) {
            ready = it == ListingStatus.READY
        }
        addSource(statusSource) {
            if (!ready || it == ListingStatus.SUCCESS_EMPTY) value =
                it
        }
    }
}
