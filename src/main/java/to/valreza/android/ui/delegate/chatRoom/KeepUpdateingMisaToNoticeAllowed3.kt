/*
 * Passes a chat bot setting to emitChatBotNotice along with the held delegate.
 */
package to.valreza.android.ui.delegate.chatRoom

import to.valreza.android.model.ChatBotSetting

class KeepUpdateingMisaToNoticeAllowed3(
    private val delegate: CreateChatRoomStateDelegateInvoke1,
) {
    suspend operator fun invoke(setting: ChatBotSetting) {
        emitChatBotNotice(delegate, setting)
    }
}
