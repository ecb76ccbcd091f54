/*
 * Jumps to the reserved reply target, then hands its index to the shake callback. It also clears
 * the reservation and the auto-scroll flag, and marks the last-seen jump as done.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.Unit
import to.valreza.android.ui.model.chat.ChatUi

//ターゲットのIDまでスクロール
internal suspend fun reservedScrollToIndex(
    lazyListState: LazyListState,
    updateShakeTargetIndex: ((Int) -> Unit)?,
    resetReservedScrollPosition: (() -> Unit)?,
    onResetAutoScrollToBottomFlag: (() -> Unit)?,
    chatUiList:List<ChatUi>,
    reservedScrollTargetId: String,
    hasScrolledToLastSeenMsg: MutableState<Boolean>
) {
    val targetIndex = reservedScrollIndexOfReplyTarget(chatUiList, reservedScrollTargetId)
    // If the id is absent, none of the callbacks or flags are touched, so the reservation stays
    // pending.
    if (targetIndex < 0) return
    // Unlike scrollToLastSeenMsg, this does not wait for an ongoing scroll to finish.
    lazyListState.scrollToItem(targetIndex)
    //ターゲットになっているメッセージを揺らすためのインデックスを更新
    updateShakeTargetIndex?.invoke(targetIndex)
    //特定位置へのスクロール情報をリセット
    resetReservedScrollPosition?.invoke()
    //自動スクロールのフラグをリセット
    onResetAutoScrollToBottomFlag?.invoke()
    //既読位置にも戻った状態にする
    setHasScrolledToLastSeenMsg(hasScrolledToLastSeenMsg,true)
}
