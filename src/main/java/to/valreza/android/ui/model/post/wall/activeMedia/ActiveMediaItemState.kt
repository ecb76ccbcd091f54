/*
 * Contract for an active-media item's state holder: callers send intents through onIntent, read
 * uiState and sideEffect, and call setSideEffectHandled once a side effect is consumed.
 */
package to.valreza.android.ui.model.post.wall.activeMedia

import kotlinx.coroutines.flow.StateFlow

interface ActiveMediaItemState {
    val uiState: StateFlow<ActiveMediaItemUiState>
    val sideEffect: StateFlow<ActiveMediaItemSideEffect?>

    fun onIntent(intent: ActiveMediaItemUiIntent)
    fun setSideEffectHandled()
}
