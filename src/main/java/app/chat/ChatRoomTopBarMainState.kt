/*
 * Holds the top bar state; by default the call button shows and the hamburger red dot is hidden.
 */
package app.chat

data class ChatRoomTopBarMainState(
    val chatRoomTopBarProfile: ChatRoomTopBarProfile = ChatRoomTopBarProfile(),
    val callBtnVisible: Boolean = true,
    val isVisibleRedDotOfHamburger: Boolean = false,
)
