/*
 * Dispatches a chat-room message by type: new and updated items each go to their own handler, run
 * inside a supervisor scope, and every other message type is ignored. A failure while handling is
 * logged with the item id and sent to Sentry, so it does not propagate to the caller.
 */
package to.valreza.android.repo

import kotlinx.coroutines.supervisorScope
import to.valreza.android.model.ChatAblyMessage
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

suspend fun AblyRepository.handleChatRoomAblyMessageBody(message: ChatAblyMessage) {
    when (message) {
        is ChatAblyMessage.NewItem -> {
            val tag = "AblyRepo:handleChatRoomAblyMessage"
            try {
                supervisorScope {
                    // The repository is passed explicitly because inside supervisorScope the plain
                    // receiver is the coroutine scope.
                    handleChatNewItem(tag, message, this@handleChatRoomAblyMessageBody)
                }
            } catch (e: Exception) {
                Log.debug(tag, "handle failed, NewItem, id: ${message.item.id}")
                ValrezaSentry.capture(e)
            }
        }

        is ChatAblyMessage.UpdateItem -> {
            val tag = "AblyRepo:handleChatRoomAblyMessage"
            try {
                supervisorScope {
                    handleChatUpdateItem(tag, message, this@handleChatRoomAblyMessageBody)
                }
            } catch (e: Exception) {
                Log.debug(tag, "handle failed, UpdateItem, id: ${message.item.id}")
                ValrezaSentry.capture(e)
            }
        }

        else -> {}
    }
}

// Hands each item to the repository given; tag is the caller's log tag.
private suspend fun handleChatNewItem(tag: String, message: ChatAblyMessage.NewItem, repository: AblyRepository) =
    repository.handleChatNewItem(message.item)

private suspend fun handleChatUpdateItem(tag: String, message: ChatAblyMessage.UpdateItem, repository: AblyRepository) =
    repository.handleChatMessageUpdateItemLegacy(message.item)
