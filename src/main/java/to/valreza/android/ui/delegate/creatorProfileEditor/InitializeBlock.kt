/*
 * Sets isInitializing, then loads config and prohibited words in parallel and waits for both
 * before it starts observing inputs.
 */
package to.valreza.android.ui.delegate.creatorProfileEditor

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.updateAndGet

internal suspend fun CreatorProfileEditorInvoke.initializeBlock() = coroutineScope {
    uiDataState.updateAndGet {
        it.copy(isInitializing = true)
    }
    listOf(
        async { loadConfigBlock() },
        async { loadProhibitedWordsBlock() },
    ).awaitAll()
    // This runs only after both loads finish, because awaitAll suspends until every deferred
    // completes.
    observeInputsOf()
}
