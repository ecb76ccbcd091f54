/*
 * Empty Compose placeholder with a fixed 80 by 104 dp size, added after whatever the caller's
 * modifier already holds, for the feed's active media list.
 */
package to.valreza.android.ui.feed.feed.activeMediaList

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun FeedActiveMediaListSpacer(modifier: Modifier) {
    Spacer(
        modifier = modifier
            .size(width = 80.dp, height = 104.dp)
    )
}
