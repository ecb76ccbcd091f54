/*
 * Collects the view model's UI event flow, handing each value to a UiEventCollector.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.CoroutineScope

suspend fun collectUiEvents(
    fragment: DmChatRoomFragment,
    scope: CoroutineScope,
) {
    fragment.viewModel.uiEvents2.collect(UiEventCollector(fragment, scope))
}
