package to.valreza.android.ui.model.mock.chatRoom

import app.chat.ChatRoomInputMainState
import to.valreza.android.ui.chatroom.state.ChatRoomInputSectionLeadingIconType
import to.valreza.android.ui.chatroom.state.ChatRoomMainInputPanelOptionType

/**
 * 방장 기본
 */
val SampleChatRoomInputMainState = ChatRoomInputMainState(
    chatRoomInputSectionLeadingIconType = ChatRoomInputSectionLeadingIconType.Add,
    inputHint = "메세지 한 건당 10하트",
    chatRoomMainInputPanelOptionTypes = listOf(
        ChatRoomMainInputPanelOptionType.Gift,
        ChatRoomMainInputPanelOptionType.Picture,
        ChatRoomMainInputPanelOptionType.Video,
        ChatRoomMainInputPanelOptionType.Audio,
    ),
    isInputFieldEnabled = true
)
