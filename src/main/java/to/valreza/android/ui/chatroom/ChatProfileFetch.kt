/*
 * Fetches this user's profile and, only for a DM chat, the other member's profile, running both
 * concurrently in the receiver scope. Both results are then written into the view model's
 * chatUiInitDataState, and any failure is caught by runCatching and passed to logResult.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Cid
import to.valreza.android.ui.model.chat.ChatProfile
import to.valreza.android.ui.model.chat.ChatUiInitData
import to.valreza.android.utils.logResult

internal class ChatProfileFetch(
    private val thisUser: AuthUser,
    private val cid: Cid,
    private val model: ChatRoomViewModel
) {
    suspend fun CoroutineScope.run() = runCatching {
        val myProfileJob = async { model.fetchProfile(thisUser.uid) }
        val otherProfileJob = if (cid is Cid.DmCid) {
            // The other member is whichever of the two DM uids does not match this user.
            val otherUid = if (cid.uidA == thisUser.uid) cid.uidB else cid.uidA
            async { model.fetchProfile(otherUid) }
        } else {
            null
        }

        val myProfile = myProfileJob.await()
        val otherProfile = otherProfileJob?.await()
        model.chatUiInitDataState.update { it.copy(profile = ChatProfile(myProfile, otherProfile)) }
    }.logResult()
}
