/*
 * Pairs a Listing of chat media items with LiveData of its zero-loaded status, so both travel
 * together.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingZeroLoadedStatus

@StabilityInferred(parameters = 0)
data class PaidMediaChatListing(val listing: Listing<ChatMediaListItem>, val zeroLoadedLiveData: LiveData<ListingZeroLoadedStatus>)
