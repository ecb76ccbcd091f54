/*
 * Picks the fan-side bottom bar for a live-cast viewer from a FanBottomBarType and passes the
 * caller's click callbacks to the chosen bar. Every variant gets the share callback, and each also
 * gets its own action: chat, gift and panel toggle for Normal, adult verification for Adult, and
 * subscribe for Membership.
 */
package to.valreza.android.ui.live.viewer.bottomBar.fan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.R
import to.valreza.android.ui.model.liveCast.chat.FanBottomBarType

@Composable
fun LiveCastFanBottomBar(
    fanBottomBarType: FanBottomBarType?,
    isChatPanelHide: Boolean,
    onToggleChatPanelBtnClicked: () -> Unit,
    onChatInputBtnClicked: () -> Unit,
    onSendGiftBtnClicked: () -> Unit,
    onAdultVerificationBtnClicked: () -> Unit,
    onSubscribeBtnClicked: () -> Unit,
    onShareBtnClicked: () -> Unit,
) {
    // A null type draws nothing, and so does any type other than these three. Callbacks that the
    // chosen variant does not take are ignored.
    when (fanBottomBarType) {
        null -> Unit

        // Only this variant reads isChatPanelHide and the toggle, chat input and gift callbacks.
        FanBottomBarType.Normal -> LiveCastFanNormalBottomBar(
            isChatPanelHide = isChatPanelHide,
            onToggleChatPanelBtnClicked = onToggleChatPanelBtnClicked,
            onShareBtnClicked = onShareBtnClicked,
            onSendGiftBtnClicked = onSendGiftBtnClicked,
            onChatInputBtnClicked = onChatInputBtnClicked
        )

        FanBottomBarType.Adult -> LiveCastFanAdultBottomBar(
            onShareBtnClicked = onShareBtnClicked,
            onAdultVerificationBtnClicked = onAdultVerificationBtnClicked
        )

        FanBottomBarType.Membership -> LiveCastFanSubsBottomBar(
            onShareBtnClicked = onShareBtnClicked,
            onSubscribeBtnClicked = onSubscribeBtnClicked
        )

        else -> Unit
    }
}

/**
 * Shows the Normal variant centred on a dark background, with no-op callbacks.
 */
@Preview
@Composable
private fun LiveCastFanBottomBarPv() {
    Box(
        modifier = Modifier.background(colorResource(id = R.color.blueDark)),
        contentAlignment = Alignment.Center
    ) {
        LiveCastFanBottomBar(
            fanBottomBarType = FanBottomBarType.Normal,
            isChatPanelHide = false,
            onToggleChatPanelBtnClicked = {},
            onChatInputBtnClicked = {},
            onSendGiftBtnClicked = {},
            onAdultVerificationBtnClicked = {},
            onSubscribeBtnClicked = {},
            onShareBtnClicked = {}
        )
    }
}
