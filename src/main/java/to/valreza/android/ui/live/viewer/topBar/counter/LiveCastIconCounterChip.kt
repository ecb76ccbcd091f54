/*
 * Draws a small rounded chip with a leading icon and a bold count label that runs a callback when
 * tapped. Colors arrive as resource IDs and are resolved at composition time.
 */
package to.valreza.android.ui.live.viewer.topBar.counter

import androidx.annotation.ColorRes
import androidx.compose.ui.unit.sp
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R

@Composable
fun LiveCastIconCounterChip(
    count: String,
    @ColorRes backgroundColor: Int,
    @ColorRes textColor: Int,
    @ColorRes iconTintColor: Int? = null,
    @DrawableRes leadingIcon: Int,
    iconSize: Int,
    onClicked: () -> Unit
) {
    // Modifier order matters here. Clipping comes first so the click ripple and the background
    // both stay inside the 4dp corners. Padding comes last so the colored area extends around the
    // content.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable { onClicked() }
            .background(color = colorResource(backgroundColor))
            .padding(horizontal = 6.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no content description, accessibility services read only the count text.
        Icon(
            painter = painterResource(leadingIcon),
            contentDescription = null,
            modifier = Modifier.size(iconSize.dp),
            tint = iconTintColor?.let { colorResource(it) } ?: Color.Unspecified
        )

        Spacer(modifier = Modifier.width(3.dp))

        // The count is shown exactly as passed, so callers must format it themselves, as with
        // "1.2k".
        Text(
            text = count,
            style = TextStyle(
                color = colorResource(textColor),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            ),
        )
    }
}

@Preview
@Composable
private fun LiveCastIconCounterChipPv() {
    // The preview uses the same black and white pairing as the membership viewer chip in dark
    // mode.
    LiveCastIconCounterChip(
        count = "1.2k",
        backgroundColor = R.color.black,
        textColor = R.color.white,
        iconTintColor = R.color.white,
        leadingIcon = R.drawable.ic_live_watcher,
        iconSize = 12,
        onClicked = {}
    )
}
