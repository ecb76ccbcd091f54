/*
 * Draws the bold, cream-coloured heading of the popular creator list as a lazy grid item, reading
 * its text from a string resource.
 */
package to.valreza.android.ui.quareLin.popularCreatorList

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun LazyGridItemScope.renderTitle() {
    val title = stringResource(id = R.string.creator_setting_creator_list_title)
    // Bottom padding is zero, so any gap below the title comes from the grid item that follows.
    Text(
        title,
        modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 0.dp),
        color = ColorPalette.cream,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
    )
}
