/*
 * Implements ChatOnlineContentRepository with empty bodies, so clearing, content updates and
 * reloads are all ignored.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.repo.ChatOnlineContentRepository

class NoOpChatOnlineListener: ChatOnlineContentRepository {
    override fun clearAll() {

    }

    /**
     * The indices may be null; either way nothing happens.
     */
    override fun updateContent(
        updatedContent: ChatOnlineContent,
        indices: List<Int>?
    ) {

    }

    override fun reload() {

    }
}
