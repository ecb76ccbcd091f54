/*
 * Sends the waiting-for-chatbot-response flag to the view model as a state-update intent.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomMainViewModel
import app.chat.ChatRoomStateUpdate

internal suspend fun ChatRoomMainViewModel.updateIsWaitingForAiChatBotResponse(value: Boolean) =
    dispatchIntent(ChatRoomStateUpdate.IsWaitingForAiChatBotResponseUpdate(value))
