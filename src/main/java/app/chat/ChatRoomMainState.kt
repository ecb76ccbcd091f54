/*
 * Holds the whole chat room screen as one immutable snapshot, grouping sub-states for the top bar,
 * input, drawer and AI twin button with the paged message stream; every field has a default, so an
 * empty state needs no arguments.
 */
package app.chat

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import to.valreza.android.model.ChatBotSetting
import to.valreza.android.ui.model.chat.ChatUi

data class ChatRoomMainState(
    val chatRoomTopBarMainState: ChatRoomTopBarMainState = ChatRoomTopBarMainState(),
    val chatList: Flow<PagingData<ChatUi>> = flowOf(),
    val chatRoomInputMainState: ChatRoomInputMainState = ChatRoomInputMainState(),
    val chatRoomDrawerMainState: ChatRoomDrawerMainState = ChatRoomDrawerMainState(),
    val dmChatRoomMisaToBtnState: DmChatRoomMisaToBtnState = DmChatRoomMisaToBtnState(),
    val misaToChatBotSetting: ChatBotSetting? = null,
    @Deprecated("Please avoid using it directly.")
    val isMisaTo: Boolean = false,
    @Deprecated("Please avoid using it directly.")
    val enabledMisaTo: Boolean? = null,
    val updateReRollDialogContent: ReRollDialogContent? = null,
) {
    @Suppress("DEPRECATION")
    val isMisaToMode: Boolean get() = isMisaTo

    // Short names the drawer renderers read.
    val drawerState: ChatRoomDrawerMainState get() = chatRoomDrawerMainState
    val topBarState: ChatRoomTopBarMainState get() = chatRoomTopBarMainState
}
