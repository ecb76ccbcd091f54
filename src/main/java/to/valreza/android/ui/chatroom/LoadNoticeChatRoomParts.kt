/*
 * Runs four notice chat room loads concurrently in the caller's scope and suspends until all
 * finish; if any fails, awaitAll throws.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.loadNoticeChatRoomParts(model: NoticeChatRoomViewModel) = listOf(
    async { model.chatRepository.loadChatRoomData(model.noticeCid) },
    async { model.loadNoticeTargetPlanSelection() },
    async { model.getChannelDefaultValues() },
    async { model.getNoticeChannelInfo() }
).awaitAll()
