/*
 * Chooses the indicator shown beside a chat message from its ChatStatus: a tappable failure icon,
 * a sending icon, or the time stamp once sent. The caller supplies the time text and visibility
 * flag, and onClick is attached only to the failure icon, so the callback can fire only for failed
 * messages.
 */
package to.valreza.android.ui.chatroom.item.composeContent.commonComponent.status

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.time.ChatTimeStampItem

/**
 * Any status outside the four handled ones draws nothing.
 */
@Composable
fun ChatMessageStatus(
    timeStamp: String,
    isTimeStampVisible: Boolean,
    chatStatus: ChatStatus,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    when (chatStatus) {
        ChatStatus.STATUS_FAILED -> {
            Image(
                modifier = modifier.clickable {
                    onClick.invoke()
                },
                painter = rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.ic_chat_send_msg_failed_v2)),
                contentDescription = null
            )
        }

        // INIT shares the sending icon, so a message not yet dispatched looks the same as one in
        // flight.
        ChatStatus.STATUS_SENDING, ChatStatus.STATUS_INIT -> {
            Image(
                painter = rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.ic_chat_send_msg)),
                contentDescription = null,
                modifier = modifier
            )
        }

        ChatStatus.STATUS_SENT -> {
            // When hidden, a sent message shows nothing at all.
            if (isTimeStampVisible) {
                ChatTimeStampItem(timeStamp = timeStamp, modifier = modifier)
            }
        }

        else -> {
        }
    }
}

@Preview
@Composable
fun ChatMessageStatusPreviewSending() {
    // The empty trailing lambda is onClick, and isTimeStampVisible has no effect for this status.
    ChatMessageStatus(timeStamp = "오전 07:40", isTimeStampVisible = true, chatStatus = ChatStatus.STATUS_SENDING) {

    }
}

@Preview
@Composable
fun ChatMessageStatusPreviewFailed() {
    ChatMessageStatus(timeStamp = "오전 07:40", isTimeStampVisible = true, chatStatus = ChatStatus.STATUS_FAILED) {

    }
}
