/*
 * Renders the current user's chat message by delegating to CommonChatItem with isMine set to true.
 * A ChatMessageStatus showing the timestamp and delivery status sits before the content, and the
 * top menu is spaced from it at the end.
 */
package to.valreza.android.ui.chatroom.item.composeContent.rootItem

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import to.valreza.android.R
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.status.ChatMessageStatus
import to.valreza.android.ui.model.chat.MyChatUiIntent

/**
 * A tap on the failed layout raises OnFailedLayoutClickIntent only when localId is non-null. An
 * Enabled bubble without darkBackgroundColor falls back to a dark background, and other bubble
 * states pass through unchanged.
 */
@Composable
fun MyCommonChatItem(
    timeStamp: String,
    isTimeStampVisible: Boolean,
    chatStatus: ChatStatus,
    localId: String?,
    bubble: ChatBubbleState = ChatBubbleState.Enabled(),
    onIntent: (MyChatUiIntent) -> Unit,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) = CommonChatItem(
    content = content,
    startContent = {
        ChatMessageStatus(
            timeStamp = timeStamp,
            isTimeStampVisible = isTimeStampVisible,
            chatStatus = chatStatus,
            onClick = {
                if (localId != null) onIntent(MyChatUiIntent.OnFailedLayoutClickIntent(localId))
            },
        )
    },
    space = ChatItemContentSpace(
        end = dimensionResource(R.dimen.chat_status_component_space),
    ),
    bubble = if (bubble is ChatBubbleState.Enabled) bubble.copy(isDarkBackgroundColor = bubble.isDarkBackgroundColor ?: true) else bubble,
    onClick = onClick,
    onLongClick = onLongClick,
    isMyContent = true,
)
