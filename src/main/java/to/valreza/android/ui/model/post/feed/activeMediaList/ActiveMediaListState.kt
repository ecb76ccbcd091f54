/*
 * Exposes the list's UI state and a nullable side effect, and takes user actions through onIntent.
 */
package to.valreza.android.ui.model.post.feed.activeMediaList

import kotlinx.coroutines.flow.StateFlow

interface ActiveMediaListState {

    val uiState: StateFlow<ActiveMediaListUiState>
    val sideEffect: StateFlow<ActiveMediaListSideEffect?>

    fun setSideEffectHandled()

    fun onIntent(intent: ActiveMediaListUiIntent)
}
