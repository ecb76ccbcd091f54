/*
 * Renders one dropdown menu row from a ValrezaDropDownItem, with a title on the left and an optional
 * tinted icon on the right, and the whole row calls onItemClicked when tapped.
 */
package to.valreza.android.ui.component.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import to.valreza.android.R
import to.valreza.android.ui.model.component.ValrezaDropDownItem

@Composable
fun ValrezaDropDownMenuItem(
    valrezaDropDownItem: ValrezaDropDownItem,
    onItemClicked: () -> Unit
) {
    // clickable comes before padding, so taps on the 16 dp side and 12 dp top and bottom margins
    // also reach onItemClicked.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onItemClicked() }
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both the title color and the icon tint fall back to R.color.gray100 when their resource
        // is null.
        Text(
            text = valrezaDropDownItem.title?.let {
                // title is turned into an Int and used as a string resource id; when it is null
                // titleText is shown, and when both are null the text is empty.
                stringResource(it.toInt())
            } ?: valrezaDropDownItem.titleText ?: "",
            color = colorResource(
                valrezaDropDownItem.titleColor ?: R.color.gray100
            ),
            fontSize = 16.sp
        )
        // The spacer and icon appear only when icon is non-null, so an icon-less row holds just
        // the text; AsyncImage loads whatever icon holds at 24 dp.
        if (valrezaDropDownItem.icon != null) {
            Spacer(modifier = Modifier.width(16.dp))
            AsyncImage(
                model = valrezaDropDownItem.icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(
                    colorResource(
                        valrezaDropDownItem.iconTint ?: R.color.gray100
                    )
                )
            )
        }
    }
}
