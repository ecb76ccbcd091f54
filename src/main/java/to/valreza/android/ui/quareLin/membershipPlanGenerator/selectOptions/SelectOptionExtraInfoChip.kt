/*
 * Renders a small tappable chip for the membership plan option screens: a Text whose modifier
 * chain gives it a rounded dark background, a click handler and inner padding, plus a preview that
 * uses a string resource.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun SelectOptionsExtraInfoChip(
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Clipping to the 8dp shape comes before background and clickable, so both the fill and the
    // press ripple stay inside the rounded corners; padding comes last, so the inner spacing is
    // also tappable.
    Text(
        title,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(ColorPalette.darkBlueOverlay)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = ColorPalette.slateGray,
        fontSize = 12.sp
    )
}

@Preview
@Composable
fun SelectOptionsExtraInfoChipPreview() {
    SelectOptionsExtraInfoChip(
        title = stringResource(id = R.string.creator_setting_reward_options_chip_extra_info),
        onClick = {},
    )
}
