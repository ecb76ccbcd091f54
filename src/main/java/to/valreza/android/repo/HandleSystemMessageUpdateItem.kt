/*
 * Applies an UpdateItem system message to two stores concurrently. One coroutine updates the
 * legacy chat message from the raw JSON item, and the other converts it with fromChatMessageJson
 * and inserts the result as a V2 message. Both are joined inside a supervisor scope before success
 * is logged.
 */
package to.valreza.android.repo

import java.util.concurrent.CancellationException
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.supervisorScope
import to.valreza.android.model.SystemMessage
import to.valreza.android.repo.chat.fromChatMessageJson
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunchWithStart

suspend fun AblyRepository.handleSystemMessageUpdateItem(message: SystemMessage) {
    // The cast is outside the try, so a non-UpdateItem message throws to the caller.
    val chatMessageJson = (message as SystemMessage.UpdateItem).item
    try {
        supervisorScope {
            listOf(
                valrezaLaunchWithStart {
                    val originalChatMessage = (message as SystemMessage.UpdateItem).item
                    handleChatMessageUpdateItemLegacy(originalChatMessage)
                },
                valrezaLaunchWithStart {
                    (message as SystemMessage.UpdateItem).item.fromChatMessageJson().let {
                        insertChatMessageV2(it)
                    }
                },
            ).joinAll()
            Log.info("AblyRepo", "handleSystemMessage, UpdateItem, cid: ${chatMessageJson.cid}, id: ${chatMessageJson.id}")
        }
    } catch (e: CancellationException) {
        Log.info("AblyRepo", "handleSystemMessage cancelled, UpdateItem")
        throw e
    } catch (e: Exception) {
        Log.debug("AblyRepo", "handleSystemMessage failed, UpdateItem, cid: ${chatMessageJson.cid}, id: ${chatMessageJson.id}")
        ValrezaSentry.capture(e)
    }
}
