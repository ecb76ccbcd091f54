/*
 * Two Row-scoped composables draw the text labels for the filter dialog's reset and apply buttons.
 * Each label is vertically centred in its row at 14sp normal weight. Reset uses the gray100 colour
 * and apply uses white. Neither one handles clicks, so the caller must make its container
 * clickable.
 */
package to.valreza.android.ui.home.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import to.valreza.android.R

@Composable
fun RowScope.drawResetButton() {
    // This draws only the label, so the tap action must be attached by whatever wraps it.
    Text(
        text = stringResource(id = R.string.explore_fan_category_filter_dialog_button_reset),
        modifier = Modifier
            .align(alignment = Alignment.CenterVertically),
        color = colorResource(id = R.color.gray100),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )
}

@Composable
fun RowScope.drawApplyButton() {
    Text(
        text = stringResource(id = R.string.explore_fan_category_filter_dialog_button_apply),
        modifier = Modifier
            .align(alignment = Alignment.CenterVertically),
        color = colorResource(id = R.color.white),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )
}
