/*
 * Hands each chat bot setting to emitRerollSettings together with the owning view model.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomMainViewModel
import to.valreza.android.model.ChatBotSetting

private class KeepUpdatingReRollMenuAction(
    private val owner: ChatRoomMainViewModel,
) {
    suspend operator fun invoke(setting: ChatBotSetting) {
        owner.emitRerollSettings(setting)
    }
}
