/*
 * Maps a PostListing to the live paged list of post UI items it holds. The class is stateless, so
 * the companion shares one instance.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import to.valreza.android.model.PostListing
import to.valreza.android.ui.model.post.wall.PostListItemUi

internal class PostListTransform : (PostListing) -> LiveData<PagedList<PostListItemUi.Post>>? {
    override fun invoke(
        listing: PostListing
    ): LiveData<PagedList<PostListItemUi.Post>>? = listing.listing.pagedList

    companion object {
        val instance = PostListTransform()
    }
}
