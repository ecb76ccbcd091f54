/*
 * Loads each emitted image value, which may be null, into the drawer's target profile image view
 * through ValrezaGlide. ToolbarProfileImageCollector does the same for the chat room toolbar's
 * profile view, logging the URL first.
 */
package to.valreza.android.ui.chatroom

import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.utils.ValrezaGlide

class ProfileImageCollector(private val fragment: DmChatRoomFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        ValrezaGlide.loadProfileImage(fragment.binding.dmChatRoomDrawerTargetProfileImage, value)
    }

}

internal class ToolbarProfileImageCollector(
    private val fragment: DmChatRoomFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        AppLogger.logger.debug("toolbar profileImage observed, url: $value")
        ValrezaGlide.loadProfileImage(fragment.forwardBinding().chatRoomProfile, value)
    }
}
