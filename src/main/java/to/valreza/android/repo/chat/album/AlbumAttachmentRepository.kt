/*
 * Exposes a Flow of nullable chat attachments for one message within a chat.
 */
package to.valreza.android.repo.chat.album

import kotlinx.coroutines.flow.Flow
import to.valreza.android.model.ChatAttachment

interface AlbumAttachmentRepository {
    fun observeAttachments(cid: String, messageId: String): Flow<List<ChatAttachment?>>
}
