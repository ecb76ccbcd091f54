/*
 * Retry action that asks the history list's current data source to retry; it does nothing while no
 * source exists.
 */
package to.valreza.android.repo

import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.utils.OnlyNetworkSourceFactory

class HistoryRetryLambda(
    private val sourceFactory: OnlyNetworkSourceFactory<RouletteHistoryItem>
) : () -> Unit {

    override fun invoke() {
        sourceFactory.sourceLiveData.value?.retry()
    }
}
