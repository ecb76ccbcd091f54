/*
 * Groups a suspend fetch, observable items and status, and a plain, non-suspending refresh
 * callback.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import to.valreza.android.utils.ListingStatus

data class BucketItemList(
    val fetch: suspend () -> Unit,
    val list: LiveData<List<BucketItem>>,
    val listingStatus: LiveData<ListingStatus>,
    val onRefresh: () -> Unit,
)
