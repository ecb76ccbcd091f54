/*
 * Loads each observed profile image URL, including null, into the chat room toolbar's profile view
 * through ValrezaGlide, logging the URL first.
 */
package to.valreza.android.ui.chatroom

import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.utils.ValrezaGlide

private class ProfileImageCollector(
    private val fragment: DmChatRoomFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        AppLogger.logger.debug("toolbar profileImage observed, url: $value")
        ValrezaGlide.loadProfileImage(fragment.forwardBinding.chatRoomProfile, value)
    }
}
