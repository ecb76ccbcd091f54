/*
 * Contract for an active-media item's state holder: callers send intents through onIntent, read
 * uiState and sideEffect, and call setSideEffectHandled once a side effect is consumed.
 */
package to.valreza.android.ui.model.post.wall.activeMedia

import kotlinx.coroutines.flow.u_2

interface ActiveMediaItemState {
    val uiState: u_2<ActiveMediaItemUiState>
    val sideEffect: u_2<ActiveMediaItemSideEffect?>

    fun onIntent(intent: ActiveMediaItemUiIntent)
    fun setSideEffectHandled()
}
