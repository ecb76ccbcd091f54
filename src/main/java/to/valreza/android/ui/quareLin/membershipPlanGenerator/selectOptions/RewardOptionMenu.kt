/*
 * Renders one tappable reward-option card with a bold title and a checkbox on the right, an
 * optional description, and optional "required" and "recommended" chips below. The card holds no
 * state: the caller passes isSelected and must change it in onClick for the checkbox and border to
 * update. The preview shows every optional part at once.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.component.checkbox.CheckboxIcon
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun RewardOptionMenu(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    isSelected: Boolean,
    isEnabled: Boolean = true,
    isRequiredChipVisible: Boolean = false,
    isRecommendedChipVisible: Boolean = false,
    onClick: () -> Unit
) {
    // One shape is shared by clip and border so the 1dp border traces the same rounded corners as
    // the clipped background.
    val shape = RoundedCornerShape(8.dp)
    // Modifier order matters here. Clip comes before background so the white fill is rounded.
    // Clickable comes before padding so the whole card, padding included, takes taps. When
    // isEnabled is false, taps are ignored but the card still draws as usual.
    Column(modifier = modifier
        .clip(shape)
        .background(ColorPalette.white)
        .then(
            if (isSelected) Modifier.border(
                color = ColorPalette.silver,
                width = 1.dp,
                shape = shape
            )
            else Modifier
        )
        .clickable(enabled = isEnabled, onClick = onClick)
        .padding(16.dp),
        verticalArrangement = Arrangement.Top) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all leftover width, so a long title wraps while the 20dp
            // checkbox stays pinned to the right edge.
            Text(modifier = Modifier.weight(1f), text = title, color = ColorPalette.indigo, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            CheckboxIcon(modifier = Modifier.size(20.dp), isSelected = isSelected, isEnabled = isEnabled)
        }
        // A null or blank description draws nothing, so no stray 8dp gap appears under the title.
        if (!description.isNullOrBlank()) Text(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp), text = description, color = ColorPalette.slateGray, fontSize = 14.sp)
        // The chip row is composed only when at least one chip is visible, so there is no empty
        // row with top padding.
        if (isRequiredChipVisible || isRecommendedChipVisible) Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)) {
            if (isRequiredChipVisible) Text(modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(ColorPalette.offWhite)
                .padding(horizontal = 6.dp, vertical = 3.dp),
                text = stringResource(R.string.creator_setting_reward_options_chip_required), color = ColorPalette.slateGray, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            // The start padding sits before clip and background, so it adds a 4dp gap after the
            // required chip without widening this chip. When this chip shows alone, it starts
            // flush at 0dp.
            if (isRecommendedChipVisible) Text(modifier = Modifier
                .padding(start = if (isRequiredChipVisible) 4.dp else 0.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(ColorPalette.cream)
                .padding(horizontal = 6.dp, vertical = 3.dp),
                text = stringResource(R.string.creator_setting_reward_options_chip_recommended), color = ColorPalette.red, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
    }
}

@Preview
@Composable
fun RewardOptionMenuPreview() {
    // Selected but disabled, so the preview shows the border and the disabled checkbox together.
    RewardOptionMenu(
        title = "구독자 전용 포스트",
        description = "구독자들에게 차별화된 콘텐츠를 제공해보세요.",
        isSelected = true,
        isEnabled = false,
        isRequiredChipVisible = true,
        isRecommendedChipVisible = true,
        onClick = {}
    )
}
