/*
 * Renders a fixed Korean announcement as white 14sp text, padded 16dp horizontally and 12dp
 * vertically, for use as tooltip content.
 */
package to.valreza.android.ui.component.tooltip

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun tooltipLambda() {
    Text(
        text = "새로운 그룹이 생겼어요!",
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(vertical = 12.dp),
        color = ColorPalette.white,
        fontSize = 14.sp
    )
}
