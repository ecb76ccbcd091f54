/*
 * Wraps a bucket and its paged listing for a show-more screen, turning LiveData pages and load
 * status into flows.
 */
package to.valreza.android.model

import androidx.lifecycle.asFlow
import androidx.paging.PagedList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import to.valreza.android.utils.ListingStatus

data class ExploreCategoryShowMoreUiState(
    val bucket: Bucket? = null,
    val listing: BucketItemListing? = null,
) {
  /**
   * A bucket with header "New" and title "Creators" gives "New Creators"; without a bucket the
   * title is empty.
   */
  val toolbarTitle: String = bucket?.let { "${it.header} ${it.title}" } ?: ""

  /**
   * A listing missing at any level yields a one-shot null flow rather than a flow that never
   * emits.
   */
  fun getBucketItemListFlow(): Flow<PagedList<BucketItem>?> =
      listing?.listing?.pagedList?.asFlow() ?: flowOf(null)

  fun getBucketItemListStatusFlow(): Flow<ListingStatus?> =
      listing?.listingStatus?.asFlow() ?: flowOf(null)

  fun refreshBucketItemList() {
    listing?.listing?.refresh?.invoke()
  }
}
