/*
 * Renders one selectable option card: a rounded white panel with the title and a radio icon in one
 * row, and an optional description beneath. The caller owns the selection state. The card only
 * reflects isSelected in its border and radio icon, and reports taps through onClick, so the
 * caller must recompose it with a new value for the selection to change. A preview shows one
 * selected card.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.ui.component.radioButton.RadioButtonIcon
import to.valreza.android.ui.compose.theme.primaryText
import to.valreza.android.ui.compose.theme.secondaryText
import to.valreza.android.ui.compose.theme.silver
import to.valreza.android.ui.compose.theme.white

@Composable
fun postOptionMenu(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Modifier order matters here. Clip comes before background and clickable, so the fill and the
    // ripple stay inside the 8dp corners. Padding comes last, so the 16dp inset lies inside the
    // tap area.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(white)
            .then(
                // Selected options get an outline.
                if (isSelected) {
                    Modifier.border(BorderStroke(1.dp, silver), RoundedCornerShape(8.dp))
                } else {
                    // Unselected cards leave the chain unchanged and draw no outline.
                    Modifier
                }
            )
            .clickable { onClick() }
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight of 1f gives the title all the width the radio icon leaves free, which
            // keeps the icon at the right edge.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = primaryText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            RadioButtonIcon(isSelected = isSelected)
        }
        // A null, empty or whitespace-only description skips the second Text entirely, so no empty
        // 8dp gap appears under the title.
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = secondaryText,
                fontSize = 14.sp
            )
        }
    }
}

@Preview
@Composable
fun postOptionMenuPreview() {
    postOptionMenu(
        title = "3 - 5\uac1c",
        description = "이 구간 크리에이터들의 평균 수익이 높아요.",
        isSelected = true,
        onClick = {}
    )
}
