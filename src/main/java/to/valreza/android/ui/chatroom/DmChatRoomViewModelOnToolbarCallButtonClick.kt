/*
 * Handles a toolbar call tap. When forwardSubscriptionCheck returns false, it starts a call to
 * otherUid with a null first argument; otherwise it shows the live-call tutorial dialog for
 * isCreator.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiEvent

internal suspend fun DmChatRoomViewModel.runToolbarCallButtonClick(isCreator: Boolean) {
    try {
        if (!isVisibleLiveCallTutorial()) {
            forwardStartCall(null, otherUid)
        } else {
            uiEvents.value = DmChatRoomUiEvent.ShowLiveCallTutorialDialog(isCreator)
        }
    } finally {
        // Runs after success, failure or cancellation alike, so the job reference is always
        // cleared.
        activeJobRef.set(null)
    }
}
