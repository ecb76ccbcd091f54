/*
 * Refresh action for the purchased list: it marks loading, then invalidates the current source so
 * paging builds a fresh one.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import to.valreza.android.data.model.roulette.PurchasedRouletteListItem
import to.valreza.android.utils.ListingZeroLoadedStatus
import to.valreza.android.utils.OnlyNetworkSourceFactory

class PurchasedRefreshLambda(
    private val zeroLoadedStatus: MutableLiveData<ListingZeroLoadedStatus>,
    private val sourceFactory: OnlyNetworkSourceFactory<PurchasedRouletteListItem>
) : () -> Unit {

    override fun invoke() {
        zeroLoadedStatus.postValue(ListingZeroLoadedStatus.LOADING)
        // When no source exists yet, value is null and only the LOADING post happens.
        sourceFactory.sourceLiveData.value?.invalidate()
    }
}
