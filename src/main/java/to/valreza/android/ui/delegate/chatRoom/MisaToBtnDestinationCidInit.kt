/*
 * Works out which chat the AI twin toggle should open and dispatches it to the reducer as a
 * UiEvent. In a DM it rebuilds the DM id from the signed-in user and the other participant;
 * otherwise it uses the room's AI twin channel id, which may be null.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.UiEvent
import to.valreza.android.model.ChatRoomData
import to.valreza.android.model.Cid
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.logResult

class MisaToBtnDestinationCidInit(
    private val chatRoomTarget: ChatRoomTarget,
    private val delegate: CreateChatRoomStateDelegate,
    private val reducer: ChatRoomMainViewModelImpl
) {

    suspend operator fun invoke(isDm: Boolean, chatRoomData: ChatRoomData): Result<Unit> {
        // A throw inside the block, such as a target that is not a DmCid or no signed-in user,
        // becomes a failed Result instead of escaping invoke.
        return runCatching {
            val destinationCid = if (isDm) {
                val dmCid = (chatRoomTarget.cid as Cid.DmCid)
                val myUid = delegate.localUserDelegate.currentUser()?.uid!!
                // The partner is whichever DM participant is not the signed-in user.
                val partnerUid = listOf(
                    dmCid.uidA,
                    dmCid.uidB
                ).first { it != delegate.localUserDelegate.currentUser()?.uid }
                CidUtils.buildDmCid(myUid, partnerUid)
            } else chatRoomData.misaToChannel?.cid
            reducer.dispatchIntent(
                UiEvent.MisaToToggleBtnDestinationCidUpdated(destinationCid)
            )
        }.logResult()
    }
}
