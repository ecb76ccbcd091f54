/*
 * Emits ListingStatus.READY once, after either source first emits. When second emits a non-null
 * value, first stops being watched.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.ListingStatus

class FeedListingReadyMediator(first: LiveData<*>, second: LiveData<*>) : MediatorLiveData<ListingStatus>() {
    var ready: Boolean = false

    init {
        fun ready() {
            // An already set value blocks posting. The ready flag guards the window where a post
            // is pending, because postValue does not update value at once.
            if (value != null) {
                return
            }

            if (!ready) {
                postValue(ListingStatus.READY)
                ready = true
            }
        }

        addSource(first) { ready() }
        addSource(second) {
            ready()
            if (it != null) {
                removeSource(first)
            }
        }
    }
}
