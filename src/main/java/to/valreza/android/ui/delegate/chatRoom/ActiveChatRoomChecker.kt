/*
 * Checks a given id against the cid currently supplied by the injected provider.
 */
package to.valreza.android.ui.delegate.chatRoom

import identity.CidProvider
import javax.inject.Inject

class ActiveChatRoomChecker @Inject constructor(
    private val getCurrentActiveChatRoomCidDelegate: CidProvider,
) {
    // True when the given id belongs to the chat room that is currently open.
    fun isActiveChatRoom(cid: String): Boolean {
        // A null cid from the provider gives false rather than an error.
        return getCurrentActiveChatRoomCidDelegate.getCid()?.let {
            it.id == cid
        } ?: false
    }
}
