/*
 * Loads each emitted image value, which may be null, into the drawer's target profile image view
 * through ValrezaGlide.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.utils.ValrezaGlide

class ProfileImageCollector(private val fragment: DmChatRoomFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        ValrezaGlide.loadProfileImage(fragment.binding.dmChatRoomDrawerTargetProfileImage, value)
    }

}
