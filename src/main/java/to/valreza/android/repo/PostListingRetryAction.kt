/*
 * Asks the current post data source to retry its load, and does nothing if no source exists yet.
 */
package to.valreza.android.repo

import to.valreza.android.model.PostListItem
import to.valreza.android.utils.OnlyNetworkSourceFactory

class PostListingRetryAction(
    private val sourceFactory: OnlyNetworkSourceFactory<PostListItem>
) : () -> Unit {
    override operator fun invoke() {
        sourceFactory.sourceLiveData.value?.retry()
    }
}
