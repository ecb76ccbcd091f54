/*
 * Renders a chat message's text and, when present, its translation as a top-aligned column of two
 * clickable texts sharing the same click and long-click callbacks. The original text is routed
 * through an ExtendedSpans painter: its spans are rewritten by extend, its layout is fed back
 * through onTextLayout, and drawBehind paints rounded-corner backgrounds from that layout.
 */
package to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import me.saket.extendedspans.ExtendedSpans
import me.saket.extendedspans.RoundedCornerSpanPainter
import me.saket.extendedspans.drawBehind
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ChatColor
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.mock.chatUi.SampleChatText

@Composable
fun CommonTextChatComponent(
    chatText: ChatText,
    isMyChat: Boolean,
    textColumnModifier: Modifier = Modifier,
    onClick: (offset: Int) -> Unit,
    onLongClick: () -> Unit,
) {
    // Recomputed only when translatedText changes; it is true only for a non-null translation with
    // non-whitespace content, and it changes the original text's colour.
    val hasTranslatedText = remember(chatText.translatedText) {
        chatText.translatedText.isNullOrBlank().not()
    }
    // Kept without keys so one painter instance survives recomposition; it holds the layout that
    // onTextLayout stores and drawBehind reads, which a fresh instance would lose.
    val extendedSpans = remember {
        ExtendedSpans(
            RoundedCornerSpanPainter(
                cornerRadius = 4.sp,
                padding = RoundedCornerSpanPainter.TextPaddingValues(horizontal = 1.sp, vertical = 1.sp),
                topMargin = 0.sp,
                bottomMargin = 0.sp,
            )
        )
    }

    Column(
        modifier = textColumnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // extend is rerun only when the message text changes.
        val annotatedText = remember(chatText.text) {
            extendedSpans.extend(chatText.text)
        }

        CombineClickableText(
            modifier = Modifier.drawBehind(extendedSpans),
            annotatedText = annotatedText,
            style = TextStyle(
                color = ChatColor.ChatTextColor(
                    isMine = isMyChat,
                    isFaded = hasTranslatedText
                ),
                fontSize = dimensionResource(id = R.dimen.chat_text_size).value.sp,
            ),
            onTextLayout = { extendedSpans.onTextLayout(it) },
            onClick = onClick,
            onLongClick = onLongClick,
        )

        // Skips extend and drawBehind, so rounded-corner span painting applies only to the
        // original text.
        chatText.translatedText?.let { translatedText ->
            CombineClickableText(
                annotatedText = translatedText,
                style = TextStyle(
                    color = ChatColor.TranslatedChatTextColor(),
                    fontSize = dimensionResource(id = R.dimen.chat_text_size).value.sp,
                ),
                onClick = onClick,
                onLongClick = onLongClick,
            )
        }
    }
}

@Preview
@Composable
fun CommonTextChatComponentPreview() {
    // Preview renders the sample message as another user's chat with no-op callbacks.
    CommonTextChatComponent(
        chatText = SampleChatText,
        isMyChat = false,
        textColumnModifier = Modifier,
        onClick = {},
        onLongClick = {}
    )
}
