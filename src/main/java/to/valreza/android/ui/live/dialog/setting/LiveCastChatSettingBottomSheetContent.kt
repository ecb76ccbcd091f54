/*
 * Draws the live-cast chat settings sheet. It shows a top bar with a back action, then a font-size
 * row and a message-background row, with a thin divider between them. The caller owns the current
 * values and passes them in as enums. This code only turns each value into a display label and
 * passes taps on to the caller's callbacks. It changes no state, so a row's label updates only
 * when the caller recomposes it with a new value.
 */
package to.valreza.android.ui.live.dialog.setting

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatItemBackground
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatTextSize

@Composable
fun LiveCastChatSettingBottomSheetContent(
    textSize: LiveCastMsgChatTextSize,
    background: LiveCastMsgChatItemBackground,
    onBackClick: () -> Unit,
    onFontSizeSettingClicked: () -> Unit,
    onBackgroundSettingClicked: () -> Unit,
) {
    // This is a `when` expression with no `else`, so it must cover every constant. Adding a new
    // text size therefore fails to compile until it gets a label here. For example, `Big` maps to
    // the big font-size label string.
    val textSizeStringRes = when (textSize) {
        LiveCastMsgChatTextSize.Small -> R.string.live_cast_chat_setting_font_size_value_small
        LiveCastMsgChatTextSize.Normal -> R.string.live_cast_chat_setting_font_size_value_normal
        LiveCastMsgChatTextSize.Big -> R.string.live_cast_chat_setting_font_size_value_big
    }
    // The same exhaustive mapping applies to the background. For example, `None` picks the string
    // used as the row's trailing label.
    val backgroundStringRes = when (background) {
        LiveCastMsgChatItemBackground.Heavy -> R.string.live_cast_chat_setting_background_heavy
        LiveCastMsgChatItemBackground.Light -> R.string.live_cast_chat_setting_background_light
        LiveCastMsgChatItemBackground.None -> R.string.live_cast_chat_setting_background_none
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        LiveCastChatSettingBottomSheetTopBar(
            titleString = stringResource(R.string.live_cast_chat_setting_bottom_sheet_title),
            onBackClick = onBackClick,
        )

        // The trailing label shows the currently chosen size. A tap only calls
        // `onFontSizeSettingClicked`.
        SettingItem(
            startItemRes = R.drawable.ic_font_size,
            startItemTitle = stringResource(R.string.live_cast_chat_setting_font_size),
            endTitle = stringResource(textSizeStringRes),
            onClicked = onFontSizeSettingClicked,
        )

        // This 1dp gray line sits only between the two rows. There is no divider after the last
        // row.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = colorResource(id = R.color.gray30)),
        )

        SettingItem(
            startItemRes = R.drawable.ic_live_cast_chat,
            startItemTitle = stringResource(R.string.live_cast_chat_background_setting_bottom_sheet_title),
            endTitle = stringResource(backgroundStringRes),
            onClicked = onBackgroundSettingClicked,
        )
    }
}

/**
 * One tappable settings row. A leading icon and title sit on the left, and the current value and a
 * chevron sit on the right.
 */
@Composable
private fun SettingItem(
    @DrawableRes
    startItemRes: Int,
    startItemTitle: String,
    endTitle: String,
    onClicked: () -> Unit,
) {

    // `clickable` comes before `padding`, so the 16dp padded area is part of the touch target.
    // Swapping the order would shrink the tappable area to the content inside the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClicked() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted group is measured after the unweighted trailing group. It takes whatever
        // width is left, which keeps the value and chevron at the end edge.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null content description, accessibility services skip the icon, and the title
            // text next to it is what gets read.
            Icon(
                painter = painterResource(id = startItemRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.black),
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = startItemTitle,
                style = TextStyle(
                    color = colorResource(id = R.color.gray100),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                ),
            )
        }

        // The 24dp start padding keeps a minimum gap between the title and the value when space is
        // tight.
        Row(
            modifier = Modifier.padding(start = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 700 versus the title's 400 marks this text as the current value rather than a
            // label.
            Text(
                text = endTitle,
                style = TextStyle(
                    color = colorResource(id = R.color.gray100),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                ),
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.gray50),
            )
        }
    }
}

/////////////////////////////////////////////////////////////////////////////////////////
// Preview
/////////////////////////////////////////////////////////////////////////////////////////

@Preview
@Composable
private fun LiveCastChatSettingBottomSheetContentPv() {
    // Fixed sample values and no-op callbacks, so taps in the preview do nothing.
    LiveCastChatSettingBottomSheetContent(
        textSize = LiveCastMsgChatTextSize.Normal,
        background = LiveCastMsgChatItemBackground.Light,
        onBackClick = {},
        onFontSizeSettingClicked = {},
        onBackgroundSettingClicked = {},
    )
}
