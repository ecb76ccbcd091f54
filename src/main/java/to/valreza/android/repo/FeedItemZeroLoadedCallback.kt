/*
 * Reports a feed PagedList's boundary events. An empty first load posts ZERO_LOADED and clears the
 * front-item listener; a loaded front item posts NOT_ZERO_LOADED and hands that item on. Status
 * goes through postValue, so these callbacks work from any thread and observers see the change
 * later.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.ui.model.post.feed.FeedItemUi
import to.valreza.android.utils.FrontItemCallback
import to.valreza.android.utils.ListingZeroLoadedStatus

class FeedItemZeroLoadedCallback internal constructor(
    private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>,
    private val frontItemCallback: FrontItemCallback<FeedItemUi>
) : PagedList.BoundaryCallback<FeedItemUi>() {
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
        frontItemCallback.onCleared()
    }

    override fun onItemAtFrontLoaded(itemAtFront: FeedItemUi) {
        super.onItemAtFrontLoaded(itemAtFront)
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.NOT_ZERO_LOADED)
        frontItemCallback.onFrontItem(itemAtFront)
    }
}
