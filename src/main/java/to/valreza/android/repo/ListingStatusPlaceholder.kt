/*
 * Forwards data1's statuses, but while data's latest value is READY, only SUCCESS_EMPTY gets
 * through. The ready field tracks that condition.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.ListingStatus

internal class ListingStatusPlaceholder(
    data: LiveData<ListingStatus>,
    data1: LiveData<ListingStatus>
) : MediatorLiveData<ListingStatus>() {
    var ready = false

    init {
        addSource(data) {
            ready = it == ListingStatus.READY
        }
        addSource(data1) {
            if (!ready || it == ListingStatus.SUCCESS_EMPTY) value =
                it
        }
    }
}
