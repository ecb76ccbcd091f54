/*
 * Turns the batches of chat messages a live screen receives into its growing chat list. Each batch
 * is appended, in arrival order, as chat UI items made by CreateLiveCastChatUiDelegate; messages
 * it can't turn into an item are skipped. Translation is offered for other users' messages, not
 * for the local user's own.
 */
package to.valreza.android.ui.delegate.liveCast.chat

import app.di.factory.DefaultDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.scan
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatUi

class CreateLiveCastChatListFlowDelegate @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    private val createLiveCastChatUiDelegate: CreateLiveCastChatUiDelegate,
    private val localUserDelegate: LocalUserDelegate,
) {
    operator fun invoke(
        messageChatFlow: Flow<List<LiveAblyMessage.Chat>>,
        liveOwnerUid: String = "",
    ): Flow<List<LiveCastChatUi>> =
        messageChatFlow
            .scan(emptyList<LiveCastChatUi>()) { list, chats ->
                val myUid = localUserDelegate.currentUser()?.uid
                list + chats.mapNotNull { chat ->
                    createLiveCastChatUiDelegate.createChatUi(chat, chat.fromUid != myUid, liveOwnerUid)
                }
            }
            .flowOn(defaultDispatcher)
}
