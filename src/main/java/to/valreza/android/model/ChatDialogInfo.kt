/*
 * Combines chat room data with dialog visibility flags and works out whether the AI chat bot
 * dialogs should show.
 */
package to.valreza.android.model

data class ChatDialogInfo(
    val chatRoomData: ChatRoomData,
    val needAdultCertification: Boolean,
    val isAiChatBotNoticeDialogVisible: Boolean,
    val isAiChatBotAgreementDialogVisible: Boolean,
    val isBadMannerUser: Boolean,
    // Set when the DM was created automatically on entry; the room clears it once handled.
    val isAutoCreateDm: Boolean = false,
) {
    /**
     * These are computed once at construction and only ever hold true in chat bot channels.
     */
    val showAiChatBotNoticeDialog =
        chatRoomData.channel.isChatBot == true && isAiChatBotNoticeDialogVisible

    val showAiChatBotAgreementDialog =
        chatRoomData.channel.isChatBot == true &&
                chatRoomData.chatBotSetting?.chatBotAgreement != null &&
                isAiChatBotAgreementDialogVisible
}
