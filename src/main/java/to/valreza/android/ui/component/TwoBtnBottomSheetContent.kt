/*
 * Renders the body of a two-button confirmation sheet: a bold title, a centered message, and a row
 * holding a cancel pill and a confirm pill, stacked with fixed vertical spacing. The composable
 * holds no state of its own. Each tap goes straight to the onCancel or onConfirm lambda the caller
 * supplies, so closing the sheet or acting on the choice happens outside this code.
 */
package to.valreza.android.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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

/**
 * Each callback runs once per tap on its button. Nothing here closes or hides the sheet.
 */
@Composable
fun TwoBtnBottomSheetContent(
    title: String,
    msg: String,
    cancelBtnText: String,
    confirmBtnText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // fillMaxWidth with center alignment keeps the title and message centered whatever their
    // length.
    Column (
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = title,
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                color = colorResource(id = R.color.gray100),
                letterSpacing = 0.sp,
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This 8dp horizontal padding matches the button row, so the message and the buttons line
        // up at the same edges. A long message wraps and each line stays centered.
        Text(
            text = msg,
            modifier = Modifier.padding(horizontal = 8.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                color = colorResource(id = R.color.gray100),
                textAlign = TextAlign.Center,
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.padding(horizontal = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Modifier order matters here. Clip comes first, so the ripple and the background are
            // both bounded by the circle shape. Background comes before padding, so the 16.5dp
            // vertical padding is filled with color and the pill is taller than its text.
            // weight(1F) on both buttons splits the space left after the 8dp gap equally. For
            // example, a 360dp row minus 16dp of padding and the 8dp gap gives each button 168dp.
            Text(
                text = cancelBtnText,
                modifier = Modifier.clip(CircleShape)
                    .clickable {onCancel() }
                    .then(Modifier.background(colorResource(id = R.color.gray20)))
                    .padding(vertical = 16.5.dp)
                    .fillMaxWidth()
                    .weight(1F),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    color = colorResource(id = R.color.gray100),
                    textAlign = TextAlign.Center,
                )
            )

            Spacer(modifier = Modifier.width(8.dp))
            // Uses the same layout chain as cancel. Only the colors differ: a primaryBlue fill
            // with white text marks this as the primary action.
            Text(
                text = confirmBtnText,
                modifier = Modifier.clip(CircleShape)
                    .clickable { onConfirm() }
                    .then(Modifier.background(colorResource(id = R.color.primaryBlue)))
                    .padding(vertical = 16.5.dp)
                    .fillMaxWidth()
                    .weight(1F),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                )
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * IDE preview only, with fixed sample strings and no-op callbacks.
 */
@Preview
@Composable
private fun TwoBtnBottomSheetContentPv(){
    TwoBtnBottomSheetContent(
        title = "\ud0c0\uc774\ud2c0",
        msg = "\uba54\uc138\uc9c0 ~~~~~~~~~~~~~~~~~~~~~~ \uba54\uc138\uc9c0 \u3147\u3139\u3147\u3139\u3147\u3139\u3147",
        cancelBtnText = "\ucde8\uc18c",
        confirmBtnText = "\ud655\uc778",
        onCancel = {},
        onConfirm = {},
    )
}
