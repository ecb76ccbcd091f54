/*
 * Lazy list item that shows the empty-list section, passing the celeb flag as live State and a
 * hasFilter value fixed when the item is built.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class ChatRoomListScreenFilterEmptyItem(
    val isCeleb: State<Boolean>,
    val hasFilter: Boolean
) {

    @Composable
    operator fun invoke(it: LazyItemScope) {
        with(it) {
            EmptyListSection(isCeleb, hasFilter)
        }
    }
}
