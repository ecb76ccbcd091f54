/*
 * Draws a live-stream bottom bar with a share icon at the start and a subscribe button at the end,
 * forwarding each tap to a lambda from the caller. A preview shows it centred on a dark
 * background.
 */
package to.valreza.android.ui.live.viewer.bottomBar.fan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBar
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBarImageBtn
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBarLongBtn

/**
 * Holds no state of its own, so every click goes straight to the caller's handlers.
 */
@Composable
fun LiveCastFanSubsBottomBar(
    modifier: Modifier = Modifier,
    onShareBtnClicked: () -> Unit,
    onSubscribeBtnClicked: () -> Unit
) {

    // Modifier.weight(1f) only resolves inside a Row or Column scope, so the end slot's receiver
    // provides one and the button stretches over the space the icon leaves. The spacer slot gets
    // an empty lambda, so nothing is drawn between the slots.
    LiveCastBottomBar(
        modifier = modifier,
        paddingStart = {
            LiveCastBottomBarImageBtn(
                imageRes = R.drawable.ic_share,
                onClick = onShareBtnClicked
            )
        },
        paddingEnd = {
            LiveCastBottomBarLongBtn(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.weight(1f),
                onBtnClick = onSubscribeBtnClicked
            ) {
                Text(text = stringResource(R.string.subscribeStartBtn))
            }
        }, spacer = {

        })

}


@Preview
@Composable
fun LiveCastFanSubsBottomBarPv() {
    Box(
        modifier = Modifier.background(colorResource(R.color.blueDark)),
        contentAlignment = Alignment.Center
    ) {
        // No-op handlers make taps do nothing in the preview.
        LiveCastFanSubsBottomBar(
            modifier = Modifier,
            onShareBtnClicked = {},
            onSubscribeBtnClicked = {})
    }
}
