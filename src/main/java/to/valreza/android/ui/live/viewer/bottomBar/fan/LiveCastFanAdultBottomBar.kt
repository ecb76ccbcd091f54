/*
 * Supplies two RowScope content lambdas for the adult case: one draws a 16dp icon, a 4dp gap and a
 * bold gray20 description, and the other draws nothing. Because they are RowScope extensions, they
 * can only be invoked inside a Row, which lays the children out in declaration order.
 *
 * Fills the shared LiveCastBottomBar slots with a share image button and a long verification
 * button, passing each click straight to the caller's callback; a preview renders the bar over a
 * dark background.
 */
package to.valreza.android.ui.live.viewer.bottomBar.fan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBar
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBarImageBtn
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBarLongBtn

/**
 * Color.Unspecified leaves the drawable's own colors untouched. A null contentDescription hides
 * the icon from accessibility services, so the text alone names it.
 */
internal val adultLongBtnLabel: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_adult),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = Color.Unspecified
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = stringResource(R.string.live_observer_reason_adult_desc),
        style = TextStyle(
            color = colorResource(R.color.gray20),
            fontSize = 14.sp,
            fontWeight = FontWeight(700),
        )
    )
}

// No extra bottom bar content.
internal val adultBottomBarEmpty: @Composable RowScope.() -> Unit = {
}

@Composable
fun LiveCastFanAdultBottomBar(modifier:Modifier=Modifier,onShareBtnClicked:()->Unit,onAdultVerificationBtnClicked:()->Unit) {
    // The last positional lambda is empty, so that slot of LiveCastBottomBar gets no content.
    LiveCastBottomBar(modifier=modifier,firstBtn={
        LiveCastBottomBarImageBtn(img=R.drawable.ic_share, onClick = onShareBtnClicked)
    },longBtn={
        LiveCastBottomBarLongBtn(horizontalArrangement=Arrangement.Center, modifier=Modifier.weight(1f), onClicked = onAdultVerificationBtnClicked, content = adultLongBtnLabel)
    },lastBtns=adultBottomBarEmpty)
}
@Preview
@Composable
fun LiveCastFanAdultBottomBarPv() {
   // Both callbacks are no-ops, so the preview shows layout only.
   Box(modifier=Modifier.background(colorResource(R.color.blueDark)), contentAlignment = Alignment.Center){
       LiveCastFanAdultBottomBar(onShareBtnClicked = {}, onAdultVerificationBtnClicked = {})
   }
}
