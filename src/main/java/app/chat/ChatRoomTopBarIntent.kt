/*
 * Lists the top bar intents; each also implements ChatRoomMainIntent, so all of them go through
 * the same onIntent entry point.
 */
package app.chat

sealed interface ChatRoomTopBarIntent : ChatRoomMainIntent {

    data class ChatRoomTopBarProfileUpdated(val chatRoomTopBarProfile: ChatRoomTopBarProfile) : ChatRoomTopBarIntent

    data class CallBtnVisible(val callBtnVisible: Boolean) : ChatRoomTopBarIntent

    data class RedDotOfHamburgerVisible(val isVisibleRedDotOfHamburger: Boolean): ChatRoomTopBarIntent
}
