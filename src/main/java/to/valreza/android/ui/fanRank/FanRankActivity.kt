/*
 * Draws a clickable rank-type tab for the fan ranking screen. The label is bold blue when selected
 * and gray otherwise, and the selected tab also gets a thin blue bar along its bottom edge. The
 * tab keeps no state of its own. The caller must pass the updated isSelected after onClicked
 * fires, or the look will not change.
 */
package to.valreza.android.ui.fanRank

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R

/**
 * Fills the full width it is given with a 3dp blue strip. The caller's modifier supplies the
 * placement inside the parent Box.
 */
@Composable
private fun Indicator(
    modifier: Modifier
) {
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.primary_blue))
            .height(3.dp)
            .clip(CircleShape)
    )
}

@Composable
internal fun RankTypeTab(
    modifier: Modifier,
    isSelected: Boolean,
    tabName: String,
    onClicked: () -> Unit
) {
    // The click is on the whole Box, not just the text, so a tap on the padded area around the
    // label also fires onClicked.
    Box(
        modifier = modifier.clickable { onClicked() }
    ) {
        Text(
            text = tabName,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 8.dp, vertical = 10.dp),
            style = TextStyle(
                color = if (isSelected) {
                    colorResource(id = R.color.primary_blue)
                } else {
                    colorResource(id = R.color.gray50)
                },
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center
            )
        )
        // It is drawn after the Text in the same Box and aligned to the bottom. The strip
        // therefore overlaps the label's 10dp bottom padding and adds no height to the tab.
        if (isSelected) {
            Indicator(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
            )
        }
    }
}
