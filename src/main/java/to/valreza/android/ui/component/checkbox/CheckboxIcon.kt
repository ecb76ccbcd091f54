/*
 * Draws a round checkbox mark whose fill and check tint follow the selected and enabled flags; the
 * two previews show it at 14 dp and 64 dp.
 */
package to.valreza.android.ui.component.checkbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun CheckboxIcon(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    isEnabled: Boolean = true
) {
    // sizeIn keeps the circle at least 14 dp when the caller's modifier sets no size, and clip
    // comes before background so the fill is round.
    Box(
        modifier
            .sizeIn(minWidth = 14.dp, minHeight = 14.dp)
            .clip(CircleShape)
            .background(
                when {
                    // Only a selected, enabled box is red; a selected but disabled box gets a
                    // fixed literal color, and any unselected box is silver whatever the enabled
                    // flag.
                    isSelected && isEnabled -> ColorPalette.red
                    isSelected && !isEnabled -> Color(0xFFF2D0D2)
                    else -> ColorPalette.silver
                }
            )
    ) {
        // The check is drawn even when unselected, at half the box width; aspectRatio 1.25 makes
        // height width/1.25, so a 64 dp box gives a 32 by 25.6 dp check.
        Icon(
            painterResource(id = R.drawable.ic_checkbox_check),
            null,
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .aspectRatio(1.25f)
                .align(Alignment.Center),
            tint = if (isEnabled) ColorPalette.white else ColorPalette.mist
        )
    }
}

@Preview
@Composable
fun CheckboxIconPreview() {
    CheckboxIcon(
        isSelected = true,
        isEnabled = true,
        modifier = Modifier.size(14.dp)
    )
}

@Preview
@Composable
fun CheckboxIconLargePreview() {
    CheckboxIcon(
        isSelected = true,
        isEnabled = true,
        modifier = Modifier.size(64.dp)
    )
}
