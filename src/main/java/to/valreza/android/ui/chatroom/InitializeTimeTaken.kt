/*
 * Runs forwardLoadProfile and forwardCheckVideoCall as concurrent children of the receiver scope,
 * so neither waits for the other to start.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

// Loads the chat room data and enters the room concurrently; the UI state is updated
// as soon as the enter result is available.
internal suspend fun CoroutineScope.initializeTimeTaken(
    model: DmChatRoomViewModel
) {

    val data = async { model.getDmChatRoomData() }

    val enterResult = async {
        model.getEnterDmChatRoomResult()
    }

    // The check's result reaches uiDataFlow before the profile is awaited, and forwardEnterResult
    // runs only after both have finished.
    val result = enterResult.await()
    model.uiData.update {
        it.copy(
            dmSendingPolicy = result.dmSendingPolicy,
            isFollowingOnEnter = result.isFollowed,
        )
    }
    model.forwardEnterResult(
        data = data.await(),
        result = result
    )
}
