/*
 * Shows chat emoticons as a row of group tabs above a pager in which each page is a grid of that
 * group's emoticon images. Tapping a tab writes its index to selectedGroupIdx. A LaunchedEffect
 * keyed on that index then animates the pager to the matching page, so the tabs and the pager
 * share that one piece of state. Tapping an emoticon calls onIconClicked with an Emoticon built
 * from the page's group id and the emoticon's entity id and url.
 */
package to.valreza.android.ui.chatroom.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.chat.ChatRoomEmoticon
import app.chat.ChatRoomEmoticonGroup
import coil.compose.AsyncImage
import to.valreza.android.R
import to.valreza.android.api.model.Emoticon

@Composable
fun ChatRoomEmoticonPanel(
    chatRoomEmoticonGroups: List<ChatRoomEmoticonGroup>,
    onIconClicked: (Emoticon) -> Unit
) {
    // The page count is read from the group list, so page N always shows group N and the tab
    // indices line up with the pages.
    val pagerState = rememberPagerState(pageCount = {
        chatRoomEmoticonGroups.size
    })

    // Starts on the first group, and remember keeps the value only while this call stays in
    // composition.
    val selectedGroupIdx = remember { mutableStateOf(0) }
    // The effect restarts whenever the key changes, so a second tap during an animation cancels
    // the first scroll and heads for the new page.
    LaunchedEffect(selectedGroupIdx.value) {
        pagerState.animateScrollToPage(selectedGroupIdx.value)
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.gray10))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        ) {
            chatRoomEmoticonGroups.forEachIndexed { idx, group ->
                val modifierBackground = if (idx == selectedGroupIdx.value) {
                    Modifier.background(colorResource(id = R.color.primaryBluetr5))
                } else {
                    Modifier.background(Color.Transparent)
                }
                // Because clickable comes before the background and the padding, the whole padded
                // box takes taps, not only the 27dp icon.
                Box(
                    Modifier
                        .clickable { selectedGroupIdx.value = idx }
                        .then(modifierBackground)
                        .padding(horizontal = 11.5.dp, vertical = 5.dp)
                ) {
                    AsyncImage(
                        model = group.groupIconUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(27.dp)
                    )
                }
            }
        }
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(id = R.color.gray30)))
        // Pages are switched only through the group tabs above
        HorizontalPager(
            state = pagerState,
            Modifier.weight(1f)
                .padding(horizontal = 4.dp),
            userScrollEnabled = false
        ) { page ->
            val group = chatRoomEmoticonGroups[page]
            val emoticonList = group.chatRoomEmoticons
            // Adaptive fits as many columns of at least 85dp as the width allows; for example,
            // 352dp with 9dp spacing gives (352+9)/(85+9) = 3.8, which rounds down to 3 columns.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(85.dp),
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(9.dp),
            ) {
                items(emoticonList) { emoticon ->
                    AsyncImage(
                        model = emoticon.url,
                        contentDescription = null,
                        modifier = Modifier
                            .size(85.dp)
                            .clickable {
                                // The group id comes from the page's group, not from the emoticon,
                                // so the callback learns which group the tapped image belongs to.
                                onIconClicked(Emoticon(group.groupId, emoticon.entityId, emoticon.url))
                            }
                    )
                }
            }
        }
    }
}


@Preview
@Composable
private fun ChatRoomEmoticonPanelPv() {
    // Builds one group with 30 emoticons and one with none, so both a full grid and an empty page
    // can be previewed.
    val groups = ArrayList<ChatRoomEmoticonGroup>(2)
    val list = ArrayList<ChatRoomEmoticon>(30)
    repeat(30) {
        // The loop index, as a string, fills both constructor fields.
        list.add(ChatRoomEmoticon(it.toString(), it.toString()))
    }
    groups.add(ChatRoomEmoticonGroup("", "", list))
    groups.add(ChatRoomEmoticonGroup("", "", listOf()))
    ChatRoomEmoticonPanel(groups, {})
}
