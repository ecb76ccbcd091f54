/*
 * Lists the top bar intents; each also implements MisaToEvent, so all of them go through
 * the same dispatchIntent entry point.
 */
package app.chat

sealed interface ChatRoomTopBarIntent : MisaToEvent {

    data class ChatRoomTopBarProfileUpdated(val chatRoomTopBarProfile: ChatRoomTopBarProfile) : ChatRoomTopBarIntent

    data class CallBtnVisible(val callBtnVisible: Boolean) : ChatRoomTopBarIntent

    data class RedDotOfHamburgerVisible(val isVisibleRedDotOfHamburger: Boolean): ChatRoomTopBarIntent
}
