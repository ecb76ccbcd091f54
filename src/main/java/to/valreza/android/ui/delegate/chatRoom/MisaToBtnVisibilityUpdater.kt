/*
 * Dispatches the AI twin toggle's visibility to the reducer, treating a null availability as
 * hidden.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.UiEvent

class MisaToBtnVisibilityUpdater(
    private val reducer: ChatRoomMainViewModelImpl
) {

    suspend operator fun invoke(isAvailable: Boolean?) {
        reducer.dispatchIntent(
            UiEvent.MisaToToggleBtnVisibilityUpdated(isAvailable == true)
        )
    }
}
