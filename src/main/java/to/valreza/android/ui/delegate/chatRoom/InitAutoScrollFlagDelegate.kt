/*
 * Raises a shared scroll-to-bottom flag when the chat list, the last realtime message or the last
 * sending message changes and a jump to the bottom is warranted. initAutoScrollFlag starts one
 * collector that combines the three flows on the default dispatcher inside the caller's scope.
 * Each emission is compared with the realtime and sending messages seen before, which are kept in
 * fields. Later calls, even with other flows, start nothing new.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.di.factory.DefaultDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import logging.AppLogger
import chat.message.Message2 as Message
import chat.message.createdTimeValue
import chat.message.fromUidValue
import javax.inject.Inject
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.utils.valrezaLaunchIn

class InitAutoScrollFlagDelegate@Inject constructor(
    private val getLocalUserDelegate: LocalUserDelegate,
    @DefaultDispatcher
    private val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * Sending message recorded when a scroll was last triggered; any different value on a later
     * emission counts as a new send.
     */
    private var lastSendingMsg: Message? = null
    /**
     * Realtime message from the previous emission, used to judge whether the current one is newer.
     */
    private var lastAblyMessage: Message? = null
    /**
     * Makes the collector start at most once per delegate instance.
     */
    private val initialized = AtomicBoolean(false)

    /** 하단으로 스크롤 이동이 필요한 경우 플래그 true */
    private fun initAutoScrollPos(
        viewModelScope: CoroutineScope,
        chats: Flow<List<ChatUi>>,
        lastAblyMessage: StateFlow<Message?>,
        lastSendingMsg: Flow<Message?>,
        isBottomAt: StateFlow<Boolean>,
        autoScrollToBottomFlag: MutableStateFlow<Boolean?>,
    ) {
        combine(chats, lastAblyMessage, lastSendingMsg) { _, lastAblyMsgValue, sendingMsgValue ->
            val isMyMsg = lastAblyMsgValue?.fromUidValue == getLocalUserDelegate.currentUser()?.uid
            // A missing previous message, a missing timestamp or an exception from the comparison
            // all count as not new.
            val isMyNewMsg = isMyMsg && runCatching {
                this@InitAutoScrollFlagDelegate.lastAblyMessage?.let { lastAblyMessage ->
                    lastAblyMsgValue?.createdTimeValue?.isAfter(lastAblyMessage.createdTimeValue)
                }
            }.getOrNull() ?: false
            val isNewSendingMsg = sendingMsgValue != this@InitAutoScrollFlagDelegate.lastSendingMsg
            AppLogger.debug("isBottomAt ${isBottomAt.value} isNewSendingMsg $isNewSendingMsg isMyNewMsg $isMyNewMsg")

            // For example, a user who has scrolled up still gets moved down when their own newer
            // message arrives; the flag is only ever set to true here.
            val needToScroll = isBottomAt.value || isNewSendingMsg || isMyNewMsg
            if (needToScroll) {
                autoScrollToBottomFlag.value = true
                this.lastSendingMsg = sendingMsgValue
            }
            // Updated on every emission, even when no scroll is triggered, so the next comparison
            // uses the latest message.
            this@InitAutoScrollFlagDelegate.lastAblyMessage = lastAblyMsgValue
        }.flowOn(defaultDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    fun initAutoScrollFlag(
        viewModelScope: CoroutineScope,
        chatUiList: Flow<List<ChatUi>>,
        lastAblyMessage: StateFlow<Message?>,
        lastSendingMsg: Flow<Message?>,
        isBottomAt: StateFlow<Boolean>,
        autoScrollToBottomFlag: MutableStateFlow<Boolean?>,
    ) {
        // Only the first caller wins the compare-and-set; repeated calls return without starting
        // anything.
        if (initialized.compareAndSet(false, true)) {
            initAutoScrollPos(
                viewModelScope, chatUiList,
                lastAblyMessage,
                lastSendingMsg,
                isBottomAt, autoScrollToBottomFlag
            )
        }
    }
}
