/*
 * Starts three coroutines in the given scope to collect UI state, one-shot events and messages;
 * the event collector gets its own coroutine's scope for dialogs.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunch

fun observeUiStates(
    scope: CoroutineScope,
    fragment: DmChatRoomFragment,
) {
    scope.valrezaLaunch { collectUiState(fragment) }
    scope.valrezaLaunch { collectUiEvents(fragment, this) }
    scope.valrezaLaunch { collectUiMessageEvents(fragment) }
}
