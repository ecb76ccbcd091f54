/*
 * Retry action that asks the purchased list's current data source to retry; it does nothing while
 * no source exists.
 */
package to.valreza.android.repo

import to.valreza.android.data.model.roulette.PurchasedRouletteListItem
import to.valreza.android.utils.OnlyNetworkSourceFactory

class PurchasedRetryLambda(
    private val sourceFactory: OnlyNetworkSourceFactory<PurchasedRouletteListItem>
) : () -> Unit {

    override fun invoke() {
        sourceFactory.sourceLiveData.value?.retry()
    }
}
