/*
 * The author line under a caption in the purchased-media viewer: the sender's display name and,
 * below it, the day the media was sent, formatted with the given formatter. A profile that could
 * not be loaded leaves the name out.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.R
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.model.Profile

@Composable
fun CaptionAuthor(
    profile: Profile?,
    chatMediaItem: ChatMediaItem,
    dateFormatter: DateTimeFormatter,
) {
    Column {
        profile?.let {
            Text(
                text = it.displayName,
                style = TextStyle(color = colorResource(R.color.white), fontSize = 14.sp, fontWeight = FontWeight.W700),
            )
        }
        Text(
            text = dateFormatter.format(chatMediaItem.createdOn),
            style = TextStyle(color = colorResource(R.color.white), fontSize = 12.sp),
        )
    }
}
