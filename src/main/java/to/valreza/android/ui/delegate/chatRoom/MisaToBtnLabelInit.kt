/*
 * Picks the AI twin toggle's text and dispatches it through the reducer: the other user's name in
 * a DM, the localized AI twin string in a group that has an AI twin channel, and an empty string
 * otherwise.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.UiEvent
import to.valreza.android.R
import to.valreza.android.model.ChatRoomData

class MisaToBtnLabelInit(
    private val delegate: CreateChatRoomStateDelegate,
    private val reducer: ChatRoomMainViewModelImpl
) {

    suspend operator fun invoke(
        chatRoomData: ChatRoomData,
        isDm: Boolean
    ) {
        val label = if (isDm) {
            (chatRoomData.otherUserProfile?.name ?: "")
        } else {
            if (chatRoomData.misaToChannel != null) {
                delegate.getStringUseCase.formatString(R.string.ai_twin).orEmpty()
            } else {
                ""
            }
        }
        reducer.dispatchIntent(
            UiEvent.MisaToToggleBtnLabelUpdated(label)
        )
    }
}
