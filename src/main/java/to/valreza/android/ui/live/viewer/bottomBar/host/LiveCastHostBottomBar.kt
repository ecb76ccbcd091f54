/*
 * Builds the bottom bar a live cast host sees by filling the three slots of LiveCastBottomBar: a
 * chevron button that toggles the chat panel, a wide button labelled with the chat input prompt,
 * and a "more" image button. The caller's click callbacks pass straight through to these buttons,
 * and only the more callback is optional. A preview renders the bar on a dark background with
 * empty handlers.
 */
package to.valreza.android.ui.live.viewer.bottomBar.host

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBar
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBarChevronBtn
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBarImageBtn
import to.valreza.android.ui.live.viewer.bottomBar.component.LiveCastBottomBarLongBtn

/**
 * When onMoreBtnClicked is left as null, the more button is still drawn, but the safe call makes
 * its click do nothing.
 */
@Composable
fun LiveCastHostBottomBar(
    modifier: Modifier = Modifier,
    onToggleChatPanelBtnClicked: () -> Unit,
    onChatInputBtnClicked: () -> Unit,
    onMoreBtnClicked: (() -> Unit)? = null,
) {
    // The center button gets weight 1 with fill set to true, so it stretches over the space the
    // start and end buttons leave free.
    LiveCastBottomBar(
        modifier = modifier,
        firstBtn = {
            LiveCastBottomBarChevronBtn(
                isChatPanelHide = false,
                onClick = onToggleChatPanelBtnClicked
            )
        },
        longBtn = {
            LiveCastBottomBarLongBtn(
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier.weight(weight = 1f, true),
                onClicked = onChatInputBtnClicked,
                content = {
                    // Label shown inside the chat input button
                    Text(
                        text = stringResource(id = R.string.live_chat_input_label),
                        style = TextStyle(
                            color = colorResource(id = R.color.gray20),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                        )
                    )
                }
            )
        },
        lastBtns = {
            LiveCastBottomBarImageBtn(
                img = R.drawable.ic_more_white,
                tint = colorResource(id = R.color.gray20)
            ) { onMoreBtnClicked?.invoke() }
        }
    )
}


/**
 * Preview only; it has no effect on the running app.
 */
@Preview
@Composable
fun LiveCastHostBottomBarPv() {
    // The dark blueDark background lets the gray20 label and icon tint show up in the preview.
    Box(
        modifier = Modifier.background(color = colorResource(R.color.blueDark))
    ) {
        // The preview leaves out onMoreBtnClicked, so it shows the default null case.
        LiveCastHostBottomBar(
            modifier = Modifier,
            onToggleChatPanelBtnClicked = {},
            onChatInputBtnClicked = {}
        )
    }
}
