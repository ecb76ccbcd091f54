/*
 * Draws a full-width row with a pill-shaped caption in the center. The outer Box sets the width
 * and spacing, the inner Text carries the pill styling, and a preview renders it with a sample
 * string.
 */
package to.valreza.android.ui.chatroom.item.composeContent.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R

@Composable
fun CommonDivider(
    text: String
) {
    // Full width plus center alignment keeps the pill centered whatever the text length, and 16dp
    // of padding separates it from nearby items.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp), contentAlignment = Alignment.Center) {
        // Modifier order matters: clip comes before background so the color takes the round shape,
        // and padding comes after background so the 8dp by 4dp inset stays inside the colored
        // area.
        Text(
            text = text,
            modifier = Modifier
                .clip(CircleShape)
                .background(color = colorResource(R.color.gray100tr40))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            style = TextStyle(
                color = colorResource(R.color.white),
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            )
        )
    }
}

@Preview
@Composable
private fun CommonDividerPv(){
    CommonDivider("2024-24-32")
}
