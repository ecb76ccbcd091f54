/*
 * Sealed set of one-shot profile screen events, each case carrying only the data it needs, so a
 * when over ProfileFanUiEvent can be exhaustive.
 */
package to.valreza.android.ui.model.profile

import to.valreza.android.ui.model.dialog.MoreButtonAction

sealed class ProfileFanUiEvent {
    data class ShowMoreButtonDialog(
        val list: List<MoreButtonAction>
    ) : ProfileFanUiEvent()

    data class GoToChatRoomActivity(
        val uid: String
    ) : ProfileFanUiEvent()

    data class GoToFanMemo(
        val targetUid: String
    ) : ProfileFanUiEvent()

    data class ShowSuccessMessage(
        val msg: String
    ) : ProfileFanUiEvent()

    data class ShowDefaultMessage(
        val msg: String
    ) : ProfileFanUiEvent()

    /**
     * msg defaults to null, so an error can be raised without text.
     */
    data class ShowErrorMessage(
        val msg: String? = null
    ) : ProfileFanUiEvent()
}
