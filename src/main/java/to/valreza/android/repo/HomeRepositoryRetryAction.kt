/*
 * A no-argument callback that calls retry on the paging source the factory currently holds, and
 * does nothing when there is no source yet.
 */
package to.valreza.android.repo

import to.valreza.android.api.model.FetchFansListResponseItem
import to.valreza.android.utils.OnlyNetworkSourceFactory

internal class HomeRepositoryRetryAction(
    private val sourceFactory: OnlyNetworkSourceFactory<FetchFansListResponseItem>
) : () -> Unit {
    override fun invoke() {
        sourceFactory
            .sourceLiveData
            .value
            ?.retry()
    }
}
