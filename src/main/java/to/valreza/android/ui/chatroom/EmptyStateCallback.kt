/*
 * Paging boundary callback that drives an empty-state flag: it posts true when the first load
 * yields no items, and false once an item loads at the front.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.model.ChatMediaListItem

class EmptyStateCallback(
    private val liveData: MutableLiveData<Boolean>
) :
    PagedList.BoundaryCallback<ChatMediaListItem>() {
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        liveData.postValue(true)
    }

    override fun onItemAtFrontLoaded(itemAtFront: ChatMediaListItem) {
        super.onItemAtFrontLoaded(itemAtFront)
        liveData.postValue(false)
    }
}
