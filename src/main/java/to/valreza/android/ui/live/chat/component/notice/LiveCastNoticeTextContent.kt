/*
 * Renders a notice message through textWithChips, which takes a raw format string and a list of
 * chip segments, and applies one fixed style: white, 14sp, normal weight.
 */
package to.valreza.android.ui.live.chat.component.notice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.component.text.TextSegment
import to.valreza.android.ui.component.text.TextWithChips

@Composable
fun LiveCastNoticeTextContent(
    modifier: Modifier = Modifier,
    rawStringFormat: String,
    chips: List<TextSegment>
) {
    // The 0.dp is passed positionally between named arguments. Kotlin accepts this only while it
    // stays in its declared third position, so reordering these arguments breaks the call.
    TextWithChips(
        boxModifier = modifier,
        rawString = rawStringFormat,
        0.dp,
        textStyle = TextStyle(color = colorResource(R.color.white), fontSize = 14.sp, fontWeight = FontWeight(400)),
        chips = chips
    )
}
