/*
 * Renders the inner content of a chat bubble whose message has expired: a warning icon followed by
 * a notice text, both in the same error color. The row takes its children's intrinsic minimum
 * height so the icon's box can stretch to the text's height. The icon is pinned to the top of that
 * box. The text size comes from a dimension resource.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.expired

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R

@Composable
fun ExpiredMsgContent() {
    // IntrinsicSize.Min bounds the row to the text's height, which gives fillMaxHeight on the Box
    // below a definite size to fill instead of an unbounded one.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxHeight()
        ) {
            // align(TopCenter) overrides the Box's Center alignment, so when the notice wraps to
            // several lines the 16dp icon stays beside the first line, lowered 3dp.
            Icon(
                painter = painterResource(id = R.drawable.ic_warning_circled),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 3.dp)
                    .size(16.dp),
                tint = colorResource(id = R.color.errorLight)
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(id = R.string.text_chat_item_expired_content),
            color = colorResource(id = R.color.errorLight),
            fontSize = dimensionResource(id = R.dimen.chat_text_size).value.sp,
        )
    }
}
