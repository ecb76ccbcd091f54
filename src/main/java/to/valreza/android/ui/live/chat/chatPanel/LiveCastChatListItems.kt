/*
 * Builds the rows of the live chat list. The class is itself a function of LazyListScope, so an
 * instance can be passed wherever lazy list content is expected, and invoking it adds one row per
 * chat entry. Each row is wrapped in a Box. Tapping the Box sets the shared scroll-lock flag to
 * false, and tapping a host or fan message calls onMsgChatItemClicked and then sets the flag to
 * true. Notices are drawn by their own extension functions, and long-press events from messages go
 * to onLiveCastChatMainEvent.
 */
package to.valreza.android.ui.live.chat.chatPanel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.ui.live.chat.normaltem.LiveCastChatItemFan
import to.valreza.android.ui.live.chat.normaltem.LiveCastChatItemHost
import to.valreza.android.ui.live.chat.noticeItem.renderEnterNotice
import to.valreza.android.ui.live.chat.noticeItem.renderFollowNotice
import to.valreza.android.ui.live.chat.noticeItem.LiveCastChatItemGift
import to.valreza.android.ui.live.chat.noticeItem.LiveCastChatItemSubscribe
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatMainEvent
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatUi
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatItemBackground
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatTextSize

/**
 * isScrollLocked is state held by the caller. This class only writes it: false on a row tap and
 * true on a message tap.
 */
internal class LiveCastChatListItems(
    private val chatItems: List<LiveCastChatUi>,
    private val isScrollLocked: MutableState<Boolean>,
    private val liveCastMsgChatItemBackground: LiveCastMsgChatItemBackground,
    private val textSize: LiveCastMsgChatTextSize,
    private val onTranslationDoneIconClicked: () -> Unit,
    private val onLiveCastChatMainEvent: (LiveCastChatMainEvent) -> Unit,
    private val dirty: Int,
    private val onMsgChatItemClicked: () -> Unit,
    private val onBanMenuSelected: (LiveBanMenuItem, String) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Delegates to buildItems, which lets the instance stand in for a lazy list content lambda.
     */
    override fun invoke(p1: LazyListScope) {
        buildItems(p1)
    }

    fun buildItems(lazyListScope: LazyListScope) {
        // No key is given, so rows are identified by position. An empty chatItems list adds no
        // rows. The Box click uses no indication, so tapping a row draws no ripple.
        lazyListScope.items(chatItems) { uiItem ->
            Box(
                modifier = Modifier.clickable(
                    indication = null,
                    interactionSource = MutableInteractionSource(),
                    onClick = { isScrollLocked.value = false }
                ),
                contentAlignment = Alignment.Center,
            ) {
                // Host and fan chats share the text size, background and translate callbacks. Only
                // fan chats also get the ban menu callback, which receives a LiveBanMenuItem and a
                // String. Any LiveCastChatUi type not listed here leaves the Box empty.
                when (uiItem) {
                    is LiveCastChatUi.EnterNotice -> renderEnterNotice(uiItem)
                    is LiveCastChatUi.FollowNotice -> renderFollowNotice(uiItem)
                    is LiveCastChatUi.GiftNotice -> LiveCastChatItemGift(uiItem)
                    is LiveCastChatUi.HostChat -> LiveCastChatItemHost(
                        item = uiItem,
                        liveCastMsgChatItemBackground = liveCastMsgChatItemBackground,
                        textSize = textSize,
                        onTranslationDoneIconClicked = onTranslationDoneIconClicked,
                        setTranslationToggleDialogTargetMsg = { onLiveCastChatMainEvent(LiveCastChatMainEvent.SetTranslationToggleDialogTargetMsg(it)) },
                        setTranslationDialogTargetMsg = { onLiveCastChatMainEvent(LiveCastChatMainEvent.SetTranslationDialogTargetMsg(it)) },
                        onItemClick = {
                            onMsgChatItemClicked()
                            isScrollLocked.value = true
                        },
                    )

                    is LiveCastChatUi.FanChat -> LiveCastChatItemFan(
                        item = uiItem,
                        textSize = textSize,
                        liveCastMsgChatItemBackground = liveCastMsgChatItemBackground,
                        setTranslationDialogTargetMsg = { onLiveCastChatMainEvent(LiveCastChatMainEvent.SetTranslationDialogTargetMsg(it)) },
                        onTranslationDoneIconClicked = onTranslationDoneIconClicked,
                        setTranslationToggleDialogTargetMsg = { onLiveCastChatMainEvent(LiveCastChatMainEvent.SetTranslationToggleDialogTargetMsg(it)) },
                        onItemClick = {
                            onMsgChatItemClicked()
                            isScrollLocked.value = true
                        },
                        onBanMenuSelected = onBanMenuSelected
                    )

                    is LiveCastChatUi.SubscribeNotice -> LiveCastChatItemSubscribe(uiItem)
                    else -> Unit
                }
            }
        }
    }
}
