/*
 * Renders a live-cast chat panel as a full-height column, with the chat list on top and a notice
 * row below it only when the state carries a notice. All data comes from LiveCastChatMainState,
 * and every user action is passed outward unchanged through the callbacks. The only state the
 * panel keeps itself is the list's scroll position. A preview wraps the panel on a dark background
 * with sample data.
 */
package to.valreza.android.ui.live.chat.chatPanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import to.valreza.android.R
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.ui.live.chat.noticeItem.LiveCastNoticeItem
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainEvent
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainState
import to.valreza.android.ui.model.mock.liveCast.SampleLiveCastChatList

/**
 * 현재 페이지 : 채팅 패널
 * [LiveCastChatListPanel]
 */

@Preview
@Composable
fun ChatPanelPv() {
    // Centers the panel on the dark background so the preview shows it the way it appears over the
    // live screen.
    Box(
        modifier = Modifier.background(
            colorResource(id = R.color.blueDark)
        ),
        contentAlignment = Alignment.Center
    ){
        // A non-null notice is supplied here so the preview also renders the notice row; all
        // callbacks are no-ops.
        LiveCastChatListPanel(
            modifier = Modifier,
            liveCastChatMainState = LiveCastChatMainState(
                chatList = SampleLiveCastChatList,
                notice = "공지공지공지"
            ),
            onLiveCastChatMainEvent = {},
            onNoticeClicked = {},
            onNewBtnClicked = {},
            onMsgChatItemClicked = {},
            onTranslationDoneIconClicked = {},
            onBanMenuSelected = { _, _ -> }
        )
    }
}

@Composable
fun LiveCastChatListPanel(
    modifier: Modifier = Modifier,
    liveCastChatMainState: LiveCastChatMainState,
    onLiveCastChatMainEvent: (LiveCastChatMainEvent) -> Unit,
    onNoticeClicked: () -> Unit,
    onNewBtnClicked: () -> Unit,
    onMsgChatItemClicked: () -> Unit,
    onTranslationDoneIconClicked: () -> Unit,
    onBanMenuSelected: (LiveBanMenuItem, String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered here rather than in the state object, so the scroll position survives
        // recomposition but resets if the panel leaves composition.
        val scrollState = rememberLazyListState()
        LiveCastChatList(
            chatItems = liveCastChatMainState.chatList,
            textSize = liveCastChatMainState.chatItemTextSize,
            liveCastMsgChatItemBackground = liveCastChatMainState.liveCastMsgChatItemBackground,
            lazyListState = scrollState,
            modifier = Modifier.padding(vertical = 4.dp),
            onLiveCastChatMainEvent = onLiveCastChatMainEvent,
            onNewBtnClicked = onNewBtnClicked,
            onMsgChatItemClicked = onMsgChatItemClicked,
            onTranslationDoneIconClicked = onTranslationDoneIconClicked,
            onBanMenuSelected = onBanMenuSelected,
        )
        // When notice is null the row is skipped entirely, and the column then holds only the
        // list.
        if (liveCastChatMainState.notice != null) {
            // Composed after the list, so it sits below the chat in the top-aligned column.
            LiveCastNoticeItem(
                msg = liveCastChatMainState.notice,
                isTranslated = liveCastChatMainState.isTranslatedNotice,
                modifier = Modifier.padding(vertical = 4.dp),
                onClicked = onNoticeClicked
            )
        }
    }
}
