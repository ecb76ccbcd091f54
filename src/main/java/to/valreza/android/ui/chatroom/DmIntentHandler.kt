/*
 * Passes each DM chat UI intent unchanged to the fragment's view model through onIntent.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.ui.model.chat.DmChatUiIntent

internal class DmIntentHandler(private val fragment: DmChatRoomFragment): Function1<DmChatUiIntent, Unit> {
    override fun invoke(intent: DmChatUiIntent) {
        fragment.viewModel.onIntent(intent)
    }

}
