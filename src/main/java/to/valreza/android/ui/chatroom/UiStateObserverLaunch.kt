/*
 * Starts two coroutines in the given scope that keep the chat room screen in step with its view
 * model. One passes every UI event emission to a NoticeChatRoomEventCollector bound to the
 * fragment. The other turns one-shot message events into snackbars.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomUiMessageEvent
import to.valreza.android.utils.valrezaLaunchWithStart

class UiStateObserverLaunch(
    private val fragment: NoticeChatRoomFragment
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        scope.valrezaLaunchWithStart {
            fragment.viewModel.uiEvents
                .collect(
                    NoticeChatRoomEventCollector(fragment)
                )
        }
        scope.valrezaLaunchWithStart {
            fragment.viewModel.uiMessageEvent.collect { event ->
                event ?: return@collect

                // The event is marked handled before its snackbar is shown. Null events are
                // skipped just above, so this runs once for each non-null event.
                fragment.viewModel.setMessageEventHandled()

                when (event) {
                    is ChatRoomUiMessageEvent.ShowDefaultMessage -> {
                        fragment.showDefaultSnackBar(event.snackBarData)
                    }
                    is ChatRoomUiMessageEvent.ShowSuccessMessage -> {
                        fragment.showSuccessSnackBar(event.snackBarData)
                    }
                    is ChatRoomUiMessageEvent.ShowErrorMessage -> {
                        fragment.showErrorSnackBar(event.message)
                    }
                }
            }
        }
    }


}
