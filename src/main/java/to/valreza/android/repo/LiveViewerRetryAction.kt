/*
 * Retry handler that asks the live viewer list's current paging source to retry.
 */
package to.valreza.android.repo

import to.valreza.android.model.LiveViewerListItem
import to.valreza.android.utils.OnlyNetworkSourceFactory

internal class LiveViewerRetryAction(
    private val sourceFactory: OnlyNetworkSourceFactory<LiveViewerListItem>
) : () -> Unit {
    override fun invoke() {
        // Skipped when the factory holds no source yet.
        sourceFactory.sourceLiveData.value?.retry()
    }
}
