/*
 * Turns video call state changes into fragment actions: CALLING starts the call with the call type
 * and id fixed at construction, CLOSED starts a call session, and every other state is ignored.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.api.model.videoCall.State

internal class CallingSessionHandler(private val fragment: DmChatRoomFragment,
                                     private val callType: CallType,
                                     private val callId: String): Function2<State, SessionData, Unit> {
    override fun invoke(state: State, session: SessionData) {
        when(state) {
            State.CALLING -> {
                fragment.forwardStartCall(callType, session.callerUid, session.calleeUid, callId)
            }
            State.CLOSED -> {
                val calleeUid = session.calleeUid
                // Picks the other party: the caller when the current user is the callee, otherwise
                // the callee, which is also the result when no current user is loaded.
                val otherUid = if (calleeUid == fragment.viewModel.authUser.value?.uid) {
                    session.callerUid
                } else {
                    session.calleeUid
                }
                fragment.forwardStartCallSession(callType, fragment.viewModel.myUid, otherUid)
            }
            else -> {
                // Ignore the other cases
            }
        }
    }
}
