/*
 * Passes listing statuses from a source LiveData on to observers and filters out consecutive
 * repeats.
 */
package to.valreza.android.ui.home.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.ListingStatus

/**
 * MediatorLiveData which passes on a status of the source
 * only when it differs from the current value
 */
class ListingStatusLiveData(data: LiveData<ListingStatus>) :
    MediatorLiveData<ListingStatus>() {

    private var initialized = false

    init {
        this.addSource(data) {
            // The first status always passes. After that, a status passes only if it differs from
            // the current value, so LOADING, LOADING, SUCCESS emits LOADING, SUCCESS.
            val inserted: Boolean = if (initialized) {
                (value as ListingStatus) == it
            } else {
                false
            }
            if (!inserted) {
                value = it
                initialized = true
            }

        }
    }
}
