/*
 * Bundles an ordered list of emoticons under one group id and icon url.
 */
package app.chat

data class ChatRoomEmoticonGroup(
    val groupIconUrl: String,
    val groupId: String,
    val chatRoomEmoticons: List<ChatRoomEmoticon>,
)
