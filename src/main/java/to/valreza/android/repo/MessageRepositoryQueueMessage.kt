/*
 * Saves a queued chat message locally under the signed-in user and then sends it.
 */
package to.valreza.android.repo

import to.valreza.android.db.model.ChatLocalContent
import to.valreza.android.repo.chat.fromEntity
import to.valreza.android.utils.logResult

internal suspend fun MessageRepository.queueMessage(message: ChatLocalContent) {
    // Any failure, including a missing signed-in user, is caught and logged rather than thrown.
    runCatching {
        val me = valrezaRepository.authUserLiveData.value!!
        val chatMessage = message.fromEntity(me.uid, me.name)
        impl.insertMessage(chatMessage)
        sendMessage(message)
    }.logResult()
}
