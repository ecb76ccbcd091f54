/*
 * Collects the view model's UI event flow, handing each value to a UiEventCollector, and its UI
 * state, applying each to the bindings.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.CoroutineScope

suspend fun collectUiEvents(
    fragment: DmChatRoomFragment,
    scope: CoroutineScope,
) {
    fragment.viewModel.uiEventState.collect(UiEventCollector(fragment, scope))
}

// Applies the bindings' pending changes on each UI state, as the fragment's own state observer does.
suspend fun collectUiState(fragment: DmChatRoomFragment) {
    fragment.viewModel.uiState.collect { fragment.forwardBinding().executePendingBindings() }
}
