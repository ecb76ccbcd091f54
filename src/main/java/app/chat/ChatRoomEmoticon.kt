/*
 * Pairs an emoticon's entity id with its url as an immutable value.
 */
package app.chat

data class ChatRoomEmoticon(
    val entityId: String,
    val url: String
)
