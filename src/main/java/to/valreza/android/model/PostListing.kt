/*
 * Bundles a paged listing of post items with its observable loading status and an optional set of
 * pinned post ids.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonClass
import to.valreza.android.ui.model.post.wall.PostListItemUi
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@JsonClass(generateAdapter = true)
data class PostListing(
    val listing: Listing<PostListItemUi.Post>,
    val listingStatus: LiveData<ListingStatus>,
    val pinnedPostIds: Set<String>? = null
)
