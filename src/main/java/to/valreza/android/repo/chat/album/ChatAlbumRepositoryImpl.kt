/*
 * Reads the attachments of one chat message from the local database for the album slider: the
 * visible ones (paid, without expiry or not yet expired), newest first, read again whenever the
 * chat_attachments table changes, so a purchase or an expiry shows up at once.
 */
package to.valreza.android.repo.chat.album

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import to.valreza.android.model.ChatAttachment
import to.valreza.android.repo.ValrezaRepository

class ChatAlbumRepositoryImpl @Inject constructor() : AlbumAttachmentRepository {

    override fun observeAttachments(cid: String, messageId: String): Flow<List<ChatAttachment?>> {
        val db = ValrezaRepository.getInstance().db
        return db.invalidationTracker.createFlow("chat_attachments", emitInitialState = true)
            .map { db.chatMessageDao().getAttachments(cid, messageId) }
    }
}
