/*
 * Turns paging boundary events into a LiveData status that tells whether the list ended up empty
 * or has items.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.utils.ListingZeroLoadedStatus

class ZeroLoadedBoundaryCallback(private val status: MutableLiveData<ListingZeroLoadedStatus>) :
    PagedList.BoundaryCallback<ChatMediaListItem>() {

    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // postValue works from any thread, so these callbacks can run off the main thread.
        status.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }

    override fun onItemAtFrontLoaded(itemAtFront: ChatMediaListItem) {
        super.onItemAtFrontLoaded(itemAtFront)
        status.postValue(ListingZeroLoadedStatus.NOT_ZERO_LOADED)
    }
}
