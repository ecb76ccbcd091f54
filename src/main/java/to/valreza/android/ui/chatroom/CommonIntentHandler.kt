/*
 * Forwards every common chat UI intent unchanged to the fragment's view model, keeping no state of
 * its own.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.ui.model.chat.CommonChatUiIntent

internal class CommonIntentHandler(private val fragment: DmChatRoomFragment): Function1<CommonChatUiIntent, Unit> {
    override fun invoke(intent: CommonChatUiIntent) {
        fragment.viewModel.handleCommonIntent(intent)
    }

}
