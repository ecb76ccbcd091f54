/*
 * Collects the view model's message event flow, forwarding each value through
 * MessageEventCollector.
 */
package to.valreza.android.ui.chatroom

suspend fun collectUiMessageEvents(fragment: DmChatRoomFragment) {
    fragment.viewModel.uiMessageEvent.collect(MessageEventCollector(fragment))
}
