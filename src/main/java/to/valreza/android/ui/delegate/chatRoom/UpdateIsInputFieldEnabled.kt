/*
 * Sends the input-field enabled flag to the view model as a state-update intent.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.ChatRoomMainViewModel
import app.chat.ChatRoomStateUpdate

internal suspend fun ChatRoomMainViewModel.updateIsInputFieldEnabled(value: Boolean) =
    dispatchIntent(ChatRoomStateUpdate.IsInputFieldEnabledUpdate(value))
