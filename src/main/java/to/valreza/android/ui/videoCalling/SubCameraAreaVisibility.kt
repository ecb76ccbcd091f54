/*
 * Decides whether the small camera area is shown, based on call type, host role, whether a
 * participant joined, and who is sending video.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.ably.LiveCallAblyPresenceMessage
import to.valreza.android.api.model.videoCall.CallType

suspend fun subCameraAreaVisibility(
    selfState: LiveCallAblyPresenceMessage.LiveCallCurrentState,
    otherState: LiveCallAblyPresenceMessage.LiveCallCurrentState,
    isHost: Boolean,
    participantAdded: Boolean,
    type: CallType
): Boolean = when (type) {
    CallType.VIDEO -> {
        when {
            // A host with a joined participant shows the area only while the other side sends
            // video.
            isHost && participantAdded && !otherState.sendingVideo -> false
            isHost && participantAdded && otherState.sendingVideo -> true
            !isHost && participantAdded && !selfState.sendingVideo -> true
            // A non-host with no participant and their own video off hides it; every other video
            // case shows it.
            !isHost && !participantAdded && !selfState.sendingVideo -> false
            !isHost && participantAdded && selfState.sendingVideo -> true
            else -> true
        }
    }

    // Audio calls never show it.
    CallType.AUDIO -> false
}
