/*
 * Fills the shared LiveCastBottomBar slots with a share image button and a long verification
 * button, passing each click straight to the caller's callback; a preview renders the bar over a
 * dark background.
 */
package to.valreza.android.ui.live.viewer.bottomBar.fan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBar
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBarImageBtn
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBarLongBtn

@Composable
fun LiveCastFanAdultBottomBar(modifier:Modifier=Modifier,onShareBtnClicked:()->Unit,onAdultVerificationBtnClicked:()->Unit) {
    // The last positional lambda is empty, so that slot of LiveCastBottomBar gets no content.
    LiveCastBottomBar(modifier=modifier,playBtnContent={
        LiveCastBottomBarImageBtn(resId=R.drawable.ic_share, onClicked = onShareBtnClicked)
    },votingBtnContent={
        LiveCastBottomBarLongBtn(horizontalArrangement=Arrangement.f(), modifier=Modifier.weight(1f), onClicked = onAdultVerificationBtnClicked, onComposeContent = {
        })
    },{})
}
@Preview
@Composable
fun LiveCastFanAdultBottomBarPv() {
   // Both callbacks are no-ops, so the preview shows layout only.
   Box(modifier=Modifier.background(colorResource(R.color.blueDark)), contentAlignment = Alignment.C()){
       LiveCastFanAdultBottomBar(onShareBtnClicked = {}, onAdultVerificationBtnClicked = {})
   }
}
