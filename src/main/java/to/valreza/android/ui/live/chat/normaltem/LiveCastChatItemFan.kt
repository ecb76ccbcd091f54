/*
 * Renders one fan's chat line in a live broadcast chat. The row shows the nickname, message and
 * translation, and when the item allows it, also offers a ban menu from the nickname.
 * LiveCastChatItemFan collects the item's translation flow, builds a fixed list of ban actions,
 * and hands layout to LiveCastMsgChatCommonHolder, which receives FanChatChips as its nickname
 * slot. Tapping the chips flips a shared expanded flag that the dropdown menu reads, and a chosen
 * menu index is mapped back to its ban action and the message author's userId.
 */
package to.valreza.android.ui.live.chat.normaltem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import kotlinx.coroutines.flow.MutableStateFlow

import org.threeten.bp.Instant

import to.valreza.android.R
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.ui.component.dropdown.ValrezaDropDownMenu
import to.valreza.android.ui.live.chat.component.msg.LiveCastMsgChatCommonHolder
import to.valreza.android.ui.live.chat.component.msg.LiveCastMsgChatNicknameChip
import to.valreza.android.ui.model.component.ValrezaDropDownItem
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatUi
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatItemBackground
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatTextSize
import to.valreza.android.ui.model.liveCast.chat.TranslatedMsg
import to.valreza.android.ui.model.liveCast.chat.TranslationState

/**
 * Preview on a dark background with a sample FanChat whose translation flow already holds a Done
 * state, so the translated-text path is shown.
 */
@Composable
@Preview
fun LiveCastChatItemFanPreview(

) {
    Box(modifier = Modifier.background(colorResource(R.color.blueDark))) {
        LiveCastChatItemFan(
            item = LiveCastChatUi.FanChat(
                "",
                Instant.now(),
                "",
                "팬조".repeat(10),
                true,
                "\uAE86\uAE86 라이브 방송! 너무너무 기다렸어요~~~~~>< \uAE86\uAE86 라이브 방송! 너무너무 기다렸어요~~~~~>< ",
                "",
                translatedMsg = MutableStateFlow(
                    TranslatedMsg(
                        TranslationState.Done,
                        "HIHIHIHIHIHIHIHIHIHIHIIHI HIHIIHI HIHIIHIHIHIIHI HIHIIHIHIHIIHI",
                    ),
                ),
            ),
            textSize = LiveCastMsgChatTextSize.Normal,
            liveCastMsgChatItemBackground = LiveCastMsgChatItemBackground.Light,
            setTranslationToggleDialogTargetMsg = {},
            onTranslationDoneIconClicked = {},
            setTranslationDialogTargetMsg = {},
            onItemClick = {},
            onBanMenuSelected = { _, _ -> },
        )
    }
}

@Composable
fun LiveCastChatItemFan(
    item: LiveCastChatUi.FanChat,
    textSize: LiveCastMsgChatTextSize,
    liveCastMsgChatItemBackground: LiveCastMsgChatItemBackground,
    setTranslationToggleDialogTargetMsg: (TranslatedMsg) -> Unit,
    onTranslationDoneIconClicked: () -> Unit,
    setTranslationDialogTargetMsg: (TranslatedMsg) -> Unit,
    onItemClick: (TranslatedMsg) -> Unit,
    onBanMenuSelected: (LiveBanMenuItem, userId: String) -> Unit,
) {
    val context = LocalContext.current
    // The row shows the empty TranslatedMsg() until the flow emits. Each later emission recomposes
    // the row with the new translation state.
    val translatedMsg by item.translatedMsg.collectAsState(initial = TranslatedMsg())
    // The chips' click handler writes this MutableState and the dropdown menu reads it, which is
    // how a nickname tap opens the menu.
    val expandedState = remember { mutableStateOf(false) }
    // The order here defines menu indices. menuItems is built from this same list, so index i in
    // the dropdown always means banMenus[i]. Both lists are remembered without keys, so they are
    // built once per composition of this item.
    val banMenus = remember { listOf(LiveBanMenuItem.ChatBan5m(), LiveBanMenuItem.ChatBanSession(), LiveBanMenuItem.KickOut()) }
    // Only display fields are copied into the dropdown items. The action itself is recovered later
    // by index.
    val menuItems = remember {
        banMenus.map {
            ValrezaDropDownItem(
                title = it.titleRes,
                icon = it.icon,
                titleColor = it.textColor,
                iconTint = it.iconColor,
            )
        }
    }

    Row {
        ValrezaDropDownMenu(expandedState = expandedState,
            valrezaDropDownItems = menuItems,
            onItemClicked = { itemIdx ->
                onBanMenuSelected(banMenus[itemIdx], item.userId)
            })
        // The translatedMsg passed here is the collected snapshot, so the holder and the click
        // callback both see the latest translation value.
        LiveCastMsgChatCommonHolder(
            img = item.img,
            msg = item.msg,
            translatedMsg = translatedMsg,
            textSize = textSize,
            liveCastMsgChatItemBackground = liveCastMsgChatItemBackground,
            chips = {
                FanChatChips(
                    chat = item,
                    onProfileRowClicked = if (item.enableBanOptions) {{ expandedState.value = true }} else null
                )
            },
            onItemClick = { onItemClick(translatedMsg) },
            setTranslationToggleDialogTargetMsg = setTranslationToggleDialogTargetMsg,
            onTranslationDoneIconClicked = onTranslationDoneIconClicked,
            setTranslationDialogTargetMsg = setTranslationDialogTargetMsg,
        )
    }
}

/**
 * Builds the nickname slot: the nickname chip, a 4dp gap, and a 16dp membership badge for
 * subscribers.
 */
@Composable
private fun FanChatChips(
    chat: LiveCastChatUi.FanChat,
    onProfileRowClicked: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .clickable(enabled = onProfileRowClicked != null) { onProfileRowClicked?.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LiveCastMsgChatNicknameChip(
            chat.nickname,
        )

        Spacer(modifier = Modifier.width(4.dp))

        // Subscribers get the badge plus a trailing 4dp spacer, so the gap before the message
        // matches the non-subscriber case.
        if (chat.isSubscribed) {
            AsyncImage(
                model = R.drawable.ic_membership_circle,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )

            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}
