/*
 * Shows the chat-room menu as a vertical list of clickable rows, each with a label and an icon,
 * separated by thin divider lines. ChatRoomMenuDropdownContent walks the menus in list order and
 * hands each one to ChatRoomMenuItem with the same click callback, so the caller decides what a
 * click does. No state is kept here, and each row's text and icon come from resource ids on its
 * ChatRoomMenu.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R
import to.valreza.android.ui.model.chatRoomList.ChatRoomMenu

/**
 * 채팅방 메뉴 Item들을 보여주는 Composable
 *
 * @param chatRoomMenus 채팅방 메뉴에서 보여줄 메뉴
 * @param onItemClicked 채팅방 메뉴 Item 클릭 이벤트
 */
@Composable
fun ChatRoomMenuDropdownContent(
    chatRoomMenus: List<ChatRoomMenu>,
    onItemClicked: (ChatRoomMenu) -> Unit
) {
    Column {
        // An empty list leaves the Column empty.
        chatRoomMenus.forEachIndexed { index, chatRoomMenu ->
            ChatRoomMenuItem(chatRoomMenu, onItemClicked)

            // Dividers go only between items. With 3 menus, lastIndex is 2, so dividers follow
            // indexes 0 and 1 and none follows the last. A single menu gets no divider.
            if (index < chatRoomMenus.lastIndex) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.gray30))
                        .height(1.dp)
                )
            }
        }
    }
}


/**
 * 채팅방 메뉴 Item
 *
 * @param chatRoomMenu 메뉴 Item
 * @param onItemClicked 메뉴 Item 클릭 이벤트
 */
@Composable
fun ChatRoomMenuItem(
    chatRoomMenu: ChatRoomMenu,
    onItemClicked: (ChatRoomMenu) -> Unit
) {
    // Because clickable comes before padding, the padded area is also part of the touch target.
    // The callback receives the same menu object this row shows.
    Row(
        modifier = Modifier
            .clickable { onItemClicked(chatRoomMenu) }
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(chatRoomMenu.stringRes),
            color = colorResource(R.color.gray100),
            fontSize = 16.sp
        )

        // The icon sits right after the label with no spacer, since the row uses
        // Arrangement.Start. A null contentDescription makes accessibility services skip the icon.
        Icon(
            painter = painterResource(chatRoomMenu.iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.gray100)
        )
    }
}

@Preview
@Composable
fun ChatRoomMenuItemPv() {
}
