/*
 * Sends each chat UI intent from the view to the fragment's view model for dispatch.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.ui.model.chat.CommonChatUiIntent

internal class SendIntentCallback(private val fragment:NoticeChatRoomFragment):(CommonChatUiIntent)->Unit{
    override fun invoke(intent: CommonChatUiIntent) {
        fragment.viewModel.dispatchIntent(intent)
    }
}
