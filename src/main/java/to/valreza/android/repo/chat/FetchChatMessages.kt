/*
 * Fetches one page of a chat room's messages in the given order from the chat repository, converts
 * them and writes them to the message repository. When the page holds messages, the id of its last
 * one is handed to afterHandler, so the caller can ask for the next page from there.
 */
package to.valreza.android.repo.chat

internal suspend fun fetchChatMessagesInternal(
    repo: ChatRoomRepositoryImpl,
    cid: String,
    order: MessageFetchOrder,
    limit: Int?,
    cursor: String?,
    paginationTriggerId: String?,
    afterHandler: ((String) -> Unit)?,
) {
    val response = ChatRoomRepositoryImpl.chatRepositoryOf(repo).getChatMessages(cid, order.id, limit, cursor)
    val messages = response.items.map { it.fromChatMessageJson() }
    ChatRoomRepositoryImpl.messageRepositoryOf(repo).upsertMessages(messages)
    messages.lastOrNull()?.let { afterHandler?.invoke(it.id) }
}
