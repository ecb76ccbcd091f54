/*
 * Draws a full-width, pill-shaped blue button from a single Text with a white, bold, centered 14sp
 * label. The overload that takes a string resource id looks up the string and hands it to the
 * String version, so the styling is defined in one place. A preview shows the String version.
 */
package to.valreza.android.ui.component.btns

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R

@Composable
fun ValrezaTextBtn(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val textStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(R.color.white),
        textAlign = TextAlign.Center,
    )
    // Clipping to CircleShape before clickable and background cuts both the ripple and the blue
    // fill to the rounded outline. The caller's modifier is applied first, ahead of fillMaxWidth.
    val buttonModifier = modifier
        .fillMaxWidth()
        .clip(CircleShape)
    // Padding comes after background, so the 16.5dp above and below the text is painted blue and
    // also responds to taps.
    Text(
        text = text,
        modifier = buttonModifier
            .clickable { onClick() }
            .background(colorResource(R.color.primaryBlue))
            .padding(vertical = 16.5.dp),
        style = textStyle,
    )
}

@Composable
fun ValrezaTextBtn(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    ValrezaTextBtn(
        text = stringResource(text),
        modifier = modifier,
        onClick = onClick
    )
}

@Suppress("detekt.EmptyFunctionBlock")
@Composable
@Preview
private fun ValrezaTextBtnPv() {
    ValrezaTextBtn(
        text = "ddd",
        onClick = {}
    )
}
