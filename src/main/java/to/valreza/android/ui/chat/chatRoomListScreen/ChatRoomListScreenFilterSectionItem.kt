/*
 * Lazy list item that shows the recommendations header, handing it the celeb flag and the screen
 * state; the flag goes in as State, so its value is read inside the header.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import to.valreza.android.ui.model.chatRoomList.ChatRoomListScreenState

internal class ChatRoomListScreenFilterSectionItem(
    val isCeleb: State<Boolean>,
    val chatRoomListScreenState: ChatRoomListScreenState,
    val dirty: Int
) {

    @Composable
    operator fun invoke(item_for_filter_section: LazyItemScope) {
        with(item_for_filter_section) { RecommendsHeader( isCeleb, chatRoomListScreenState) }
    }
}
