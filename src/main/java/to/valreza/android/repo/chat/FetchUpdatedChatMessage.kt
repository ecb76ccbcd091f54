/*
 * Pulls a chat room's updated messages page by page from the chat repository. Each page is
 * converted, written to the message repository, and its next initial cursor is saved for the room
 * by the private extension. The loop then asks for the next page using the response's item cursor.
 * Paging stops once that cursor is missing.
 */
package to.valreza.android.repo.chat

import logging.AppLogger
import chat.message.Message2
import to.valreza.android.api.model.ChatUpdatedItemsResponse

// Fetches updated messages page by page until the response no longer carries an item cursor.
internal suspend fun fetchUpdatedChatMessagesLoop(
    repo: ChatRoomRepositoryImpl,
    cid: String,
    cursor: String?,
    limit: Int?,
) {
    var response = ChatRoomRepositoryImpl.chatRepositoryOf(repo).getUpdatedChatMessages(cid, limit, cursor)
    var messages = response.processUpdatedItems(repo, cid)
    var loopIndex = 0
    while (true) {
        // A null or empty item cursor both become "" and end the loop; an item cursor of "abc"
        // triggers one more request with "abc".
        val currentCursor = response.itemCursor ?: ""
        AppLogger.logger.debug(
            "updateStart" +
                "startCursor: $cursor \n" +
                "currentCursor: $currentCursor \n" +
                "msgSize: ${messages.size} \n" +
                "loopIndex: $loopIndex \n" +
                "responseCursor: ${response.itemCursor} \n" +
                "nextInitialCursor : ${response.nextInitialCursor} " +
                "",
        )
        loopIndex += 1
        if (currentCursor == "") {
            return
        }
        // call again
        response = ChatRoomRepositoryImpl.chatRepositoryOf(repo).getUpdatedChatMessages(cid, limit, currentCursor)
        messages = response.processUpdatedItems(repo, cid)
    }
}

private suspend fun ChatUpdatedItemsResponse.processUpdatedItems(
    repo: ChatRoomRepositoryImpl,
    cid: String,
): List<Message2> {
    val messages = items.map { it.fromChatMessageJson() }
    ChatRoomRepositoryImpl.messageRepositoryOf(repo).upsertMessages(messages)
    // Runs only after upsertMessages returns, so a page's cursor is never saved before its
    // messages are stored; each later page overwrites it.
    ChatRoomRepositoryImpl.saveLastFetchCursorOf(repo, cid, nextInitialCursor)
    return messages
}
