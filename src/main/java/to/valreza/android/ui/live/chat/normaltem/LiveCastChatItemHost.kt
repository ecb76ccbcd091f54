/*
 * Renders one host message in the live broadcast chat. The public composable collects the
 * message's translation flow into Compose state. It hands the original text, the latest
 * translation and the caller's callbacks to LiveCastMsgChatCommonHolder, which lays out the
 * bubble. A private row supplies the leading chips, and a preview shows a host message with a
 * finished translation on a dark background.
 */
package to.valreza.android.ui.live.chat.normaltem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.ui.live.chat.component.msg.LiveCastMsgChatCommonHolder
import to.valreza.android.ui.live.chat.component.msg.LiveCastMsgChatHostChip
import to.valreza.android.ui.live.chat.component.msg.LiveCastMsgChatNicknameChip
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatUi
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatItemBackground
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatTextSize
import to.valreza.android.ui.model.liveCast.chat.TranslatedMsg
import to.valreza.android.ui.model.liveCast.chat.TranslationState

/**
 * Builds the head chips in a start-aligned, vertically centred row: the nickname, a 2dp gap, the
 * host chip, then a 4dp trailing gap after the host chip.
 */
@Composable
private fun HostChatChips(
    chat: LiveCastChatUi.HostChat,
) = Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    LiveCastMsgChatNicknameChip(
        nickname = chat.nickname
    )

    Spacer(
        modifier = Modifier
            .width(2.dp)
    )

    LiveCastMsgChatHostChip()

    Spacer(
        modifier = Modifier
            .width(4.dp)
    )
}

/**
 * The item is drawn through the common message holder and only the head chips differ. The three
 * translation callbacks pass through unchanged, and only onItemClick is wrapped.
 */
@Composable
fun LiveCastChatItemHost(
    item: LiveCastChatUi.HostChat,
    liveCastMsgChatItemBackground: LiveCastMsgChatItemBackground,
    textSize: LiveCastMsgChatTextSize,
    onTranslationDoneIconClicked: () -> Unit,
    setTranslationToggleDialogTargetMsg: (TranslatedMsg) -> Unit,
    setTranslationDialogTargetMsg: (TranslatedMsg) -> Unit,
    onItemClick: (TranslatedMsg) -> Unit,
) {
    // collectAsState subscribes to the flow while this item is in composition. The first
    // composition uses an empty TranslatedMsg() until a value is collected, and each emission
    // recomposes the holder with the new translation.
    val translatedMsgState = item
        .translatedMsg
        .collectAsState(
            initial = TranslatedMsg()
        )

    // The onItemClick lambda reads translatedMsgState.value when the tap happens rather than
    // capturing it earlier, so the callback gets the translation current at that moment.
    LiveCastMsgChatCommonHolder(
        img = item.img,
        msg = item.msg,
        translatedMsg = translatedMsgState.value,
        textSize = textSize,
        liveCastMsgChatItemBackground = liveCastMsgChatItemBackground,
        chips = {
            HostChatChips(
                chat = item
            )
        },
        onItemClick = {
            onItemClick(
                translatedMsgState.value
            )
        },
        setTranslationToggleDialogTargetMsg = setTranslationToggleDialogTargetMsg,
        onTranslationDoneIconClicked = onTranslationDoneIconClicked,
        setTranslationDialogTargetMsg = setTranslationDialogTargetMsg
    )
}

@Preview
@Composable
private fun LiveCastChatItemHostPv() = Box(
    modifier = Modifier.background(color = colorResource(id = R.color.blueDark)),
    contentAlignment = Alignment.Center,
) {
    // The sample item's translation flow already holds TranslationState.Done, so the preview shows
    // the translated layout. The id and image are empty strings.
    LiveCastChatItemHost(
        item = LiveCastChatUi.HostChat(
            itemId = "",
            createdAt = Instant.now(),
            img = "",
            nickname = "크리에이터조",
            msg = "반가워요 여러분! ㅎㅎ 첫 라이브라 떨리네요. ㅎㅎ 반가워요 여러분! ㅎㅎ 첫 라이브라 떨리네요. ㅎㅎ",
            translatedMsg = MutableStateFlow(
                TranslatedMsg(
                    translationState = TranslationState.Done,
                    translatedMsg = "환영한다"
                )
            ),
        ),
        liveCastMsgChatItemBackground = LiveCastMsgChatItemBackground.Light,
        textSize = LiveCastMsgChatTextSize.Normal,
        onTranslationDoneIconClicked = {},
        setTranslationToggleDialogTargetMsg = {},
        setTranslationDialogTargetMsg = {},
        onItemClick = {}
    )
}
