/*
 * Defines a closed set of immutable chat event payloads, so a when over them can be exhaustive
 * without an else branch.
 */
package to.valreza.android.ui.model.liveCast.chat

sealed class LiveCastChatMainEvent {
    data class ChatListUpdated(val chatList: List<LiveCastChatUi>):LiveCastChatMainEvent()

    /**
     * Both dialog-target events take a nullable TranslatedMsg, so null can be sent when there is
     * no target message.
     */
    data class SetTranslationDialogTargetMsg(val translatedMsg: TranslatedMsg?): LiveCastChatMainEvent()
    data class SetTranslationToggleDialogTargetMsg(val translatedMsg: TranslatedMsg?): LiveCastChatMainEvent()
    /**
     * Carries only a success flag, with no translated text.
     */
    data class NoticeTranslated(val success: Boolean): LiveCastChatMainEvent()
    data class DisplayNoticeUpdate(val displayNotice: String?): LiveCastChatMainEvent()

    data class AutoTranslationStateUpdate(val enable: Boolean): LiveCastChatMainEvent()

    data class TextSizeUpdate(val textSize: LiveCastMsgChatTextSize): LiveCastChatMainEvent()
    data class MsgChatBackgroundUpdate(val background: LiveCastMsgChatItemBackground): LiveCastChatMainEvent()
}
