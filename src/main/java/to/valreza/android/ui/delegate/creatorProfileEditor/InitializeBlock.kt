/*
 * Sets isInitializing, then loads config and prohibited words in parallel and waits for both
 * before it starts observing inputs. The EditorStateHolder form runs the initial load by handing
 * the holder and its own saved inputs to getConfig on the owning delegate.
 */
package to.valreza.android.ui.delegate.creatorProfileEditor

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.updateAndGet

internal suspend fun CreatorProfileEditorInvoke.initializeBlock() = coroutineScope {
    uiDataState.updateAndGet {
        it.copy(isLoadDataOnProgress = true)
    }
    listOf(
        async { loadConfig() },
        async { loadProhibitedWordsBlock() },
    ).awaitAll()
    // This runs only after both loads finish, because awaitAll suspends until every deferred
    // completes.
    observeInputs()
}

internal suspend fun EditorStateHolder.initializeBlock() {
    delegate.getConfig(
        state = this,
        savedNicknameInput = this.savedNicknameInput,
        savedUsernameInput = this.savedUsernameInput,
        savedBioInput = this.savedBioInput,
        savedCoverImage = this.savedCoverImage,
        savedProfileImage = this.savedProfileImage,
    )
}
