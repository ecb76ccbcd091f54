/*
 * Shrinks a single line of text until it fits its bounds. Each layout reports overflow, and the
 * callback then cuts the size state by ten percent, which forces another layout. This repeats
 * until the text fits or the next step would pass minFontSize, and only then does the callback set
 * the draw flag.
 */
package to.valreza.android.ui.component.text

import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.ui.compose.theme.ColorPalette

@Composable
fun AutoResizeText(
    modifier: Modifier = Modifier,
    text: String,
    minFontSize: Double,
    maxFontSize: Double,
    color: Color,
    fontWeight: FontWeight? = FontWeight.Normal
) {
    // Starts at maxFontSize, and each overflowing layout shrinks it, for example from 10 to 9 and
    // then to 8.1.
    var currentFontSize by remember(text) { mutableStateOf(maxFontSize) }
    // Once this is set to true, it stays set until the text changes.
    var shouldDraw by remember(text) { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // The text is still measured but not painted, so the trial sizes never show.
            if (shouldDraw) drawContent()
        },
        color = color,
        fontSize = currentFontSize.sp,
        fontWeight = fontWeight,
        overflow = TextOverflow.Clip,
        softWrap = false,
        style = TextStyle.Default,
        onTextLayout = { result: TextLayoutResult ->
            val newFontSize = currentFontSize * 0.9

            if (result.hasVisualOverflow && newFontSize >= minFontSize) {
                // 新しい`currentFontSize`により recomposeが発生
                currentFontSize = newFontSize
            } else {
                // 新しいstateでrecomposeを避ける
                shouldDraw = true
            }
        }
    )
}

@Preview
@Composable
private fun AutoResizeTextPreview_overflow() {
    // This tries 10, 9 and 8.1 down to about 4.3, because the next size, 3.87, would pass the
    // minimum of 4, so any overflow left at 4.3 is clipped.
    AutoResizeText(
        modifier = Modifier.size(50.dp),
        text = "this is a sample text",
        minFontSize = 4.0,
        maxFontSize = 10.0,
        color = ColorPalette.indigo,
        fontWeight = FontWeight.Normal
    )
}


@Preview
@Composable
private fun AutoResizeTextPreview_short() {
    // This text fits at 10sp on the first layout, so it draws at maxFontSize.
    AutoResizeText(
        modifier = Modifier.size(50.dp),
        text = "this is",
        minFontSize = 4.0,
        maxFontSize = 10.0,
        color = ColorPalette.indigo
    )
}
