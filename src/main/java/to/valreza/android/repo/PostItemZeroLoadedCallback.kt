/*
 * Posts ZERO_LOADED when a wall post PagedList loads nothing at first. Nothing here ever sets the
 * status back to another value, since front and end loads are not handled.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import to.valreza.android.ui.model.post.wall.PostListItemUi
import to.valreza.android.utils.ListingZeroLoadedStatus

class PostItemZeroLoadedCallback internal constructor(
    private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>
) : PagedList.BoundaryCallback<PostListItemUi.Post>() {
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.ZERO_LOADED)
    }
}
