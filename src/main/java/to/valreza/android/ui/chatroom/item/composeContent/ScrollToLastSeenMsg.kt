/*
 * Decides where the chat list should jump by looking at the last-seen marker. If the jump was
 * already recorded, or no item sits before the marker, it only scrolls to index 0 when auto-scroll
 * is requested. Otherwise it jumps to the item before the marker and records the jump through
 * setHasScrolledToLastSeenMsg.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import logging.AppLogger
import kotlin.Unit
import to.valreza.android.ui.model.chat.ChatUi

// 最後に既読にした発言位置までスクロール
//lastSeenMsgIndexが0以上あれば未読メッセージが存在
//未読メッセージが存在する場合は未読メッセージ位置までスクロール
//未読が存在しない場合は最新まで移動
internal suspend fun scrollToLastSeenMsg(
    lazyListState: LazyListState,
    onResetAutoScrollToBottomFlag: (() -> Unit)?,
    autoScrollFlag: Boolean,
    chatUiList:List<ChatUi>,
    hasScrolledToLastSeenMsg: MutableState<Boolean>,
    isScrollInProgress: State<Boolean>
) {
    val lastSeenMsgIndex = lastSeenMsgIndex(chatUiList)
    // For example, a marker at index 3 gives 2, which counts as visible.
    val hasVisibleLastSeenMsg = lastSeenMsgIndex >= 0

    if (hasScrolledToLastSeenMsgOf(hasScrolledToLastSeenMsg) || !hasVisibleLastSeenMsg) {
        //autoScrollFlagがtrueの場合のみ最新まで移動
        if (autoScrollFlag) {
            AppLogger.log("autoScrollFlag $autoScrollFlag")
            // This is skipped while a scroll is in progress, but the flag is still reset below.
            if (!isScrollInProgressOf(isScrollInProgress)) lazyListState.scrollToItem(0)

            //autoScrollフラグを戻す
            onResetAutoScrollToBottomFlag?.invoke()
        }

        return
    }

    // During an ongoing scroll the jump is skipped, yet it is still recorded as done.
    if (!isScrollInProgressOf(isScrollInProgress)) lazyListState.scrollToItem(lastSeenMsgIndex)

    //自動スクロールのフラグをリセット
    onResetAutoScrollToBottomFlag?.invoke()

    //既読位置に戻った状態にする
    setHasScrolledToLastSeenMsg(hasScrolledToLastSeenMsg, true)
}
