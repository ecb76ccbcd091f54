/*
 * Defines a closed set of chat room state changes, each also an MisaToEvent, so a `when` over them
 * can be checked for every case at compile time. Most variants carry one new value for a single
 * input-area setting. OnSendButtonClick instead carries the text and optional emoticon of a send.
 */
package app.chat

import to.valreza.android.api.model.Emoticon
import to.valreza.android.ui.chatroom.state.ChatRoomInputSectionLeadingIconType
import to.valreza.android.ui.chatroom.state.ChatRoomMainInputPanelOptionType

sealed interface ChatRoomStateUpdate : MisaToEvent {

    data class IsWaitingForAiChatBotResponseUpdate(val isWaitingForAiChatBotResponse: Boolean) :
        ChatRoomStateUpdate

    data class ChatRoomInputSectionLeadingIconTypeUpdate(val chatRoomInputSectionLeadingIconType: ChatRoomInputSectionLeadingIconType) :
        ChatRoomStateUpdate

    data class IsInputFieldEnabledUpdate(val isInputFieldEnabled: Boolean) :
        ChatRoomStateUpdate

    data class InputHintUpdate(val inputHint: String) :
        ChatRoomStateUpdate

    data class InputPanelOptionTypesUpdate(val chatRoomMainInputPanelOptionTypes: List<ChatRoomMainInputPanelOptionType>) :
        ChatRoomStateUpdate


    /**
     * Carries the whole list of groups at once, not one group at a time.
     */
    data class ChatRoomEmoticonGroupsUpdated(val chatRoomEmoticonGroups: List<ChatRoomEmoticonGroup>) :
        ChatRoomStateUpdate

    data class IsEmoticonButtonVisibleUpdate(val isEmoticonButtonVisible: Boolean) :
        ChatRoomStateUpdate

    data class IsVisibleMentionButtonUpdate(val isVisibleMentionButton: Boolean) :
        ChatRoomStateUpdate

    /**
     * emoticonEntityId holds an Emoticon rather than an id string, and it is nullable, so an
     * update can carry no emoticon.
     */
    data class SendingEmoticonUpdated(val emoticonEntityId: Emoticon?) :
        ChatRoomStateUpdate

    /**
     * The emoticon is nullable, so a send can carry only text.
     */
    data class OnSendButtonClick(val text: String, val emoticon: Emoticon?) :
        ChatRoomStateUpdate

    data class SetMediaAttachmentGuideTooltipVisibility(val isVisible: Boolean): ChatRoomStateUpdate
}
