/*
 * Supplies a RowScope content lambda that shows only the chat input label, in gray20 at 14sp, with
 * no icon or spacer.
 *
 * Builds a live-cast bottom bar by filling the left, middle and right slots of LiveCastBottomBar
 * with a chevron toggle, a long chat-input button and share and gift image buttons. Every click is
 * passed to a lambda from the caller, so the bar keeps no state of its own.
 */
package to.valreza.android.ui.live.viewer.bottomBar.fan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBar
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBarChevronBtn
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBarImageBtn
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBarLongBtn

/**
 * Weight 400 is regular, unlike the 700 used by the adult and subs labels, so this label stays
 * plain beside them.
 */
internal val normalLongBtnLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.live_chat_input_label),
        style = TextStyle(
            color = colorResource(R.color.gray20),
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
        )
    )
}

/**
 * isChatPanelHide goes straight to the chevron button, so the caller must flip it inside
 * onToggleChatPanelBtnClicked for the chevron to change. The middle button gets weight 1f, so it
 * takes the space the side buttons leave.
 */
@Composable
fun LiveCastFanNormalBottomBar(
    modifier: Modifier = Modifier,
    isChatPanelHide: Boolean, onToggleChatPanelBtnClicked: () -> Unit,
    onShareBtnClicked: () -> Unit,
    onSendGiftBtnClicked: () -> Unit,
    onChatInputBtnClicked: () -> Unit
) {
    LiveCastBottomBar(
        modifier = modifier,
        firstBtn = { LiveCastBottomBarChevronBtn(isChatPanelHide, onToggleChatPanelBtnClicked) },
        longBtn = {
            LiveCastBottomBarLongBtn(
                Arrangement.Start,
                Modifier.weight(1f),
                onChatInputBtnClicked,
                normalLongBtnLabel
            )
        },
        lastBtns = {
            LiveCastBottomBarImageBtn(R.drawable.ic_share, onClick = onShareBtnClicked)
            LiveCastBottomBarImageBtn(R.drawable.ic_gift_live, null, onSendGiftBtnClicked)
        }
    )
}

@Preview
@Composable
private fun LiveCastFanNormalBottomBarPv() {
    // Dark backdrop so the bar can be seen in the preview.
    Box(
        Modifier.background(colorResource(R.color.blueDark)),
        contentAlignment = Alignment.Center
    ) {
        // The trailing lambda binds to onChatInputBtnClicked, the last parameter, as an empty
        // handler.
        LiveCastFanNormalBottomBar(
            Modifier,
            isChatPanelHide = false,
            onToggleChatPanelBtnClicked = {},
            onShareBtnClicked = {},
            onSendGiftBtnClicked = {}
        ) { }
    }
}
