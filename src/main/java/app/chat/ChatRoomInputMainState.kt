/*
 * Holds an immutable snapshot of the chat room input area: enablement, hint, leading icon, panel
 * options, emoticon data, visibility flags and the chosen emoticon.
 */
package app.chat

import to.valreza.android.api.model.Emoticon
import to.valreza.android.ui.chatroom.state.ChatRoomInputSectionLeadingIconType
import to.valreza.android.ui.chatroom.state.ChatRoomMainInputPanelOptionType

/**
 * Defaults give a disabled, empty input with nothing shown and no emoticon selected; as a data
 * class, updated states are made with copy().
 */
data class ChatRoomInputMainState(
    val isWaitingForAiChatBotResponse: Boolean = false,
    val chatRoomInputSectionLeadingIconType: ChatRoomInputSectionLeadingIconType = ChatRoomInputSectionLeadingIconType.Empty,
    val isInputFieldEnabled: Boolean = false,
    val inputHint: String = "",
    val chatRoomMainInputPanelOptionTypes: List<ChatRoomMainInputPanelOptionType> = emptyList(),
    val chatRoomEmoticonGroups: List<ChatRoomEmoticonGroup> = emptyList(),
    val isEmoticonButtonVisible: Boolean = false,
    val isVisibleMentionButton: Boolean = false,
    val selectedEmoticon: Emoticon? = null,
    val isMediaAttachmentGuideTooltipVisible: Boolean = false,
)
