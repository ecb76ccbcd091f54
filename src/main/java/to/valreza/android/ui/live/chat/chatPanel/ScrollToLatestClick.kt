package to.valreza.android.ui.live.chat.chatPanel

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatUi
import to.valreza.android.utils.valrezaLaunch

internal class ScrollToLatestClick(
    private val listScrollScope: CoroutineScope,
    private val onNewBtnClicked: () -> Unit,
    private val lazyListState: LazyListState,
    private val chatItems: List<LiveCastChatUi>
) : () -> Unit {
    /**
     * chatItems is fixed when the object is built, so the target is the last index of that list.
     * For example, with 10 items it scrolls to index 9.
     */
    override fun invoke() {
        // scrollToItem suspends, so it runs in a coroutine launched on listScrollScope.
        listScrollScope.valrezaLaunch {
            lazyListState.scrollToItem(index = chatItems.lastIndex)
        }
        // This runs at once and does not wait for the launched scroll to finish.
        onNewBtnClicked()
    }
}
