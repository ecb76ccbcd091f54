/*
 * Renders the chat room's input option panel: a full-width row of tappable option buttons, wrapped
 * in a tooltip that points upward from it. The panel holds no state of its own. The caller
 * supplies the option list, the tooltip visibility and two callbacks. A tapped item is passed
 * straight to onItemClicked. Any interaction with the tooltip instead sends an update that hides
 * it, so the tooltip disappears only once the caller feeds the new visibility back in.
 */
package to.valreza.android.ui.chatroom.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ChatRoomStateUpdate
import to.valreza.android.R
import to.valreza.android.component.ValrezaTooltipDirection
import to.valreza.android.ui.chatroom.state.ChatRoomMainInputPanelOptionType
import to.valreza.android.ui.component.tooltip.ValrezaTooltip

@Composable
fun ChatRoomMainInputOptionPanel(
    chatRoomMainInputPanelOptionTypes: List<ChatRoomMainInputPanelOptionType>,
    isMediaAttachmentGuideTooltipVisible: Boolean,
    onItemClicked: (ChatRoomMainInputPanelOptionType) -> Unit,
    onIntent: (ChatRoomStateUpdate) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Dismissing and tapping the tooltip send the same update setting visibility to false. The
        // row applies the modifier that the tooltip passes into its content lambda.
        ValrezaTooltip(
            direction = ValrezaTooltipDirection.TOP,
            arrowSize = 6.dp,
            isVisible = isMediaAttachmentGuideTooltipVisible,
            onClickOutside = {
                onIntent(ChatRoomStateUpdate.SetMediaAttachmentGuideTooltipVisibility(false))
            },
            onClick = {
                onIntent(ChatRoomStateUpdate.SetMediaAttachmentGuideTooltipVisibility(false))
            },
            tooltipContent = { },
            anchor = { modifier ->
                Row(
                    modifier = modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Items keep the list's order and are spaced evenly across the width. An empty
                    // list leaves an empty row.
                    chatRoomMainInputPanelOptionTypes.forEach {
                        InputOptionItem(
                            inputOptionType = it,
                            onItemClicked = onItemClicked
                        )
                    }
                }
            }
        )
    }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun ChatRoomMainInputOptionPanelPreview() {
    // Shows every option type with the tooltip visible, and uses no-op callbacks so nothing reacts
    // to taps.
    ChatRoomMainInputOptionPanel(
        chatRoomMainInputPanelOptionTypes = ChatRoomMainInputPanelOptionType.values().toList(),
        isMediaAttachmentGuideTooltipVisible = true,
        onItemClicked = { },
        onIntent = { }
    )
}

/**
 * Draws one option as a column with a circular icon above its caption. The clickable modifier
 * covers the whole column, so tapping the caption also reports the option's type.
 */
@Composable
private fun InputOptionItem(
    inputOptionType: ChatRoomMainInputPanelOptionType,
    onItemClicked: (ChatRoomMainInputPanelOptionType) -> Unit
) {
    Column(
        modifier = Modifier
            .clickable {
                onItemClicked(inputOptionType)
            },
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding comes after clip and background, so it shrinks only the glyph: a 48dp circle
        // minus 12dp on each side leaves a 24dp icon. The type's own color fills the circle.
        Icon(
            painter = painterResource(inputOptionType.icon),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(colorResource(inputOptionType.color))
                .padding(12.dp),
            tint =
            if (inputOptionType == ChatRoomMainInputPanelOptionType.Gift) {
                // Unspecified turns off tinting, so the Gift icon keeps its own colors while every
                // other type is tinted gray100.
                Color.Unspecified
            } else {
                colorResource(R.color.gray100)
            }
        )

        // The 16.8sp line height is 1.4 times the 12sp font size. The caption is centered under
        // the icon.
        Text(
            text = stringResource(inputOptionType.caption),
            style = TextStyle(
                color = colorResource(R.color.gray80),
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                lineHeight = 16.8.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}
