/*
 * Draws a tooltip-style entry point: a small triangle pointer sits above a rounded, tappable
 * label. Both are centred in a column and filled with the same color resource, so they read as one
 * bubble. Tapping the label runs the handler that ChatBotEntryClick builds from the given
 * fragment.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.videoCalling.CustomTriangle

@Composable
fun ChatBotEntryButtonContent(
    fragment: DmChatRoomFragment,
) {
    // Children are centred, so the triangle's 16 dp end padding widens its box and moves the drawn
    // triangle 8 dp toward the start side of the label's centre.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tooltip pointer above the button
        CustomTriangle(
            Modifier
                .offset(y = 2.dp)
                .padding(end = 16.dp),
            color = colorResource(R.color.explore_post_search_tooltip_point),
            width = 10.dp,
            height = 8.dp,
            0f,
        )
        // Modifier order matters here: clip comes before clickable and background, so the ripple
        // and the fill stay inside the rounded shape. Padding comes last, so the 14 and 12 dp
        // space sits inside the colored, clickable bubble.
        Text(
            text = stringResource(R.string.ai_twin_chat_with_chatbot),
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = ChatBotEntryClick(fragment))
                .background(colorResource(R.color.explore_post_search_tooltip_point))
                .padding(
                    horizontal = 14.dp,
                    vertical = 12.dp,
                ),
            style = TextStyle(
                color = colorResource(R.color.white),
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
