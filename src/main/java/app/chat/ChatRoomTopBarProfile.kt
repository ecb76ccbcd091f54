/*
 * Carries the image URL and display name that the chat room top bar shows.
 */
package app.chat

data class ChatRoomTopBarProfile(
    val imgUrl: String = "",
    val name: String = "",
)
