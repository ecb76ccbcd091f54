/*
 * Mirrors the adult label for the membership case, using a different icon and description string,
 * and pairs it with an empty lambda. Both are RowScope extensions, so they must run inside a Row.
 * The label lays out an icon, a 4dp spacer and bold text, in that order.
 *
 * Draws a live-stream bottom bar with a share icon at the start and a subscribe button at the end,
 * forwarding each tap to a lambda from the caller. A preview shows it centred on a dark
 * background.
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
 * Tint Color.Unspecified keeps the circle drawable's original colors. With no contentDescription,
 * accessibility services announce only the text.
 */
internal val subsLongBtnLabel: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_membership_circle),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = Color.Unspecified
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = stringResource(R.string.live_observer_reason_membership_desc),
        style = TextStyle(
            color = colorResource(R.color.gray20),
            fontSize = 14.sp,
            fontWeight = FontWeight(700),
        )
    )
}

// No extra bottom bar content.
internal val subsBottomBarEmpty: @Composable RowScope.() -> Unit = {
}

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
        firstBtn = {
            LiveCastBottomBarImageBtn(
                img = R.drawable.ic_share,
                onClick = onShareBtnClicked
            )
        },
        longBtn = {
            LiveCastBottomBarLongBtn(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.weight(1f),
                onClicked = onSubscribeBtnClicked
            ) {
                Text(text = stringResource(R.string.subscribeStartBtn))
            }
        }, lastBtns = subsBottomBarEmpty)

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
