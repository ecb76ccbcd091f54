/*
 * Observable paged chat media items, plus a LiveData flag for an empty listing.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

data class MediaAlbumListing(
    val list: LiveData<PagedList<ChatMediaListItem>>,
    val emptyStatus: LiveData<Boolean>,
)
