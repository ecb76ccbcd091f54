/*
 * Passes a chat bot setting to emitChatBotNotice along with the held delegate.
 */
package to.valreza.android.ui.delegate.chatRoom

import to.valreza.android.model.ChatBotSetting

class KeepUpdateingMisaToNoticeAllowed3(
    private val delegate: ChatRoomMainViewModelImpl,
) {
    suspend operator fun invoke(setting: ChatBotSetting) {
        delegate.emitChatBotNotice(setting)
    }
}
