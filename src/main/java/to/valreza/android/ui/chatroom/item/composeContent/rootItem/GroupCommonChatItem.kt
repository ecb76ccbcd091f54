/*
 * Lays out one group chat message row by handing the caller's content to CommonChatItem. The group
 * message target sits on the toward side and the message status (timestamp, state, failure tap)
 * sits on the away side. Clicks, long clicks and intents pass straight through.
 */
package to.valreza.android.ui.chatroom.item.composeContent.rootItem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import to.valreza.android.R
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.groupMessageTarget.GroupMessageTarget
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.status.ChatMessageStatus
import to.valreza.android.ui.model.chat.GroupChatUiIntent
import to.valreza.android.ui.model.chat.message.group.ChatUiGroupMsgTarget

@Composable
fun GroupCommonChatItem(
    timeStamp: String,
    isTimeStampVisible: Boolean,
    chatStatus: ChatStatus,
    groupMsgTarget: ChatUiGroupMsgTarget?,
    localId: String?,
    bubble: ChatBubbleState? = ChatBubbleState.Enabled(),
    onIntent: (GroupChatUiIntent) -> Unit,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    // The row gets 2dp above and below, and its start gap comes from the chat status dimension
    // resource.
    val space = ChatItemContentSpace(
        top = 2.dp,
        bottom = 2.dp,
        start = dimensionResource(id = R.dimen.chat_status_component_space)
    )
    CommonChatItem(
        content = content,
        topContent = {
            GroupMessageTarget(
                target = groupMsgTarget,
                modifier = Modifier.align(Alignment.CenterStart),
                onIntent = onIntent
            )
        },
        startContent = {
            val failedClick = remember(localId, onIntent) {
                // The callback is rebuilt only when localId or onIntent changes, so
                // ChatMessageStatus gets the same lambda on each recomposition.
                fun() {
                    // With a null localId a failure tap does nothing and no intent is sent.
                    localId?.let {
                        // The intent carries the local id, so a handler can tell which failed
                        // message was tapped.
                        onIntent(GroupChatUiIntent.OnFailedLayoutClickIntent(it))
                    }
                }
            }
            ChatMessageStatus(
                timeStamp = timeStamp,
                isTimeStampVisible = isTimeStampVisible,
                chatStatus = chatStatus,
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = failedClick
            )
        },
        isBubble = true,
        space = space,
        // An enabled bubble without an explicit background setting gets the dark background
        bubble = bubble?.let { if (it is ChatBubbleState.Enabled) it.copy(isDarkBackgroundColor = it.isDarkBackgroundColor ?: true) else it },
        onClick = onClick,
        onLongClick = onLongClick,
        isMyContent = true
    )
}
