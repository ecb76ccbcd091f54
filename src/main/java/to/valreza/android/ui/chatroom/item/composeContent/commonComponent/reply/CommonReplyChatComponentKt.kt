/*
 * Draws a reply message as a column: a header quoting the replied-to message (optional emoticon,
 * overline, and optional sub and main text lines), a thin divider, then the reply's own text drawn
 * by CommonTextChatComponent. isMyChat picks each color from one of two palettes. The emoticon URL
 * comes from a flow collected as state. Taps and long presses are only wired on the text body; the
 * header and divider take no input.
 */
package to.valreza.android.ui.chatroom.item.composeContent.commonComponent.reply

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import to.valreza.android.R
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text.CommonTextChatComponent
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ReplyTarget
import to.valreza.android.utils.toPixelInt

@Composable
fun CommonReplyChatComponent(
    isMyChat: Boolean,
    chatText: ChatText,
    replyTarget: ReplyTarget,
    modifier: Modifier = Modifier,
    onClick: (replyTarget: ReplyTarget) -> Unit,
    onLongClick: (chatText: ChatText) -> Unit
) {
    val context = LocalContext.current
    // Null when the target has no emoticon flow, which hides the image entirely. Otherwise the
    // state starts at null, so the first image request is built with null data until the flow
    // emits.
    val emoticonUrl = replyTarget.emoticonUrl?.collectAsState(initial = null)
    // Remembered without keys, so the 40.dp size is fixed for the life of this composition.
    val emoticonSize = remember {
        40.dp
    }
    // Request the emoticon at its displayed size in pixels
    val imageSize = remember {
        Size(
            emoticonSize.value.toPixelInt(context),
            emoticonSize.value.toPixelInt(context)
        )
    }

    // Each of the four colors swaps between two gray resources by side; for example, the over text
    // is gray40 on my chat and gray90 otherwise.
    val lineColor = if (isMyChat) colorResource(R.color.gray20tr5) else colorResource(R.color.gray90tr5)
    val replyBoxOverTextColor = if (isMyChat) colorResource(R.color.gray40) else colorResource(R.color.gray90)
    val replyBoxSubTextColor = if (isMyChat) colorResource(R.color.gray70) else colorResource(R.color.gray60)
    val replyBoxMainTextColor = if (isMyChat) colorResource(R.color.gray60) else colorResource(R.color.gray70)

    // Keyed on the text itself, so the emptiness check reruns only when subText or mainText
    // changes.
    val isSubTextNotEmpty = remember(replyTarget.subText) { replyTarget.subText.isNotEmpty() }
    val isMainTextNotEmpty = remember(replyTarget.mainText) { replyTarget.mainText.isNotEmpty() }

    // IntrinsicSize.Max sizes the column's height from its children's maximum intrinsic heights.
    Column(
        modifier = modifier.height(IntrinsicSize.Max),
        horizontalAlignment = Alignment.Start
    ) {
        Row {
            // The image and its 4.dp gap are composed only for a non-null emoticon state; a target
            // without one starts its text flush left.
            emoticonUrl?.let {
                AsyncImage(
                    model = ImageRequest.Builder(context).data(it.value)
                        .size(imageSize).build(),
                    contentDescription = null,
                    modifier = Modifier.size(emoticonSize)
                )
                Spacer(Modifier.width(4.dp))
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The overline is always drawn, even when it is empty.
                Text(
                    text = replyTarget.overLine,
                    color = replyBoxOverTextColor,
                    fontSize = 12.sp
                )
                // An empty line is left out of the layout rather than drawn blank, so the 2.dp
                // spacing applies only between lines that are shown.
                if (isSubTextNotEmpty) {
                    Text(
                        text = replyTarget.subText,
                        color = replyBoxSubTextColor,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                if (isMainTextNotEmpty) {
                    Text(
                        text = replyTarget.mainText,
                        color = replyBoxMainTextColor,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        // Padding comes before height and background, so the color fills only the 1.dp line, with
        // 10.dp of space above and below it.
        Spacer(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(lineColor)
        )
        // A tap reports the reply target, not the chat text. A long press reports the chat text.
        CommonTextChatComponent(
            chatText = chatText,
            isMyChat = isMyChat,
            onClick = { onClick(replyTarget) },
            onLongClick = {
                onLongClick(chatText)
            }
        )
    }
}
