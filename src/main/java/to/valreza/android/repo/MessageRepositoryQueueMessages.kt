/*
 * Queues each message in its own child coroutine, so the messages send concurrently in no
 * guaranteed order.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import to.valreza.android.db.model.ChatLocalContent

private suspend fun CoroutineScope.queueMessages(repository: MessageRepository, messages: List<ChatLocalContent>) {
    messages.forEach {
        launch {
            repository.queueMessage(it)
        }
    }
}
