/*
 * Dispatches UI intents from the user's own chat message. A long click builds the dropdown menu
 * into shared state and opens it only when it has entries. A reply click is handed to
 * handleReplyClick with the message index map, scroll scope, list state, shake callback and
 * fetchScroll. Every other intent goes to the room's my-UI listener. Writes to the MutableState
 * fields are seen by Compose wherever those states are observed.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.DmChatUiIntent
import to.valreza.android.ui.model.chat.MyChatUiIntent
import to.valreza.android.ui.model.component.ValrezaDropDownItem

class MyChatIntentHandler(private val context: Context,
                          private val isMisaTo: Boolean,
                          private val item: ChatUi,
                          private val isGroupChat: Boolean,
                          private val expandedState: MutableState<Boolean>,
                          private val msgIndexMap: Map<String, Int>,
                          private val listScrollScope: CoroutineScope,
                          private val lazyListState: LazyListState,
                          private val updateShakeTargetIndex: ((Int?) -> Unit)?,
                          private val fetchScroll: ((String, String) -> Unit),
                          private val chatRoomIntentListenerHolder: ChatRoomIntentListenerHolder,
                          private val valrezaDropDownItems: MutableState<List<ValrezaDropDownItem>>,
                          private val alignEnd: MutableState<Boolean>) : (MyChatUiIntent) -> Unit {
    override operator fun invoke(intent: MyChatUiIntent) {
        // Every intent is logged before dispatch, including those passed on.
        AppLogger.log("intentTest0 $intent")
        when (intent) {
            is CommonChatUiIntent.OnMsgLongClickIntent -> {
                valrezaDropDownItems.value = buildMsgLongClickMenuItems(intent, context, isMisaTo, item,
                    isGroupChat)
                alignEnd.value = true
                // Set after the items are stored, so the menu opens only with a non-empty list,
                // and an empty list closes it.
                expandedState.value = !valrezaDropDownItems.value.isEmpty()
            }
            is DmChatUiIntent.OnReplyClickIntent -> {
                // Scrolling and shake updates for a reply are left entirely to handleReplyClick.
                onReplyClicked(intent, msgIndexMap, listScrollScope, lazyListState,
                    updateShakeTargetIndex,
                    fetchScroll)
            }
            else -> {
                // Anything not matched above, including other Common or Dm intents, reaches
                // myUiIntentListener unchanged.
                chatRoomIntentListenerHolder.myUiIntentListener.onIntent(intent)
            }
        }
    }


}
