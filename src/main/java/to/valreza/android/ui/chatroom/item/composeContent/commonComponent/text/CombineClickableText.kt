/*
 * Text that reports a tap with the character offset under the finger, as ClickableText does, and
 * also reports a long press. The last text layout is kept so a tap position maps to an offset; the
 * caller's onTextLayout still receives every layout.
 */
package to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

@Composable
fun CombineClickableText(
    annotatedText: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (offset: Int) -> Unit,
    onLongClick: () -> Unit,
) {
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    BasicText(
        text = annotatedText,
        modifier = modifier.pointerInput(onClick, onLongClick) {
            detectTapGestures(
                onLongPress = { onLongClick() },
                onTap = { position ->
                    layoutResult.value?.let { onClick(it.getOffsetForPosition(position)) }
                }
            )
        },
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        }
    )
}
