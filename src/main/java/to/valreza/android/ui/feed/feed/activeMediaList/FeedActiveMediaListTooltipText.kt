/*
 * Shows the story tooltip text for the feed's active media list from a string resource. The text
 * is white, 14 sp, padded 16 dp left and right and 12 dp top and bottom, with its weight taken
 * from FontWeight.Bold.
 */
package to.valreza.android.ui.feed.feed.activeMediaList

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
internal fun FeedActiveMediaListTooltipText() {
    Text(
        text = stringResource(R.string.feed_active_media_list_story_tooltip_text),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = ColorPalette.white,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    )
}
