/*
 * The large title of a membership plan option step: 24sp bold indigo text inset 24dp at the sides
 * and 16dp from the top, the same heading PostOptionsScreen draws above its option list.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun SelectOptionTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier.padding(
            start = 24.dp,
            top = 16.dp,
            end = 24.dp,
        ),
        text = title,
        fontSize = 24.sp,
        color = ColorPalette.indigo,
        fontWeight = FontWeight.Bold,
    )
}
