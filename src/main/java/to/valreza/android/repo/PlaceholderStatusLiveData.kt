/*
 * Merges two LiveData sources into one listing status, and each source gets its own observer. The
 * second observer also receives the first source, and placeholderVisible is public state those
 * observers can reach.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.utils.ListingStatus

class PlaceholderStatusLiveData(
    firstSource: LiveData<*>,
    secondSource: LiveData<*>
) : MediatorLiveData<ListingStatus>() {
    var placeholderVisible: Boolean = false

    init {
        addSource(
            firstSource,
            PlaceholderFirstSourceObserver(this)
        )
        addSource(
            secondSource,
            PlaceholderSecondSourceObserver(this, firstSource)
        )
    }
}
