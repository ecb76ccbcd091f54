/*
 * Provides a composable lambda that renders ChatRoomItem with the mock chat room from
 * ChatRoomListUiMock and no-op click and menu handlers, for previews.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.chatRoom

import androidx.compose.runtime.Composable
import to.valreza.android.ui.model.mock.chatRoomList.ChatRoomListUiMock

object ChatRoomItemPreviewContent {

    val Content: @Composable () -> Unit = {
        ChatRoomItem(
            chatRoom = ChatRoomListUiMock().chatRoomItem,
            onItemClicked = {},
            onMenuItemClicked = {},
        )
    }
}
