/*
 * Builds the rows of a chat message list for a Compose lazy list and picks a view holder for each
 * message by its type. ChatListLazyContent is itself a function from LazyListScope to Unit, so the
 * list calls invoke, which runs populateItems on that scope and emits one keyed item per entry of
 * chatUiList. Each item works out whether it is a tail message and whether its media is paused. It
 * then passes reply lookups, the scroll callback and an intent listener from
 * ChatRoomIntentListenerHolder to the holder that draws it.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.model.ChatMessageMenuItem
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.ui.chatroom.PlayerController
import to.valreza.android.ui.model.chat.ChatUi

/**
 * All input comes through constructor vals and the class keeps no mutable fields, so showing a
 * changed list or shake target needs a new instance.
 */
internal class ChatListLazyContent(private val chatUiList: List<ChatUi>,
    private val shakeAnimTargetIndex: Int?,
    private val updateShakeTargetIndex: (index: Int?) -> Unit,
    private val onLongPressedMenuTypeSelected: (menuItem: ChatMessageMenuItem) -> Unit,
    private val contentHelper: PlayerController,
    private val eventListener: ChatRoomCallbacks,
    private val context: Context,
    private val isMisaTo: Boolean,
    private val isGroupChat: Boolean,
    private val msgIndexMap: Map<String, Int>,
    private val listScrollScope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val fetchScroll: (String, String) -> Unit,
    private val chatRoomIntentListenerHolder: ChatRoomIntentListenerHolder,
) : (LazyListScope) -> Unit {
    private val populateItems = fun LazyListScope.() {
        // ChatItemKey::invoke gives each item its key, so Compose keeps an item's remembered state
        // when messages are inserted or moved.
        itemsIndexed(chatUiList, key = ChatItemKey::invoke) { index, chatUi ->
            val isTailMessage = run { !chatUiList.hasMessageIdAt(index + 1) }
            // isPaused is true only when this message's targetMsgId equals the player's current
            // target and the player is not playing; a message that is not the current target is
            // never paused.
            val isPaused = chatUi.targetMsgId == contentHelper.getCurrentPlayingTargetMsgId() &&
                !contentHelper.isExoPlayerPlaying()
            // Branches are tried in order, so a ChatUi that matches more than one type takes the
            // first; anything that is not a mine, other or group type falls to DmContentViewType.
            when (chatUi) {
                is MyChatUiType -> ChatViewHolderMyUi(
                    chatUi = chatUi,
                    lifeCycleScope = listScrollScope,
                    contentHelper = contentHelper,
                    uiIntentListener = remember(chatRoomIntentListenerHolder) {
                        // The remember is keyed on the holder, and the holder's listeners are vals
                        // built once, so every item gets the same listener instance across
                        // recompositions.
                        chatRoomIntentListenerHolder.myUiIntentListener
                    },
                    isTailMessage = isTailMessage,
                    isPaused = isPaused,
                    hasReply = remember(chatUi, msgIndexMap) {
                        // The remember is keyed on chatUi and msgIndexMap, so hasReply is
                        // recomputed when the message or the index map changes; it is true only
                        // when the reply target id has an entry in msgIndexMap.
                        msgIndexMap[chatUi.ffReplyTargetId] != null
                    },
                    getReplying = remember(chatUi, chatUiList) {
                        // This is a linear search of the whole list for the replied-to message; it
                        // gives null when nothing matches or when the match is not a TextedUi.
                        chatUiList.firstOrNull {
                            // The double negation means that it is a ContextUi and its serverId
                            // equals this message's ffReplyTargetId. For example, with target "a",
                            // a ContextUi whose serverId is "a" matches, while one with "b" or a
                            // non-ContextUi entry does not.
                            !(it !is ContextUi || it.serverId != chatUi.ffReplyTargetId)
                        } as? TextedUi
                    },
                    onReplyClicked = { item: ChatUi ->
                        fetchScroll(item.event, checkNotNull(item.ffReplyTargetId) { "onReplyClicked.ffReplyTargetId is null" })
                    },
                    messageListFrameWidth = lazyListState.layoutInfo.viewportSize.width,
                    lazyListState = lazyListState,
                    shakeAnimTargetIndex = shakeAnimTargetIndex,
                    updateShakeTargetIndex = updateShakeTargetIndex,
                    onLongPressedMenuTypeSelected = onLongPressedMenuTypeSelected,
                ).Content(Modifier)

                is OtherChatUiType -> {
                    // This has the same wiring as the branch above, plus isAiStyle taken from
                    // isMisaTo, and it passes no shake index or shake callback. In both branches
                    // onReplyClicked throws IllegalStateException when the clicked item has no
                    // ffReplyTargetId.
                    ChatViewHolderOtherUi(chatUi = chatUi,
                        lifeCycleScope = listScrollScope,
                        contentHelper = contentHelper,
                        uiIntentListener = remember(chatRoomIntentListenerHolder) {
                            chatRoomIntentListenerHolder.otherUiIntentListener
                        },
                        isTailMessage = isTailMessage,
                        hasReply = remember(chatUi, msgIndexMap) {
                            msgIndexMap[chatUi.ffReplyTargetId] != null
                        },
                        isPaused = isPaused,
                        getReplying = remember(chatUi, chatUiList) {
                            chatUiList.firstOrNull {
                                !(it !is ContextUi || it.serverId != chatUi.ffReplyTargetId)
                            } as? TextedUi
                        },
                        onReplyClicked = { item: ChatUi ->
                            fetchScroll(item.event, checkNotNull(item.ffReplyTargetId) { "onReplyClicked.ffReplyTargetId is null" })
                        },
                        isAiStyle = isMisaTo,
                        messageListFrameWidth = lazyListState.layoutInfo.viewportSize.width,
                        lazyListState = lazyListState,
                        onLongPressedMenuTypeSelected = onLongPressedMenuTypeSelected,
                    ).Content(Modifier)
                }

                is ChatGroupMessageComposable -> chatGroupContentViewType(chatUi,
                    isGroupChat,
                    isPaused,
                    isTailMessage,
                    listScrollScope,
                    contentHelper,
                    remember(chatRoomIntentListenerHolder) {
                        // The group listener handles failed sends and membership-target clicks
                        // itself before it hands common intents on.
                        chatRoomIntentListenerHolder.groupUiIntentListener
                    },
                    remember(chatUi, msgIndexMap) {
                        msgIndexMap[chatUi.ffReplyTargetId] != null
                    },
                    remember(chatUi, chatUiList) {
                        chatUiList.firstOrNull {
                            !(it !is ContextUi || it.serverId != chatUi.ffReplyTargetId)
                        } as? TextedUi
                    },
                    { item: ChatUi ->
                        fetchScroll(item.event, checkNotNull(item.ffReplyTargetId) { "onReplyClicked.ffReplyTargetId is null" })
                    },
                    onLongPressedMenuTypeSelected)

                else -> {
                    // This is the fallback renderer. Its cancel callback sends the message's
                    // localMsgId to eventListener.onLocalMessageCancelled, the same call a
                    // failed-layout click makes in ChatRoomIntentListenerHolder.
                    DmContentViewType(chatUi,
                        isPaused,
                        contentHelper,
                        context,
                        isTailMessage) { chatUi ->
                        eventListener.onLocalMessageCancelled(chatUi.localMsgId)
                    }
                }
            }
        }
    }

    /**
     * Function types with and without a receiver can be swapped in Kotlin, so an instance can be
     * passed where a LazyListScope.() -> Unit content block is expected.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.populateItems()
    }
}
