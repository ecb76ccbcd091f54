/*
 * Computes tooltip visibility and dispatches it: shown only if not ignored, availability is
 * exactly true, the receiver is toggled and the call is not fromSemantics; null availability
 * counts as false.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.UiEvent

class MisaToToolTipVisibilityToggle(
    private val reducer: ChatRoomMainViewModelImpl
) {

    suspend operator fun invoke(
        ignored: Boolean,
        isAvailable: Boolean?,
        fromSemantics: Boolean,
        isReceiverToggled: Boolean,
    ) {
        reducer.dispatchIntent(
            UiEvent.MisaToToggleBtnTooltipVisibilityUpdated(
                !ignored && isAvailable == true && isReceiverToggled && !fromSemantics
            )
        )
    }

}
