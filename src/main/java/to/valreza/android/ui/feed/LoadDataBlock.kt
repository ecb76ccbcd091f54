/*
 * Starts eleven feed, store, purchase and plan loads at once in the caller's scope, waits for all
 * of them, and keeps the model's load-more flag raised while they run.
 */
package to.valreza.android.ui.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Runs all loads in parallel; the flag stays raised until every load has finished or one has failed.
private suspend fun CoroutineScope.loadDataBlock(model: PostListViewModel): List<Unit> {
        try {
            model.getLoadMoreFlag().postValue(true)
            // Results come back in the order the async calls are listed; awaitAll throws as soon
            // as any load fails.
            return awaitAll(
                async { loadDataStep1(model) },
                async { loadDataStep2(model) },
                async { loadDataStep3(model) },

                async { model.refreshFeedPages() },
                async { model.loadNextPage() },
                async { model.loadStoreItems() },
                async { model.loadPurchaseData() },

                async { model.loadUserPlans() },
                async { model.resetOwnerPlans() },

                async { loadDataStep10(model) },
                async { loadDataStep11(model) }
            )
        } finally {
            // Kept in finally so the flag also drops on failure or cancellation.
            model.getLoadMoreFlag().postValue(false)
        }
    }
