/*
 * Builds Compose bottom-sheet contents that let the user pick a chat font size or a chat message
 * background from a fixed list. Each of the two specific composables turns every constant of its
 * enum into a LiveCastChatSettingItem with a localized label and a selected flag. It then hands
 * that list to a shared composable that draws a top bar and one tappable row per item. Taps come
 * back as a row index, which the caller maps to a constant through the same array that built the
 * list, so array order is both the row order and the index mapping.
 */
package to.valreza.android.ui.live.dialog.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatSettingItem
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatItemBackground
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatTextSize

@UiComposable
@Composable
fun LiveCastChatFontSizeSettingBottomSheetContent(
    textSize: LiveCastMsgChatTextSize,
    onBackClick: () -> Unit,
    onSettingClicked: (LiveCastMsgChatTextSize) -> Unit,
) {
    // remember keeps one array across recompositions, so the index reported by a tap always refers
    // to the same array that produced the rows.
    val sizes = remember { LiveCastMsgChatTextSize.values() }
    LiveCastChatComponentSettingBottomSheetContent(
        stringResource(id = R.string.live_cast_chat_font_setting_bottom_sheet_title),
        sizes.map {
            LiveCastChatSettingItem(
                when (it) {
                    LiveCastMsgChatTextSize.Small ->
                        stringResource(id = R.string.live_cast_chat_setting_font_size_value_small)

                    LiveCastMsgChatTextSize.Normal ->
                        stringResource(id = R.string.live_cast_chat_setting_font_size_value_normal)

                    LiveCastMsgChatTextSize.Big ->
                        stringResource(id = R.string.live_cast_chat_setting_font_size_value_big)
                },
                textSize == it,
            )
        },
        onBackClick
    ) { onSettingClicked(sizes[it]) }
}

@UiComposable
@Composable
fun LiveCastChatBackgroundSettingBottomSheetContent(
    background: LiveCastMsgChatItemBackground,
    onBackClick: () -> Unit,
    onSettingClicked: (LiveCastMsgChatItemBackground) -> Unit,
) {
    // Remembered for the same reason as sizes: the tap index is resolved against this array.
    val backgrounds = remember { LiveCastMsgChatItemBackground.values() }
    LiveCastChatComponentSettingBottomSheetContent(
        stringResource(id = R.string.live_cast_chat_background_setting_bottom_sheet_title),
        backgrounds.map {
            LiveCastChatSettingItem(
                when (it) {
                    LiveCastMsgChatItemBackground.None ->
                        stringResource(id = R.string.live_cast_chat_setting_background_none)

                    LiveCastMsgChatItemBackground.Heavy ->
                        stringResource(id = R.string.live_cast_chat_setting_background_heavy)

                    LiveCastMsgChatItemBackground.Light ->
                        stringResource(id = R.string.live_cast_chat_setting_background_light)
                },
                background == it,
            )
        },
        onBackClick
    ) { onSettingClicked(backgrounds[it]) }
}

@UiComposable
@Composable
fun LiveCastChatComponentSettingBottomSheetContent(
    title: String,
    liveCastChatSettingItems: List<LiveCastChatSettingItem>,
    onBackClick: () -> Unit,
    onSettingClicked: (Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        LiveCastChatSettingBottomSheetTopBar(title, onBackClick = onBackClick)
        // The index given to onSettingClicked is the item's position in liveCastChatSettingItems,
        // not an id, so callers must resolve it against a list in the same order.
        liveCastChatSettingItems.forEachIndexed { index, liveCastChatSettingItem ->
            SettingItem(
                liveCastChatSettingItem.title,
                liveCastChatSettingItem.isSelected
            ) { onSettingClicked(index) }
            // Divider between items, none after the last one
            if (index != (liveCastChatSettingItems.lastIndex)) {
                // With a single item, lastIndex is 0 and no divider is drawn; an empty list draws
                // only the top bar.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(id = R.color.gray30))
                )
            }
        }
    }
}

@UiComposable
@Composable
private fun SettingItem(
    startItemTitle: String,
    isSelected: Boolean,
    onClicked: () -> Unit,
) {
    // clickable comes before padding, so the 16dp padding area is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClicked() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width left over after the optional icon, keeping the
        // check mark at the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = startItemTitle,
            style = TextStyle(
                color = colorResource(id = R.color.gray100),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
            ),
        )
        // Unselected rows add neither spacer nor icon, so their title spans the full row width.
        if (isSelected) {
            Spacer(modifier = Modifier.width(24.dp))
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.ic_check),
                tint = colorResource(id = R.color.primary_blue),
                contentDescription = null
            )
        }
    }
}

@UiComposable
@Composable
@Preview
private fun LiveCastChatBackgroundSettingBottomSheetContentPv() {
    // Preview with Light selected and callbacks that do nothing.
    LiveCastChatBackgroundSettingBottomSheetContent(
        LiveCastMsgChatItemBackground.Light,
        {}
    ) { }
}

@UiComposable
@Composable
@Preview
private fun LiveCastChatFontSizeSettingBottomSheetContentPv() {
    // Preview with Normal selected and callbacks that do nothing.
    LiveCastChatFontSizeSettingBottomSheetContent(LiveCastMsgChatTextSize.Normal,
        {}
    ) { }
}
