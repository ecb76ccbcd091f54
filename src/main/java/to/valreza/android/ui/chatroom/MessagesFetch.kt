/*
 * Runs one paginated message load for the current chat, anchored at a given message id and cursor.
 * The anchor id is held in hiddenMessageIds (DESC) or highlightedMessageIds (ASC) only while the
 * load runs. Requests are serialized through the view model's messageMutex, so concurrent calls
 * queue up rather than overlap.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import logging.AppLogger
import to.valreza.android.repo.chat.MessageFetchOrder
import to.valreza.android.utils.logThrowable

internal class MessagesFetch(
    private val itemId: String,
    private val order: MessageFetchOrder,
    private val cursor: String,
    private val model: ChatRoomViewModel
) {
    suspend fun run() {
        AppLogger.forTag("ChatRoomVM")
            .debug("fetchMessages requested, itemId: $itemId, order: $order, cursor: $cursor")
        // Holding the mutex across the edge check, marking, loading and unmarking keeps the
        // trigger-id sets consistent when several fetches are queued.
        model.messageMutex.withLock {
            AppLogger.forTag("ChatRoomVM")
                .debug("fetchMessages processing, itemId: $itemId, order: $order, cursor: $cursor")
            val target = model.messageRepositoryV2.getMessageById(model.cid.id, itemId)
            // Continue only if the anchor is still the first-edge message (DESC) or the last-edge
            // message (ASC), while AROUND always continues. A message that is not found counts as
            // not being an edge, so the request is dropped.
            val isTarget = when (order) {
                MessageFetchOrder.DESC -> target?.isFirstEdge == true
                MessageFetchOrder.ASC -> target?.isLastEdge == true
                MessageFetchOrder.AROUND -> true
            }
            if (!isTarget) {
                return
            }

            when (order) {
                MessageFetchOrder.DESC -> model.hiddenMessageIds.update { it + itemId }
                MessageFetchOrder.ASC -> model.highlightedMessageIds.update { it + itemId }
                MessageFetchOrder.AROUND -> { /* nop */ }
            }

            AppLogger.log("chatSync start itemId: $itemId order: $order, cursor: $cursor")
            AppLogger.log("pagination trigger id inserted")
            // runCatching keeps a failed load from skipping the cleanup below, and the error is
            // logged instead of being rethrown.
            runCatching {
                model.chatRoomRepository.fetchChatMessages(
                    model.cid.id,
                    order,
                    100,
                    cursor,
                    itemId
                )
            }.onSuccess {
                AppLogger.log("chatSync ok order: $order, cursor: $cursor")
            }.onFailure {
                it.logThrowable()
                AppLogger.log("chatSync fail $it")
            }
            // Runs after both success and failure, taking the anchor id out of the same set it was
            // added to above.
            when (order) {
                MessageFetchOrder.DESC -> model.hiddenMessageIds.update { it - itemId }
                MessageFetchOrder.ASC -> model.highlightedMessageIds.update { it - itemId }
                MessageFetchOrder.AROUND -> { }
            }
            AppLogger.log("pagination trigger id removed")
        }
        AppLogger.forTag("ChatRoomVM")
            .debug("fetchMessages completed, itemId: $itemId, order: $order, cursor: $cursor")
    }
}
