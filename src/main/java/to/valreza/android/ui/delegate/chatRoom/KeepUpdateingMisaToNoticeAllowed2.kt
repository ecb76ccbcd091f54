/*
 * Turns chat room data into a flow of its chat bot settings.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import to.valreza.android.model.ChatBotSetting

class KeepUpdateingMisaToNoticeAllowed2(
    private val delegate: CreateChatRoomStateDelegate,
) {
    suspend operator fun invoke(allowed: Boolean): Flow<ChatBotSetting> {
        // Values where the data or its setting is null are skipped, not emitted.
        return delegate.chatRoomData.mapNotNull { it?.chatBotSetting }
    }
}
