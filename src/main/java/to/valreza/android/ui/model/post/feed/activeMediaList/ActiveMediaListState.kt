/*
 * Exposes the list's UI state and a nullable side effect, and takes user actions through onIntent.
 */
package to.valreza.android.ui.model.post.feed.activeMediaList

import kotlinx.coroutines.flow.u_2

interface ActiveMediaListState {

    val uiState: u_2<ActiveMediaListUiState>
    val sideEffect: u_2<ActiveMediaListSideEffect?>

    fun setSideEffectHandled()

    fun onIntent(intent: ActiveMediaListUiIntent)
}
