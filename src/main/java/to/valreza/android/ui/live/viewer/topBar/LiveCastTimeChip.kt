/*
 * Draws a live-broadcast top-bar chip that starts as a 52dp badge icon and, once tapped, swaps to
 * a rounded pill showing the given time text over a horizontal gradient. Tapping the pill swaps
 * back. The toggle lives in local remembered state, so it resets when the chip leaves composition.
 * isMembershipLive picks both the badge drawable and the pair of gradient colour resources.
 */
package to.valreza.android.ui.live.viewer.topBar

import androidx.compose.foundation.background
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp


import to.valreza.android.R

@Composable
fun LiveCastTimeChip(
    isMembershipLive: Boolean,
    time: String
) {
    // Tapping the chip toggles between the badge icon and the elapsed time
    var isTimeView by remember{ mutableStateOf(false) }
    // Keyed on the flag, so a change during the broadcast swaps the badge without resetting the
    // unkeyed tap state.
    val iconId = remember(isMembershipLive) {
        when (isMembershipLive) {
            true -> R.drawable.ic_live_badge_subscriber_icon
            else -> R.drawable.ic_live_badge_all_icon
        }
    }
    // Holds resource ids rather than colours, because colorResource can only be called during
    // composition, which happens in the time branch below.
    val gradientArray = remember(isMembershipLive) {
        when(isMembershipLive){
            true -> listOf(R.color.indigo100,R.color.liveCastMembershipGradientEnd)
            else -> listOf(R.color.liveGradientRed, R.color.liveGradientPink)
        }
    }


    if(!isTimeView) Icon(
        modifier = Modifier
            .size(52.dp)
            .clickable { isTimeView = !isTimeView },
        painter = painterResource(id = iconId),
        contentDescription = null,
        tint = Color.Unspecified
    )
    else {
        val textStyle = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.W700,
            color = colorResource(id = R.color.white)
        )
        // Resolves the ids in list order, so the first one becomes the left edge of the gradient.
        // For a non-member live, liveGradientRed fades to liveGradientPink.
        val gradientColorList = mutableListOf<Color>().apply {
            gradientArray.forEach{
                add(colorResource(id = it))
            }
        }
        val gradientBrush = Brush.horizontalGradient(
            gradientColorList
        )

        // Clip comes before clickable so the ripple stays inside the rounded shape. Background
        // comes before padding so the gradient also fills the padded area.
        Text(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .clickable { isTimeView = !isTimeView }
                .background(gradientBrush)
                .padding(horizontal = 6.dp, vertical = 3.dp),
            text = time,
            style = textStyle
        )
    }
}

@Preview
@Composable
fun LiveCastTimeChipMemberShipPv(){
    // A static preview only shows the icon state, because the time text appears after a tap.
    LiveCastTimeChip(true,"00:00")
}

@Preview
@Composable
fun LiveCastTimeChipPv(){
    LiveCastTimeChip(false,"00:00")
}
